/*
 * Callback that collapses a dropdown by setting its shared expanded state to false.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

internal class CollapseDropDownAction(private val isExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
    }
}
