/*
 * Wraps Material Text so every label uses CustomFont's family, with each public composable
 * differing only in the weight it asks for. All of them pass their arguments unchanged to AppText,
 * which turns a null text into an empty string and adds the family. The family holds only light,
 * medium and bold faces, so a Normal request is served by whichever face Compose's font matching
 * picks from those.
 */
package com.mivazo.utilities.compose.custom

import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Text composables in the app font; the name gives the weight.
 */
object TextView {

    /**
     * The single place that builds the Material Text; the public functions supply every argument,
     * including the weight.
     */
    @Composable
    private fun AppText(
        text: String?,
        modifier: Modifier,
        color: Color,
        fontSize: TextUnit,
        letterSpacing: TextUnit,
        textAlign: TextAlign?,
        maxLines: Int,
        fontWeight: FontWeight
    ) {
        // Unspecified color and size let Material Text fall back to the surrounding text style,
        // and maxLines of Int.MAX_VALUE means no line limit.
        MaterialText(
            text = text ?: "",
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontFamily = CustomFont.fontFamily(),
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            maxLines = maxLines
        )
    }

    /**
     * Asks for FontWeight.Normal, as do RegularText, BodyText and CustomText below, so those four
     * render alike.
     */
    @Composable
    fun Text(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Normal)

    @Composable
    fun RegularText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Normal)

    @Composable
    fun BodyText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Normal)

    @Composable
    fun CustomText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Normal)

    /**
     * The only variant that asks for FontWeight.Medium, which the family has as its own face.
     */
    @Composable
    fun mediumText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Medium)

    /**
     * Asks for FontWeight.Bold, as boldText does, and both map directly to the family's bold face.
     */
    @Composable
    fun TitleText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Bold)

    @Composable
    fun boldText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE
    ) = AppText(text, modifier, color, fontSize, letterSpacing, textAlign, maxLines, FontWeight.Bold)
}
