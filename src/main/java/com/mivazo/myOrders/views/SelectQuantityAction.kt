/*
 * Click action that first collapses the dropdown, then reports the chosen quantity prefixed with
 * "Qty ", so "3" is reported as "Qty 3".
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

internal class SelectQuantityAction(
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val quantity: String
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
        selectedString.invoke("Qty $quantity")
    }
}
