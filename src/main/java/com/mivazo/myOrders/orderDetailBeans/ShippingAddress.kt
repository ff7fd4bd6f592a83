/*
 * Holds a shipping address as two address lines and a pin code, and moves them through a Parcel as
 * three consecutive strings.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddress(val AddressLine1: String, val AddressLine2: String, val pinCode: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(AddressLine1)
        out.writeString(AddressLine2)
        out.writeString(pinCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = object : Parcelable.Creator<ShippingAddress> {

            // Reads the three strings in the order writeToParcel wrote them. Swapping any two
            // reads would silently swap the fields, because the strings carry no names. A null
            // entry becomes an empty string.
            override fun createFromParcel(parcel: Parcel): ShippingAddress =
                ShippingAddress(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty()
                )

            override fun newArray(size: Int): Array<ShippingAddress?> = arrayOfNulls(size)
        }
    }

}
