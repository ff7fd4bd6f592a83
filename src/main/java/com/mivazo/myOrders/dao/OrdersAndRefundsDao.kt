/*
 * Defines storage for orders, their item details, refunds and typed filters, with default methods
 * that turn a Result or RefundHeaderResponse into those stores and rebuild them on read. All
 * filters share one store keyed by a type number: 2 for order status, 1 for order time and 0 for
 * refund time filters. Each order keeps its items' sku codes as one comma-joined string, which
 * buildResult splits to fetch the item details again.
 */
package com.mivazo.myOrders.dao

import com.mivazo.myOrders.beans.Filter
import com.mivazo.myOrders.beans.ItemDetail
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.beans.RefundHeaderResponse
import com.mivazo.myOrders.beans.Result

interface OrdersAndRefundsDao {

    fun clearFilters()

    fun clearFiltersByType(type: Int)

    fun saveFilters(filters: List<Filter>)

    // Replaces the stored filters of the given type
    fun saveTypedFilters(filtersList: List<Filter>, type: Int) {
        // Clearing first means that an empty list leaves no filters of that type, rather than
        // keeping the old ones.
        clearFiltersByType(type)
        if(!filtersList.isNullOrEmpty()) {
            filtersList.forEach { it.type = type }
            saveFilters(filtersList)
        }
    }

    fun getFiltersByType(type: Int) : MutableList<Filter>

    fun clearOrders()

    fun saveOrders(orders: List<Order>)

    fun getOrders(): MutableList<Order>

    fun saveItemDetails(itemDetail: List<ItemDetail>)

    fun fetchItemDetails(skuCodes: List<String>) : MutableList<ItemDetail>

    fun clearRefunds()

    fun saveRefunds(refunds: List<Refund>)

    fun getRefunds() : MutableList<Refund>

    fun saveResult(result: Result) {
        clearOrders()
        saveTypedFilters(result.statusList, 2)
        saveTypedFilters(result.timeFilter, 1)
        val orderList = result.orderList
        if(orderList.isNotEmpty()) {
            val itemDetailList = mutableListOf<ItemDetail>()
            // The sku codes are joined before saveOrders so that the stored order carries them;
            // for example, items with sku codes A and B give "A,B".
            result.orderList.forEach { order ->
                order.skuCodes = order.itemDetails.joinToString(",") { it.skucode }
                itemDetailList.addAll(order.itemDetails)
            }
            saveOrders(result.orderList)
            saveItemDetails(itemDetailList)
        }
    }
    fun saveRefundHeader(refundHeader: RefundHeaderResponse) {
        clearRefunds()
        saveTypedFilters(refundHeader.timeFilter, 0)
        if(!refundHeader.refundList.isNullOrEmpty()) {
            saveRefunds(refundHeader.refundList!!)
        }
    }

    private fun buildResult() : Result? {
        val orders = getOrders()
        // Returns null when no orders are stored, even if filters were saved.
        if(orders.isNullOrEmpty()) {
            return null
        }
        orders.forEach { order ->
            val skuCodes = order.skuCodes.split(",").toList()
            order.itemDetails = fetchItemDetails(skuCodes)
        }
        // The count is the number of stored orders, not the totalOrderCnt passed to saveResult,
        // which is never stored.
        val totalOrderCnt = orders.size
        val statusList : MutableList<Filter> = getFiltersByType(2).toMutableList()
        val timeFilter : MutableList<Filter> = getFiltersByType(1).toMutableList()
        val orderList : MutableList<Order> = orders.toMutableList()
        return Result(orderList, statusList, timeFilter, totalOrderCnt)
    }

    private fun buildRefundHeader() : RefundHeaderResponse? {
        val refundList : MutableList<Refund> = getRefunds().toMutableList()
        if(refundList.isEmpty()) {
            return null
        }
        val refundCount = refundList.size
        val timeFilter : MutableList<Filter> = getFiltersByType(0).toMutableList()
        return RefundHeaderResponse(refundCount, refundList, timeFilter)
    }

    fun getResult() = buildResult()

    fun getRefundHeader()  = buildRefundHeader()

    companion object
}
