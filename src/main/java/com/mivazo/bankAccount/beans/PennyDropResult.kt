/*
 * Wraps a single status string that Gson maps from the JSON field "Status", and makes it
 * parcelable by writing and reading that one string.
 */
package com.mivazo.bankAccount.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep()
class PennyDropResult(@SerializedName("Status")val status:String) :Parcelable{


    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private class PennyDropResultCreator : Parcelable.Creator<PennyDropResult> {

            override fun createFromParcel(parcel: Parcel): PennyDropResult {
                // Reads the one string that writeToParcel wrote. The !! throws if a null status
                // was parcelled.
                return PennyDropResult(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PennyDropResult?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PennyDropResult> = PennyDropResultCreator()

    }
}
