package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.mivazo.utilities.AppUtils

/**
 * Focus callback. It keeps the label visible after focus leaves, as long as the field still holds
 * text.
 */
class FocusLabelVisibilityListener(
    private val showLabel: MutableState<Boolean>,
    private val textState: MutableState<String>
) : Function1<FocusState, Unit> {
    override fun invoke(p1: FocusState) {
        // Show the label while focused or while the field holds text
        showLabel.value = p1.isFocused || !AppUtils.isNullOrEmpty(textState.value)
    }
}
