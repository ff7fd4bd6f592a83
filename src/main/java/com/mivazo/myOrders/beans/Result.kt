/*
 * Serializable bundle of orders, status and time filters, and an order count.
 */
package com.mivazo.myOrders.beans

import java.io.Serializable

data class Result(var orderList: MutableList<Order>, var statusList: MutableList<Filter>, var timeFilter: MutableList<Filter>, var totalOrderCnt: Int): Serializable
