/*
 * Carries one refund entry and flattens it into an Android Parcel field by field, and the nested
 * creator rebuilds it by reading the same fields in the same sequence. Nullable numbers carry a
 * presence flag, while nullable strings rely on Parcel's own null handling. Any new field must
 * therefore go in the same position in both writeToParcel and createFromParcel.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

class Refund(
    val id: Int,
    val orderId: String = "",
    var rrn: String?="",
    val refundDate: String? = "",
    val refundAmount: Float? = 0f,
    val showDetails: String? = "",
    val refundStatus: String = "",
    val returnType: String? = "",
    val refundQty: Int? = 0,
    val refundAmt: Float? = 0f
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Refund> = RefundCreator()
    }

    private class RefundCreator : Parcelable.Creator<Refund> {
        /**
         * The !! on orderId and refundStatus relies on writeToParcel writing them from non-null
         * properties.
         */
        override fun createFromParcel(dest: Parcel): Refund = Refund(
            id = dest.readInt(),
            orderId = dest.readString()!!,
            rrn = dest.readString(),
            refundDate = dest.readString(),
            refundAmount = dest.readInt().let { if (it == 0) null else dest.readFloat() },
            showDetails = dest.readString(),
            refundStatus = dest.readString()!!,
            returnType = dest.readString(),
            refundQty = dest.readInt().let { if (it == 0) null else dest.readInt() },
            refundAmt = dest.readInt().let { if (it == 0) null else dest.readFloat() }
        )

        override fun newArray(size: Int): Array<Refund?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(orderId)
        writeString(rrn)
        writeString(refundDate)
        // Each nullable number is written as 0 when null, or as 1 followed by the value, so
        // refundQty 2 becomes 1, 2.
        refundAmount?.let {
            writeInt(1)
            writeFloat(it)
        }?: writeInt(0)
        writeString(showDetails)
        writeString(refundStatus)
        writeString(returnType)
        refundQty?.let {
            writeInt(1)
            writeInt(it)
        }?: writeInt(0)
        refundAmt?.let {
            writeInt(1)
            writeFloat(it)
        }?: writeInt(0)
    }
}
