/*
 * Carries seven text fields for a virtual queue message, which Gson fills from JSON by the keys in
 * SerializedName and Android passes between components as a Parcelable. writeToParcel writes each
 * property to a Parcel, and CREATOR rebuilds the object from it. A Parcel is read back in
 * sequence, so both sides must keep the same field order.
 */
package com.mivazo.messageCurtainVirtualQueue.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VirtualQueueContentModel(
    @SerializedName("virtualQueueMsgText")
    val virtualQueueMsgText: String = "",
    @SerializedName("virtualQueueTextID")
    val virtualQueueTextID: String = "",
    @SerializedName("virtualQueueWaitTitle")
    val virtualQueueWaitTitle: String = "",
    @SerializedName("virtualQueueWaitTitleID")
    val virtualQueueWaitTitleID: String = "",
    @SerializedName("imageURL")
    val imageURL: String = "",
    @SerializedName("accessibilityContent")
    val accessibilityContent: String = "",
    @SerializedName("virtualQueueTitle")
    val virtualQueueTitle: String = "") : Parcelable {

    override fun describeContents()= 0

    /**
     * Writes in constructor order. createFromParcel reads positionally, so reordering or adding a
     * field here without the same change there puts values into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(virtualQueueMsgText)
        writeString(virtualQueueTextID)
        writeString(virtualQueueWaitTitle)
        writeString(virtualQueueWaitTitleID)
        writeString(imageURL)
        writeString(accessibilityContent)
        writeString(virtualQueueTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel> = object : Parcelable.Creator<com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel> {
            // The !! turns a null from readString into a NullPointerException. writeToParcel never
            // writes null, because every property is a non-null String.
            override fun createFromParcel(parcel: Parcel): com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel =
                com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            override fun newArray(size: Int): Array<com.mivazo.messageCurtainVirtualQueue.pojo.VirtualQueueContentModel?> = arrayOfNulls(size)
        }
    }
}
