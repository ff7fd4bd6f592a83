/*
 * Holds one order's details (shipment, invoice, refund, reason lists and tracking) and flattens
 * them into an Android Parcel so the object can be passed between components. writeToParcel writes
 * every field in constructor order. OrderDetailsCreator, reached through CREATOR, reads them back
 * in that same order with matching types. A Parcel stores no field names, so adding, removing or
 * reordering a field means changing both sides together. Nested objects write themselves through
 * their own writeToParcel.
 */
package com.mivazo.myOrders.orderDetailBeans

import android.os.Parcel
import android.os.Parcelable

data class OrderDetails(
    val ShipmentId: String,
    val cancelReasons: List<com.mivazo.myOrders.orderDetailBeans.Reason>,
    val cartId: Int,
    val channelType: String,
    val deliveredDate: String,
    val deliveryCharge: List<com.mivazo.myOrders.orderDetailBeans.DeliveryCharge?>,
    val exchangeReasons: List<com.mivazo.myOrders.orderDetailBeans.Reason>,
    val invData: String,
    val invoiceAmt: String,
    val invoiceNo: String,
    val invoiceUrl: String,
    var is_3P: Boolean = false,
    val itemDetails: List<com.mivazo.myOrders.orderDetailBeans.ItemDetail>,
    val notificationContent: String,
    val orderAmt: Double,
    val orderId: String,
    val orderLevelDiscounts: Double,
    val orderStatus: String,
    val orderTime: String,
    val orderTracking: List<com.mivazo.myOrders.orderDetailBeans.OrderTracking>,
    val paymentMethod: String,
    val refundAmt: Float,
    val refundMsg: String,
    val refundTxt: String,
    val returnReasons: List<com.mivazo.myOrders.orderDetailBeans.Reason>,
    val shipmentCancelStatus: Boolean,
    val shipmentStatus: com.mivazo.myOrders.orderDetailBeans.ShipmentStatus,
    val shippingAddress: com.mivazo.myOrders.orderDetailBeans.ShippingAddress,
    val shippingCharges: Double,
    val source: String,
    val storeNo: String,
    val totalAmount: String,
    val trackingId: String,
    val trackingUrl: String) : Parcelable {

    /**
     * Returning 0 marks no special contents, such as file descriptors, for this object.
     */
    override fun describeContents() = 0

    // Lists are written as a size followed by the items; only deliveryCharge items carry a null marker
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ShipmentId)
        writeInt(cancelReasons.size)
        cancelReasons.forEach { it.writeToParcel(dest, flags) }
        writeInt(cartId)
        writeString(channelType)
        writeString(deliveredDate)
    writeInt(deliveryCharge.size)
     deliveryCharge.forEach{
       // A null charge writes only the 0 marker, while a present one writes 1 and then its fields.
       // For example, [null, c] becomes 2, 0, 1, then c's fields. The creator reads a marker
       // before each element to decide whether an item follows.
       if(it == null){ 
          dest.writeInt(0)
       }
       else{
          dest.writeInt(1)
          it.writeToParcel(dest, flags)
       }
     }

        writeInt(exchangeReasons.size)
        exchangeReasons.forEach { it.writeToParcel(dest, flags) }
        writeString(invData)
        writeString(invoiceAmt)
        writeString(invoiceNo)
        writeString(invoiceUrl)
        // Booleans are written as the ints 1 or 0, and the creator treats any nonzero value as
        // true.
        writeInt((if (is_3P) 1 else 0))
        writeInt(itemDetails.size)
        itemDetails.forEach { it.writeToParcel(dest, flags) }
        writeString(notificationContent)
        writeDouble(orderAmt)
        writeString(orderId)
        writeDouble(orderLevelDiscounts)
        writeString(orderStatus)
        writeString(orderTime)
        writeInt(orderTracking.size)
        orderTracking.forEach { it.writeToParcel(dest, flags) }
        writeString(paymentMethod)
        // refundAmt is written as a float, so the reader must use readFloat; reading a double here
        // would shift every later value.
        writeFloat(refundAmt)
        writeString(refundMsg)
        writeString(refundTxt)
        writeInt(returnReasons.size)
        returnReasons.forEach { it.writeToParcel(dest, flags) }
        writeInt((if (shipmentCancelStatus) 1 else 0))
        // These two objects are non-null and have no size or null marker in front of them, so the
        // creator calls their CREATORs directly.
        shipmentStatus.writeToParcel(dest, flags)
        shippingAddress.writeToParcel(dest, flags)
        writeDouble(shippingCharges)
        writeString(source)
        writeString(storeNo)
        writeString(totalAmount)
        writeString(trackingId)
        writeString(trackingUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.mivazo.myOrders.orderDetailBeans.OrderDetails> = OrderDetailsCreator()
    }
}
