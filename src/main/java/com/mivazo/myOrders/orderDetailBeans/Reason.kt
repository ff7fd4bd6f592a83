/*
 * Reason entry with a key, a flag from the JSON field show_text, and an integer value. It is
 * parcelled as a string followed by two ints.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Reason(
    val key: String,
    @SerializedName("show_text")
    val showText: Boolean,
    val value: Int
) : Parcelable {
    /**
     * Fields are read in write order: key, flag, value. The flag is stored as 1 or 0 and any
     * nonzero int reads back as true; a null key makes the assertion throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(key)
        p0.writeInt(if (showText) 1 else 0)
        p0.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reason> {
            override fun createFromParcel(parcel: Parcel): Reason {
                return Reason(parcel)
            }

            override fun newArray(size: Int): Array<Reason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
