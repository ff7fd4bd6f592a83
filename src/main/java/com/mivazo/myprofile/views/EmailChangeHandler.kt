/*
 * Passes each new email string, with the held state, to EditProfileComponents.writeEmail.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class EmailChangeHandler(private val email: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        EditProfileComponents.writeEmail(email, value)
    }
}
