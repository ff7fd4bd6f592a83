/*
 * Describes a carousel: a background colour, a list of banners and a banner interval that defaults
 * to 5. Gson fills it through the SerializedName keys, and it is parcelable. Nested banners are
 * written inline using BannerContent's own parcel format.
 */
package com.mivazo.jetpackComponents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarousalViewContent(
    @SerializedName("bannerBackgroundColor")
    val bannerBackgroundColor: String = "",
    @SerializedName("bannerContent")
    val bannerContent: List<BannerContent> = emptyList(),
    @SerializedName("bannerInterval")
    val bannerInterval: Long = 5
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bannerBackgroundColor)
        // The count goes in ahead of the banners so that reading knows how many to read back. For
        // example, two banners write 2 and then ten strings, followed by the interval.
        out.writeInt(bannerContent.size)
        bannerContent.forEach{
            it.writeToParcel(out, flags)
        }
        out.writeLong(bannerInterval)
    }

    companion object CREATOR : Parcelable.Creator<CarousalViewContent> {
        override fun createFromParcel(parcel: Parcel): CarousalViewContent {
            return CarousalViewContent(
                parcel.readString()!!,
                mutableListOf<BannerContent>().apply {
                    // Reads the count, then that many banners, and only then the interval,
                    // matching the write order exactly.
                    repeat(parcel.readInt()) {
                        add(BannerContent.createFromParcel(parcel))
                    }
                },
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CarousalViewContent?> {
            return arrayOfNulls(size)
        }
    }
}
