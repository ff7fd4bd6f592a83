package com.mivazo.myOrders.interfaces

/**
 * Filter and retry callbacks from the filter dialog, filter bars and error views to the screen
 * that owns them.
 */
interface OrdersAndRefundsFilterCallback {

    enum class Owner { ORDERS_TAB, REFUNDS_TAB, ORDER_DETAIL, REFUND_DETAIL }

    fun onFiltersApplied(firstFilter: Int, secondFilter: Int, owner: Owner)

    fun onFiltersCleared(owner: Owner)

    fun onFilterClick(owner: Owner)

    fun onRetry(owner: Owner)
}
