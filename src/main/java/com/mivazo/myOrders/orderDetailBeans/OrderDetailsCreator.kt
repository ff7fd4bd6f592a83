/*
 * Rebuilds an OrderDetails from a Parcel by reading values in the sequence
 * OrderDetails.writeToParcel wrote them and passing them positionally to the constructor. Kotlin
 * evaluates arguments left to right, so each read consumes the next value in the parcel, and the
 * argument order itself defines the wire format.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

class OrderDetailsCreator : Parcelable.Creator<com.mivazo.myOrders.orderDetailBeans.OrderDetails> {
    /**
     * Each list is read as a count followed by List(count), whose lambda runs once per index in
     * order; for deliveryCharge the lambda first reads a marker and yields null when it is 0.
     * Every readString()!! throws if the parcel held a null string, which writeToParcel does not
     * write for these non-null fields.
     */
    override fun createFromParcel(source: Parcel): com.mivazo.myOrders.orderDetailBeans.OrderDetails = com.mivazo.myOrders.orderDetailBeans.OrderDetails(
        source.readString()!!,
        List(source.readInt()) { com.mivazo.myOrders.orderDetailBeans.Reason.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { if (source.readInt() == 0) null else com.mivazo.myOrders.orderDetailBeans.DeliveryCharge.CREATOR.createFromParcel(source) },
        List(source.readInt()) { com.mivazo.myOrders.orderDetailBeans.Reason.CREATOR.createFromParcel(source) },
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        List(source.readInt()) { com.mivazo.myOrders.orderDetailBeans.ItemDetail.CREATOR.createFromParcel(source) },
        source.readString()!!,
        source.readDouble(),
        source.readString()!!,
        source.readDouble(),
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { com.mivazo.myOrders.orderDetailBeans.OrderTracking.CREATOR.createFromParcel(source) },
        source.readString()!!,
        source.readFloat(),
        source.readString()!!,
        source.readString()!!,
        List(source.readInt()) { com.mivazo.myOrders.orderDetailBeans.Reason.CREATOR.createFromParcel(source) },
        source.readInt() != 0,
        com.mivazo.myOrders.orderDetailBeans.ShipmentStatus.CREATOR.createFromParcel(source),
        com.mivazo.myOrders.orderDetailBeans.ShippingAddress.CREATOR.createFromParcel(source),
        source.readDouble(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Returns an all-null array of the requested size for the framework to fill.
     */
    override fun newArray(size: Int): Array<com.mivazo.myOrders.orderDetailBeans.OrderDetails?> = arrayOfNulls(size)
}
