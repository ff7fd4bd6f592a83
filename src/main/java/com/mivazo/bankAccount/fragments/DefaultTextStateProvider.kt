/*
 * No-argument function that returns the same MutableState it was built with on every call.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.MutableState

class DefaultTextStateProvider(private val defaultTextState: MutableState<String>) : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return defaultTextState
    }
}
