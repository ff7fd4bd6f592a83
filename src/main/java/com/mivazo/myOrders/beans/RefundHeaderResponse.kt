/*
 * Holds a total count, an optional list of Refund entries and a list of Filter time options. It
 * parcels them by handing each element to that element's own writeToParcel and CREATOR. The
 * nullable refund list gets a presence flag and a size, while timeFilter always gets just a size.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

class RefundHeaderResponse(
    var totalCount : Int = 10,
    val refundList: MutableList<Refund>? = null,
    val timeFilter : List<Filter>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundHeaderResponse> = RefundHeaderResponseCreator()
    }

    private class RefundHeaderResponseCreator : Parcelable.Creator<RefundHeaderResponse> {
        override fun createFromParcel(dest: Parcel): RefundHeaderResponse =
            RefundHeaderResponse(
                totalCount = dest.readInt(),
                refundList = dest.readInt().let { if (it == 0) null else dest.readInt().let { count -> ArrayList<Refund>(count).apply { repeat(count) { add(Refund.CREATOR.createFromParcel(dest)) } } } },
                timeFilter = dest.readInt().let { count -> ArrayList<Filter>(count).apply { repeat(count) { add(Filter.CREATOR.createFromParcel(dest)) } } }
            )


        override fun newArray(size: Int): Array<RefundHeaderResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(totalCount)
        // Null writes 0, and a list of two refunds writes 1, 2, then both records, so an empty
        // list stays distinct from null.
        refundList?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }?:writeInt(0)
        writeInt(timeFilter.size)
        timeFilter.forEach {
            it.writeToParcel(dest, flags)
        }
    }

}
