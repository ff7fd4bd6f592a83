/*
 * Parcels a shipment id, its refund amount and its per-item refund details. Each item is handed to
 * RefundItemDetails' own writer and creator, so nested refunds are carried as well.
 */
package com.mivazo.myOrders.beans

import android.os.Parcel
import android.os.Parcelable

data class Shipment(val shipmentId: String, val shipmentRefundAmt: Int, val itemDetails: List<RefundItemDetails>): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shipmentId)
        out.writeInt(shipmentRefundAmt)
        // Written as a length prefix that createFromParcel reads first; for example, 2 means
        // exactly two RefundItemDetails follow, each reading its own fields and refunds in turn.
        out.writeInt(itemDetails.size)
        itemDetails.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Shipment> = object : Parcelable.Creator<Shipment> {
            override fun createFromParcel(parcel: Parcel): Shipment {
                val shipmentId = parcel.readString()!!
                val shipmentRefundAmt = parcel.readInt()
                val itemDetailsLength = parcel.readInt()
                val itemDetails = ArrayList<RefundItemDetails>(itemDetailsLength)
                repeat(itemDetailsLength) {
                    itemDetails.add(RefundItemDetails.CREATOR.createFromParcel(parcel))
                }
                return Shipment(shipmentId, shipmentRefundAmt, itemDetails)
            }

            override fun newArray(size: Int): Array<Shipment?> = arrayOfNulls(size)
        }
    }
}
