package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Label slot that draws only while showLabel is true.
 */
@Composable
fun HintLabelContent(
    showLabel: MutableState<Boolean>,
    fragment: AddAccountDetailsFragment,
    label: String
) {
    if (showLabel.value) {
        fragment.label(label)
    }
}
