/*
 * Serializable order record set up through its constructor. skuCodes and itemDetails are not
 * constructor parameters, so they start empty and must be assigned after the object is built.
 */
package com.mivazo.myOrders.beans

import java.io.Serializable

class Order(
    val primaryKey: Int,
    val cartId: Int = 0,
    val deliveredDate: String?,
    val displayStatus: String?,
    val from: String,
    val orderAmount: String?,
    val orderId: String,
    val purchasedDate: String?,
    val refundText: String?,
    val relShipmentId: String?,
    val remainItemCount: Int,
    val shipmentId: String,
    val source: String,
    val statusDescription: String?,
    val totalItemCount: Int,
    val verticalCode: String,
    val channelType: String = ""
): Serializable {
    var skuCodes: String = ""
    var itemDetails: List<ItemDetail> = emptyList()
}
