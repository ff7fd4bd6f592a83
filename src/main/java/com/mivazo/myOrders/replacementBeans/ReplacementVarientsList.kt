/*
 * Bundles an error code, a status and a replacement Result into one Parcelable. The parcel holds
 * errCode, then the Result's own data inline, then status. The reader must therefore consume the
 * whole nested Result before it can reach status.
 */
package com.mivazo.myOrders.replacementBeans

import android.os.Parcel
import android.os.Parcelable

data class ReplacementVarientsList(val errCode: String, val result: Result,
                                   val status: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(errCode)
        // Result writes a count followed by that many variants, so its length varies and status
        // lands after all of them.
        result.writeToParcel(out, flag)
        out.writeString(status)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementVarientsList> = object : Parcelable.Creator<ReplacementVarientsList> {

            override fun createFromParcel(parcel: Parcel): ReplacementVarientsList {
                return ReplacementVarientsList(
                    parcel.readString().orEmpty(),
                    Result.CREATOR.createFromParcel(parcel),
                    parcel.readString().orEmpty()
                )
            }

            override fun newArray(size: Int): Array<ReplacementVarientsList?> = arrayOfNulls(size)
        }
    }
}
