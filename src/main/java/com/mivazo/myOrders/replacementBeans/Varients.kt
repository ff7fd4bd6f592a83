/*
 * Describes one replacement variant with thirteen fields and writes them as a flat sequence:
 * strings, a double, ints, and a boolean stored as an int. writeToParcel and createFromParcel must
 * list the fields in the same order and with matching types, because Parcel values carry no names.
 * A single mismatch shifts every later read.
 */
package com.mivazo.myOrders.replacementBeans

import android.os.Parcel
import android.os.Parcelable

data class Varients(
    val color: String,
    val discount: Double,
    val exchangeCode: String,
    val isSodexoEligible: Boolean,
    val maxQty: Int,
    val mrp: Int,
    val productImageUrl: String,
    val productName: String,
    val qty: Int,
    val sellingPrice: Int,
    val size: String,
    val skuCode: Int,
    val verticalType: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeDouble(discount)
        out.writeString(exchangeCode)
        // The flag is stored as an int: 1 for true and 0 for false.
        out.writeInt(if (isSodexoEligible) 1 else 0)
        out.writeInt(maxQty)
        out.writeInt(mrp)
        out.writeString(productImageUrl)
        out.writeString(productName)
        out.writeInt(qty)
        out.writeInt(sellingPrice)
        out.writeString(size)
        out.writeInt(skuCode)
        out.writeString(verticalType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Varients> = object : Parcelable.Creator<Varients> {

            override fun createFromParcel(parcel: Parcel): Varients {
                // Arguments are positional and follow the constructor order, which is also the
                // write order. Each null string read becomes empty.
                return Varients(
                    parcel.readString().orEmpty(),
                    parcel.readDouble(),
                    parcel.readString().orEmpty(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int): Array<Varients?> = arrayOfNulls(size)
        }
    }


}
