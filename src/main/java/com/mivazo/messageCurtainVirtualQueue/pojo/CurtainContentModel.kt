/*
 * Carries the curtain message text, its ID, an image URL and accessibility text, mapped from JSON
 * keys by Gson, and makes them Parcelable. CREATOR hands the Parcel to the private constructor,
 * which reads four strings back in the order writeToParcel wrote them.
 */
package com.mivazo.messageCurtainVirtualQueue.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurtainContentModel(
    @SerializedName("curtainMsgText")
    val curtainMsgText: String = "",
    @SerializedName("curtainMsgTextID")
    val curtainMsgTextID: String = "",
    @SerializedName("imageURL")
    val imageURL: String = "",
    @SerializedName("accessibilityContent")
    val accessibilityContent: String = ""
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Adding or reordering a field means changing this method and the private constructor
     * together, or the values will land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curtainMsgText)
        parcel.writeString(curtainMsgTextID)
        parcel.writeString(imageURL)
        parcel.writeString(accessibilityContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurtainContentModel> {
        override fun createFromParcel(parcel: Parcel): CurtainContentModel {
            return CurtainContentModel(parcel)
        }

        override fun newArray(size: Int): Array<CurtainContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
