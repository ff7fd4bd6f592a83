/*
 * Writes false into the caller-owned isExpanded state, so composables reading it recompose closed.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

/**
 * Collapses the SKU dropdown.
 */
internal class SkuDropDownDismiss(private val isExpanded: MutableState<Boolean>): () -> Unit{
    override fun invoke() {
        isExpanded.value = false
    }

}
