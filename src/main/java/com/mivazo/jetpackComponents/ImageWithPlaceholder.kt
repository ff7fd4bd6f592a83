package com.mivazo.jetpackComponents

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Image loaded from url, showing the placeholder drawable until it arrives (and if it fails).
 */
@Composable
fun ImageWithPlaceholder(
    contentDescription: String,
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int,
    context: Context
) {
    JDSImage(
        modifier = modifier,
        imageData = url.ifBlank { placeholder },
        placeholder = placeholder,
        contentDescription = contentDescription
    )
}
