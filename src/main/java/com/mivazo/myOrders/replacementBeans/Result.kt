/*
 * Holds a list of Varients and writes it as an int count followed by each element in turn.
 * createFromParcel reads the count first and then calls Varients.CREATOR that many times.
 */
package com.mivazo.myOrders.replacementBeans

import android.os.Parcel
import android.os.Parcelable

data class Result(val varientsList: List<Varients>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells the reader where the list ends. For an empty list only a 0 is
        // written, and the read loop then runs zero times.
        out.writeInt(varientsList.size)
        for (varients in varientsList) {
            varients.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {

            override fun createFromParcel(parcel: Parcel): Result {
                val size = parcel.readInt()
                // Presizes the list to the count it read. If two variants were written, size is 2
                // and the loop reads at index 0 and 1.
                val list = ArrayList<Varients>(size)
                for (index in 0 until size) {
                    val varients = Varients.CREATOR.createFromParcel(parcel)
                    list.add(varients)
                }
                val result =
                    Result(
                        list
                    )
                return result
            }

            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
    }

}
