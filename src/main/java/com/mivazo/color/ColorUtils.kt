/*
 * Parses a "#"-prefixed color string with ComposeColorParser into a Long; empty, unprefixed or
 * rejected strings yield the given default.
 */
package com.mivazo.color

import com.mivazo.color.parser.ComposeColorParser

object ColorUtils {

    fun getColorOrDefault(configColor: String, defaultColor: Long): Long {
        return if (configColor.isNotEmpty() && configColor.startsWith("#")) {
            try {
                ComposeColorParser.parseColorValue(configColor)
            } catch (e: IllegalArgumentException) {
                defaultColor
            }
        } else {
            defaultColor
        }
    }
}
