/*
 * Wraps one OrderDetails value so it can travel in an Android Parcel. Writing and reading both
 * hand off entirely to OrderDetails, and this class adds no header or fields of its own.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class Result(val orderDetails: OrderDetails) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The details are written inline with no length or marker, so createFromParcel must read
        // them back with OrderDetails.CREATOR from the same position.
        orderDetails.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

            override fun createFromParcel(parcel: Parcel): Result {
            return Result(
                OrderDetails.CREATOR.createFromParcel(parcel)
            )
            }

            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
    }
}
