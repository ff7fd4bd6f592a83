/*
 * Passes each new last-name string, with its state, to EditProfileComponents.writeLastName.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class LastNameChangeHandler(private val lName: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        EditProfileComponents.writeLastName(lName, value)
    }
}
