/*
 * Draws annotated text that fills the width and starts at the leading edge, at 14 sp medium weight
 * in the given grey, with 16 dp below it, inside a lazy list item.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.utilities.compose.custom.CustomFont

@Composable
internal fun LazyItemScope.ClickableAnnotatedText(
    greyColor: Color,
    annotatedText: AnnotatedString,
) {

    // This base style covers the whole string, and any span styles carried in annotatedText are
    // layered over it, so highlighted runs keep their own look.
    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        style = TextStyle(
            color = greyColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = CustomFont.fontFamily(),
            textAlign = TextAlign.Start
        ),
        onClick = {
        }
    )
}
