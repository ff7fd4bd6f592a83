/*
 * Serializable data class pairing a mutable Result with errCode and status strings that default to
 * empty.
 */
package com.mivazo.myOrders.beans

import java.io.Serializable

data class MainOrders(
    val errCode: String = "",
    var result: Result,
    val status: String = ""
): Serializable
