/*
 * Passes each selected gender string, with its state, to EditProfileComponents.writeGender.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class UserGenderSelectionHandler(private val gender: MutableState<String>): (String) -> Unit {
    override fun invoke(value: String) {
        EditProfileComponents.writeGender(gender, value)
    }
}
