/*
 * Change callback that writes each new string into the held MutableState, replacing the old value.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.MutableState

class TextChangeHandler(private val textState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        textState.value = p1
    }
}
