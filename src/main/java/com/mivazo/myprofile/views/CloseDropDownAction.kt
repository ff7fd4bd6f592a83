/*
 * Zero-argument callback that always sets the shared expansion flag to false.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class CloseDropDownAction(private val isDropDownExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isDropDownExpanded.value = false
    }
}
