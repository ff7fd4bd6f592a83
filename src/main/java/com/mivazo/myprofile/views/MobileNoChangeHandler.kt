/*
 * Passes each new mobile-number string, with its state, to EditProfileComponents.writeMobileNo.
 */
package com.mivazo.myprofile.views

import androidx.compose.runtime.MutableState

internal class MobileNoChangeHandler(private val mobileNo: MutableState<String>): (String) -> Unit {
    override fun invoke(value: String) {
        EditProfileComponents.writeMobileNo(mobileNo, value)
    }
}
