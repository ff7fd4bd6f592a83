package com.mivazo.jetpackComponents

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.mivazo.R

/**
 * One family built once at class load from six font resources, each paired with a FontWeight.
 */
object FontFamilies {
    /**
     * To add a face, add another Font entry to this list. openSans always returns this same
     * instance.
     */
    val openSans: FontFamily = FontFamily(Font(R.font.opensans_light, FontWeight.Light), Font(R.font.opensans_regular, FontWeight.Normal), Font(R.font.opensans_medium, FontWeight.Medium), Font(R.font.opensans_bold, FontWeight.Bold), Font(R.font.opensans_boldsemi, FontWeight.SemiBold), Font(R.font.opensans_boldextra, FontWeight.ExtraBold))
}
