/*
 * Click handler for one SKU entry: invoking it sets isExpanded to false, then passes its stored
 * index to selectedSku.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

// Original file: com\ttdapp\myOrders\views\ExchangeOrderComponents.kt
class SkuItemClick : Function0<Unit> {
    private val isExpanded: MutableState<Boolean>
    private val selectedSku: (Int) -> Unit
    private val index: Int

    constructor(
        isExpanded: MutableState<Boolean>,
        selectedSku: (Int) -> Unit,
        index: Int
    ) : super() {
        this.isExpanded = isExpanded
        this.selectedSku = selectedSku
        this.index = index
    }

    override fun invoke() {
        // The flag is cleared before the callback runs, so selectedSku already sees isExpanded as
        // false.
        isExpanded.value = false
        selectedSku(index)
    }
}
