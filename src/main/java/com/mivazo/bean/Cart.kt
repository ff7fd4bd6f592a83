/*
 * Holds a cart read by Gson, mapping the id, customer_id and lines keys onto cartId, customerId
 * and products, and can be Java-serialized.
 */
package com.mivazo.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Cart(
    @SerializedName("id")
    val cartId: Long,

    @SerializedName("customer_id")
    val customerId: Int,

    @SerializedName("lines")
    var products: ArrayList<*>,
) : CommonBean(), Serializable
