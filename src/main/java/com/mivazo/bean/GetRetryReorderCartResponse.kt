/*
 * Holds the result of retrying a reorder: per-key add-to-cart results plus the cart, with Gson
 * field names taken from the annotations. writeToParcel and CREATOR.createFromParcel must mirror
 * each other exactly. The order is a presence flag, then a count and key/value pairs for the map,
 * then the cart as a Serializable. Changing the order on one side only breaks unparcelling.
 */
package com.mivazo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetRetryReorderCartResponse(@SerializedName("add_result") var addResult:HashMap<String,AddItemToCartResult>?=null, @SerializedName("cart_details")var cartDetails: Cart) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout example: a two-entry map writes 1, 2, key1, result1, key2, result2 and then the cart.
     * A null map writes only 0 before the cart.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (addResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addResult!!.size)
            for ((key, value) in addResult!!) {
                out.writeString(key)
                value.writeToParcel(out, flags)
            }
        }
        out.writeSerializable(cartDetails)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRetryReorderCartResponse> = object : Parcelable.Creator<GetRetryReorderCartResponse> {

            override fun createFromParcel(source: Parcel): GetRetryReorderCartResponse {
                val addResultsMap = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val map = HashMap<String, AddItemToCartResult>(size)
                    for (i in 0 until size) {
                        map[source.readString()!!] = AddItemToCartResult.CREATOR.createFromParcel(source)
                    }
                    map
                }
                // The cart is read last because it was written last. A null cart throws at the !!
                // because the constructor needs a non-null Cart.
                val cartDetailId = source.readSerializable() as Cart?
                return GetRetryReorderCartResponse(addResultsMap,cartDetailId!!)
            }

            override fun newArray(size: Int): Array<GetRetryReorderCartResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
