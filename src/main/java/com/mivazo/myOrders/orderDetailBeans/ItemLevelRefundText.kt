/*
 * Refund label with a color code and a text. Gson maps the JSON field color_code to colorCode, and
 * the label is parcelled as two strings.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ItemLevelRefundText(
    @SerializedName("color_code")
    val colorCode: String = "#00A100",
    val text: String
) : Parcelable {
    /**
     * Strings are read in the order writeToParcel writes them, color code first and then text; a
     * null string in the parcel makes the non-null assertion throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(colorCode)
        p0.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemLevelRefundText> {
            override fun createFromParcel(parcel: Parcel): ItemLevelRefundText {
                return ItemLevelRefundText(parcel)
            }

            override fun newArray(size: Int): Array<ItemLevelRefundText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
