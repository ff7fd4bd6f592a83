/*
 * Carries a shipment status as three strings and writes them to a Parcel in a fixed order:
 * colorCode, then text, then value.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class ShipmentStatus(val colorCode: String, val text: String, val value: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(colorCode)
        out.writeString(text)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentStatus> = object : Parcelable.Creator<ShipmentStatus> {

            override fun createFromParcel(parcel: Parcel): ShipmentStatus {
                // Reads must follow the write order exactly. A null string read from the parcel
                // becomes an empty string, so every field is non-null after unmarshalling.
                return ShipmentStatus(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<ShipmentStatus?> = arrayOfNulls(size)
        }
    }

}
