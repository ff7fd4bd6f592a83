/*
 * Flips the shared expansion flag, so false becomes true and true becomes false.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class ToggleDropDownAction(private val isDropDownExpanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        val expanded = isDropDownExpanded.value
        isDropDownExpanded.value = expanded.not()
    }
}
