/*
 * Holds a filter entry with id, key, optional value and optional type, and flattens it into an
 * Android Parcel. The nested creator rebuilds it by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

class Filter(
    var id: Int,
    var key : Int,
    var value: String? = "",
    var type: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = FilterCreator()
    }

    private class FilterCreator : Parcelable.Creator<Filter> {
        override fun createFromParcel(src: Parcel): Filter = Filter(
            id = src.readInt(),
            key = src.readInt(),
            value = src.readString(),
            type = src.readInt().let { if (it == 0) null else src.readInt() }
        )

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeInt(key)
        writeString(value)
        // A null type is written as a lone 0, a set type as 1 then its value, so type 3 becomes 1,
        // 3.
        type?.let {
            writeInt(1)
            writeInt(it)
        }?: writeInt(0)
    }
}
