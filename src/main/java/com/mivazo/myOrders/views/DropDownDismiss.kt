/*
 * Collapses a dropdown when invoked by setting the shared expanded state to false.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

class DropDownDismiss(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
    }
}
