/*
 * Describes one message screen's content as strings mapped by Gson and passed through a Parcel: a
 * title and a description with their IDs, an image URL, button text and color, and accessibility
 * text. writeToParcel emits the eight strings in declaration order, and the private constructor,
 * reached through CREATOR, reads them back by position. MessageScreenContentModel embeds two of
 * these by calling writeToParcel and createFromParcel directly, so its Parcel layout depends on
 * this one.
 */
package com.mivazo.messageCurtainVirtualQueue.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageContent(
    @SerializedName("messageTitle")
    val messageTitle: String = "",
    @SerializedName("messageTitleID")
    val messageTitleID: String = "",
    @SerializedName("messageDescID")
    val messageDescID: String = "",
    @SerializedName("messageDesc")
    val messageDesc: String = "",
    @SerializedName("imageURL")
    val imageURL: String = "",
    @SerializedName("buttonText")
    val buttonText: String = "",
    @SerializedName("buttonColor")
    val buttonColor: String = "",
    @SerializedName("accessibilityContent")
    val accessibilityContent: String = ""
): Parcelable {
    /**
     * Each read takes the next string in the Parcel. messageDescID is read before messageDesc
     * because writeToParcel writes them in that order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageTitle)
        parcel.writeString(messageTitleID)
        parcel.writeString(messageDescID)
        parcel.writeString(messageDesc)
        parcel.writeString(imageURL)
        parcel.writeString(buttonText)
        parcel.writeString(buttonColor)
        parcel.writeString(accessibilityContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageContent> {
        override fun createFromParcel(parcel: Parcel): MessageContent {
            return MessageContent(parcel)
        }

        override fun newArray(size: Int): Array<MessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
