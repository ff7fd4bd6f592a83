package com.mivazo.jetpackComponents

import androidx.compose.ui.graphics.Color

/**
 * Colour constants computed once at class load. Each property returns that same Color on every read.
 */
object ColorPalette {
    /**
     * Each literal is above Int.MAX_VALUE (e.g. 4289342755 > 2147483647), so it is a Long ARGB value.
     */
    val primaryColor = Color(4289342755L)
    val secondaryColor = Color(4284887961L)
    val tertiaryColor = Color(4293021274L)
    val accentColor = Color(4285954951L)
    val surfaceColor = Color(4289705157L)
    val backgroundColor = Color(4294605067L)
    val dividerColor = Color(4293875226L)
    val errorColor = Color(4294965743L)
    val warningColor = Color(4294964727L)
    val textColor = Color(4280497219L)
    val borderColor = dividerColor
    val backButtonColor = textColor
    val cursorColor = primaryColor
}
