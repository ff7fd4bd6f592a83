/*
 * Response wrapper with an error code, a status and a nested Result. It is parcelled with Result
 * written inline between the two strings.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class OrderDetail(
    val errCode: String,
    val result: Result,
    val status: String
) : Parcelable {
    /**
     * Result is read in place through its own CREATOR at the same position where writeToParcel
     * puts it, so a change to field order must be made in both methods.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Result.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errCode)
        result.writeToParcel(parcel, flags)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetail> {
            override fun createFromParcel(parcel: Parcel): OrderDetail {
                return OrderDetail(parcel)
            }

            override fun newArray(size: Int): Array<OrderDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
