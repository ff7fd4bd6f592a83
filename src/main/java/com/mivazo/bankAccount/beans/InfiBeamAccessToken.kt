/*
 * Holds an access token key with its expiry time. Gson fills expiresAt from the JSON field
 * "expires_at". In a Parcel the key travels as a string and the Date as a Serializable, read back
 * in that order.
 */
package com.mivazo.bankAccount.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class InfiBeamAccessToken(val key:String,@SerializedName("expires_at")val expiresAt: Date) :Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeSerializable(expiresAt)
    }
    override fun describeContents(): Int {
        return 0
    }



    companion object {
        private class InfiBeamAccessTokenCreator : Parcelable.Creator<InfiBeamAccessToken> {

            override fun createFromParcel(parcel: Parcel): InfiBeamAccessToken {
                // The !! throws if the key was written as null, and the cast assumes the
                // serialized value is a Date.
                return InfiBeamAccessToken(parcel.readString()!!, parcel.readSerializable() as Date)

            }

            override fun newArray(size: Int): Array<InfiBeamAccessToken?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InfiBeamAccessToken> = InfiBeamAccessTokenCreator()

    }

}
