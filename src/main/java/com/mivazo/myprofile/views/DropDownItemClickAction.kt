/*
 * Click callback for one option: it sets isExpanded to false first, then passes its stored item to
 * selectedString.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class DropDownItemClickAction(
    private val isExpanded: MutableState<Boolean>,
    private val selectedString: (String) -> Unit,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
        selectedString.invoke(item)
    }
}
