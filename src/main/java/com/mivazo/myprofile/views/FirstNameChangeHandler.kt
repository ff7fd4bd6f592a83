/*
 * Passes each new first-name string, with its state, to EditProfileComponents.writeFirstName.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class FirstNameChangeHandler(private val fName: MutableState<String>): (String) -> Unit {
    override fun invoke(value: String) {
        EditProfileComponents.writeFirstName(fName, value)
    }
}
