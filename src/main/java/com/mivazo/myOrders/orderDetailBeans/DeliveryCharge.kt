/*
 * Parcelable that holds one integer delivery charge, written and read as a single int.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class DeliveryCharge(
    val delivery_charge: Int
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delivery_charge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryCharge> {
            override fun createFromParcel(parcel: Parcel): DeliveryCharge {
                return DeliveryCharge(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryCharge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
