package com.mivazo.color.parser

import android.graphics.Color

object ComposeColorParser {
    /**
     * Parses a color string into a Compose `Color` value.
     *
     * @param colorString The color string to parse.
     * @return The packed Compose `Color` value.
     */
    fun parseColorValue(colorString: String): Long {
        // parseColor throws IllegalArgumentException for unrecognized strings. The packed ULong is
        // kept bit-for-bit as a Long.
        val longValue = androidx.compose.ui.graphics.Color(Color.parseColor(colorString)).value
        return longValue.toLong()
    }
}
