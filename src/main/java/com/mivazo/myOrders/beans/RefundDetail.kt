/*
 * Holds order-level refund totals and flattens them into an Android Parcel, and the nested creator
 * reads them back in the same sequence. orderAmt and productCnt are non-null and written directly,
 * while the three nullable amounts each carry a presence flag. The write and read sequences must
 * stay aligned.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

class RefundDetail(
    val orderId: String = "",
    val orderDate: String = "",
    val orderAmt: Float = 0f,
    var productCnt: Int = 0,
    val invoiceAmt: Float? = 0f,
    val returns: Float? = 0f,
    val totalRefund: Float? = 0f
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundDetail> = RefundDetailCreator()
    }

    private class RefundDetailCreator : Parcelable.Creator<RefundDetail> {
        /**
         * The !! on both strings relies on writeToParcel writing them from non-null properties.
         */
        override fun createFromParcel(dest: Parcel): RefundDetail = RefundDetail(
            orderId = dest.readString()!!,
            orderDate = dest.readString()!!,
            orderAmt = dest.readFloat(),
            productCnt = dest.readInt(),
            invoiceAmt = dest.readInt().let { if (it == 0) null else dest.readFloat() },
            returns = dest.readInt().let { if (it == 0) null else dest.readFloat() },
            totalRefund = dest.readInt().let { if (it == 0) null else dest.readFloat() }
        )

        override fun newArray(size: Int): Array<RefundDetail?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(orderId)
        writeString(orderDate)
        writeFloat(orderAmt)
        writeInt(productCnt)
        // A null amount becomes a lone 0, and 5.5 becomes 1 followed by 5.5.
        invoiceAmt?.let {
            writeInt(1)
            writeFloat(it)
        }?: writeInt(0)
        returns?.let {
            writeInt(1)
            writeFloat(it)
        }?: writeInt(0)
        totalRefund?.let {
            writeInt(1)
            writeFloat(it)
        }?: writeInt(0)
    }
}
