/*
 * Pairs the content for an internet connection error with the content for a server error, each a
 * MessageContent whose fields default to empty strings. Both are flattened into the same Parcel
 * with no marker between them, so the internet error's eight strings come first and the server
 * error's eight follow.
 */
package com.mivazo.messageCurtainVirtualQueue.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageScreenContentModel(
    @SerializedName("internetConnectionErrorContent")
    val internetConnectionErrorContent: MessageContent = MessageContent(),
    @SerializedName("serverErrorContent")
    val serverErrorContent: MessageContent = MessageContent()
): Parcelable {
    /**
     * The two createFromParcel calls run in turn and consume sixteen strings in all, in the order
     * writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        MessageContent.CREATOR.createFromParcel(parcel),
        MessageContent.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        internetConnectionErrorContent.writeToParcel(parcel, flags)
        serverErrorContent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageScreenContentModel> {
        override fun createFromParcel(parcel: Parcel): MessageScreenContentModel {
            return MessageScreenContentModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageScreenContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
