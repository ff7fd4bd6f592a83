/*
 * This Parcelable has no fields of its own. Writing puts one int, 1, into the parcel, and reading
 * takes one int and discards it. That keeps the parcel position in line for whatever is read after
 * it.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

class ArticleGroup() : Parcelable {
    private constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleGroup> {
            override fun createFromParcel(parcel: Parcel): ArticleGroup {
                return ArticleGroup(parcel)
            }

            override fun newArray(size: Int): Array<ArticleGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
