/*
 * Holds app bar styling mapped from JSON keys by Gson (two gradient colors, a gradient angle, an
 * image URL and accessibility text, all as strings) and lets it travel in a Parcel. writeToParcel
 * writes the five strings in declaration order. CREATOR rebuilds the object through the private
 * constructor, which reads them back in that same order.
 */
package com.mivazo.messageCurtainVirtualQueue.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppBarContentModel(
    @SerializedName("gradientLightColor")
    val gradientLightColor: String = "",
    @SerializedName("gradientStrongColor")
    val gradientStrongColor: String = "",
    @SerializedName("gradientAngle")
    val gradientAngle: String = "",
    @SerializedName("imageURL")
    val imageURL: String = "",
    @SerializedName("accessibilityContent")
    val accessibilityContent: String = ""
): Parcelable {
    /**
     * The reads must stay in the order writeToParcel writes them, because Parcel strings carry no
     * keys and are matched only by position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradientLightColor)
        parcel.writeString(gradientStrongColor)
        parcel.writeString(gradientAngle)
        parcel.writeString(imageURL)
        parcel.writeString(accessibilityContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppBarContentModel> {
        override fun createFromParcel(parcel: Parcel): AppBarContentModel {
            return AppBarContentModel(parcel)
        }

        override fun newArray(size: Int): Array<AppBarContentModel?> {
            return arrayOfNulls(size)
        }
    }
}
