/*
 * Carries one ordered product with its quantity, amount and refund entries across Android Parcels.
 * Writing and reading use the same field order, and the refund count is written before the refunds
 * so the creator knows how many to read back.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

class RefundItemDetails(val productName: String, val productImage: String, val orderedQty: Int, val orderedAmt: Float, val itemRefunds: List<Refund>): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productName)
        out.writeString(productImage)
        out.writeInt(orderedQty)
        out.writeFloat(orderedAmt)
        // The count must come before the entries because createFromParcel reads it to size the
        // list and drive the repeat loop; changing either side alone shifts every later read.
        out.writeInt(itemRefunds.size)
        itemRefunds.forEach {
            it.writeToParcel(out, flags)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefundItemDetails> = object : Parcelable.Creator<RefundItemDetails> {
            override fun createFromParcel(parcel: Parcel): RefundItemDetails {
                val productName = parcel.readString()!!
                val productImage = parcel.readString()!!
                val qty = parcel.readInt()
                val amt = parcel.readFloat()
                val refundsLength = parcel.readInt()
                val refunds = ArrayList<Refund>(refundsLength)
                repeat(refundsLength) {
                    refunds.add(Refund.CREATOR.createFromParcel(parcel))
                }
                return RefundItemDetails(productName, productImage, qty, amt, refunds)
            }

            override fun newArray(size: Int): Array<RefundItemDetails?> = arrayOfNulls(size)
        }
    }
}
