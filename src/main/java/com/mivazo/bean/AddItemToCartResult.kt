/*
 * Holds the server's reply to an add-to-cart request as three strings, with Gson mapping the
 * snake_case JSON keys onto the reason fields, and makes it Parcelable. writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.mivazo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddItemToCartResult(var result: String,
                               @SerializedName("result_reason")
                               var resultReason: String,
                               @SerializedName("result_reason_code")
                               var resultReasonCode: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(result)
        out.writeString(resultReason)
        out.writeString(resultReasonCode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddItemToCartResult> = object : Parcelable.Creator<AddItemToCartResult> {

            override fun createFromParcel(parcel: Parcel): AddItemToCartResult {
                // Reads result, then reason, then reason code, matching the write order; changing
                // the order on either side swaps the values.
                return AddItemToCartResult(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AddItemToCartResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
