/*
 * Holds primary and secondary filter lists, the owning screen, and two Compose MutableState<Int>
 * selections; writing a selection recomposes the composables that read it. Implementers supply the
 * storage, and the default methods only pass values to those accessors.
 */
package com.mivazo.myOrders.interfaces

import androidx.compose.runtime.MutableState
import com.mivazo.myOrders.beans.Filter

interface FilterStore {
    var filterCallback: OrdersAndRefundsFilterCallback
    fun getPrimaryFilters(): List<Filter>?
    fun getSecondaryFilters(): List<Filter>?
    fun setPrimaryFilters(state: List<Filter>?)
    fun setSecondaryFilters(state: List<Filter>?)
    fun getOwner(): OrdersAndRefundsFilterCallback.Owner?
    fun setOwner(owner: OrdersAndRefundsFilterCallback.Owner?)
    /**
     * An omitted argument sets that selection to -1.
     */
    fun setDefaultSelectedFilter(primary: Int = -1, secondary: Int = -1) {
        getSecondFilterState().value = secondary
        getFirstFilterState().value = primary
    }
    fun getFirstFilterState(): MutableState<Int>
    fun getSecondFilterState(): MutableState<Int>

    /**
     * An omitted list is passed on as null, so a call with no arguments clears both lists.
     */
    fun setFilters(
        primary: List<Filter>? = null,
        secondary: List<Filter>? = null
    ) {
        setPrimaryFilters(primary)
        setSecondaryFilters(secondary)
    }

    fun applyOwner(owner: OrdersAndRefundsFilterCallback.Owner) {
        setOwner(owner)
    }

}
