/*
 * Defines one FontFamily that maps the bundled light, medium and bold font resources to their
 * weights, for TextView's composables to select a face by weight.
 */
package com.mivazo.utilities.compose.custom

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.mivazo.R

/**
 * The app's text font (JioType) for Compose screens.
 */
object CustomFont {

    private val jioType = FontFamily(
        Font(R.font.jio_type_light, FontWeight.Light),
        Font(R.font.jio_type_medium, FontWeight.Medium),
        Font(R.font.jio_type_bold, FontWeight.Bold)
    )

    fun fontFamily(): FontFamily = jioType
}
