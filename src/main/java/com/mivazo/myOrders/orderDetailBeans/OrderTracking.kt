/*
 * One tracking step of an order. It has two flags, for current and passed, plus a status text and
 * a date text, parcelled in that order.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class OrderTracking(
    val isCurrent: Boolean,
    val isPassed: Boolean,
    val orderStatus: String,
    val orderStatusDate: String
) : Parcelable {
    /**
     * Booleans travel as ints: writeToParcel stores 1 or 0, and any nonzero read gives true. So
     * isCurrent true and isPassed false become 1 and 0, and read back as true and false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isPassed) 1 else 0)
        parcel.writeString(orderStatus)
        parcel.writeString(orderStatusDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTracking> {
            override fun createFromParcel(parcel: Parcel): OrderTracking {
                return OrderTracking(parcel)
            }

            override fun newArray(size: Int): Array<OrderTracking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
