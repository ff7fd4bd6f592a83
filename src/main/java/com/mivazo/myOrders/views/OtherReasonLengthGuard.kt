package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Accepts the new text only while it fits within maxChar
internal class OtherReasonLengthGuard(
    private val maxChar: Ref.IntRef,
    private val manualReason: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Over-length input is dropped, not trimmed: with maxChar 3, "abcd" keeps the old text.
        if (it.length <= maxChar.element) {
            manualReason.value = it
        }
    }
}
