/*
 * Accepts new text into manualReason only if its length is at most maxChar, which is read on each
 * call. Longer input is dropped, and the previous text stays.
 */
package com.mivazo.myOrders.views

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ReasonsOtherReasonTextChanged(
    private val maxChar: Ref.IntRef,
    private val manualReason: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1.length <= maxChar.element) {
            manualReason.value = p1
        }
    }
}
