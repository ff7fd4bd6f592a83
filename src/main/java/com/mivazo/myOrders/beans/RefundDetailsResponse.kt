/*
 * Pairs a RefundDetail with a list of Shipment values and parcels them by delegating to each
 * nested type's own writer and creator. The detail goes first, then the list size, then each
 * Shipment, and createFromParcel reads them back in that order.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

data class RefundDetailsResponse(
    val refundDetails: RefundDetail,
    val shipments: List<Shipment>
): Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RefundDetailsResponse> = RefundDetailsResponseCreator()
    }

    private class RefundDetailsResponseCreator : Parcelable.Creator<RefundDetailsResponse> {
        override fun createFromParcel(dest: Parcel): RefundDetailsResponse = RefundDetailsResponse(
            refundDetails = RefundDetail.CREATOR.createFromParcel(dest),
            shipments = dest.readInt().let { count -> ArrayList<Shipment>(count).also { list -> repeat(count) { list.add(Shipment.CREATOR.createFromParcel(dest)) } } }
        )

        override fun newArray(size: Int): Array<RefundDetailsResponse?> = arrayOfNulls(size)

    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        refundDetails.writeToParcel(dest, flags)
        // The size prefix tells the reader how many Shipment records follow, and an empty list
        // writes just 0.
        writeInt(shipments.size)
        shipments.forEach { it.writeToParcel(dest, flags) }
    }

}
