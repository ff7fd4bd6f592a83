/*
 * Serializable holder of an item's image URL, name and required SKU code.
 */
package com.mivazo.myOrders.beans

import java.io.Serializable

class ItemDetail(
    val productimageurl : String?,
    val productname: String?,
    val skucode: String
) : Serializable
