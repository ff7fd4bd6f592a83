/*
 * Handles a click on a dropdown item by collapsing the menu first and then reporting the chosen
 * quantity label.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

class DropDownItemClick(
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val it: String
) : () -> Unit {
    override fun invoke() {
        with(isExpanded) {
            value = false
        }
        // For example, item "2" reports "Qty 2".
        selectedString(
            "Qty $it"
        )
    }
}
