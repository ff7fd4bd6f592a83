/*
 * Holds one carousel banner's text and image fields. Gson fills them using the SerializedName
 * keys, and the object is passed around as a Parcelable. writeToParcel and createFromParcel must
 * keep the same order of five strings, or fields would swap on reading.
 */
package com.mivazo.jetpackComponents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerContent(
    @SerializedName("accessibilityContent")
    val accessibilityContent: String = "",
    @SerializedName("imageDrawable")
    val imageDrawable: String = "",
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val subTitle: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessibilityContent)
        out.writeString(imageDrawable)
        out.writeString(imageUrl)
        out.writeString(title)
        out.writeString(subTitle)
    }

    companion object CREATOR : Parcelable.Creator<BannerContent> {
        /**
         * Reads happen in the same order the strings were written. Each read is asserted non-null,
         * so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): BannerContent {
            return BannerContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BannerContent?> {
            return arrayOfNulls(size)
        }
    }
}
