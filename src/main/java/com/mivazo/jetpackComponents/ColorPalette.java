/*
 * Holds ten Compose colours, each built once when the class loads by passing a long literal to
 * ColorKt.Color, and kept as the raw long that a Compose Color wraps. The static getters return
 * these stored values unchanged.
 */
package com.mivazo.jetpackComponents;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    /**
     * Each literal goes to ColorKt.Color as written, so changing a colour means replacing its
     * whole long value.
     */
    private static final long primaryColor = ColorKt.Color(4289342755L);
    private static final long secondaryColor = ColorKt.Color(4284887961L);
    private static final long tertiaryColor = ColorKt.Color(4293021274L);
    private static final long accentColor = ColorKt.Color(4285954951L);
    private static final long surfaceColor = ColorKt.Color(4289705157L);
    private static final long backgroundColor = ColorKt.Color(4294605067L);
    private static final long dividerColor = ColorKt.Color(4293875226L);
    private static final long errorColor = ColorKt.Color(4294965743L);
    private static final long warningColor = ColorKt.Color(4294964727L);
    private static final long textColor = ColorKt.Color(4280497219L);

    public static final long getErrorColor() {
        return errorColor;
    }

    public static final long getDividerColor() {
        return dividerColor;
    }

    public static final long getTextColor() {
        return textColor;
    }

    public static final long getAccentColor() {
        return accentColor;
    }

    public static final long getSurfaceColor() {
        return surfaceColor;
    }

    public static final long getWarningColor() {
        return warningColor;
    }

    public static final long getSecondaryColor() {
        return secondaryColor;
    }

    public static final long getTertiaryColor() {
        return tertiaryColor;
    }

    public static final long getPrimaryColor() {
        return primaryColor;
    }
}
