/*
 * Shows the given placeholder string as a plain material Text.
 */
package com.mivazo.myprofile.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun CustomTextFieldPlaceholder(placeholder: String) {
    Text(text = placeholder)
}
