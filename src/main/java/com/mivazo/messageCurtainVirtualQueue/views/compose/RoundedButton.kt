/*
 * Wraps a Material Button with pill-shaped corners and a fixed height. Its background defaults to
 * the palette's secondary colour and fades to the disabled alpha when the button is off. Callers
 * supply the click handler and the content slot.
 */
package com.mivazo.messageCurtainVirtualQueue.views.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivazo.jetpackComponents.ColorPalette

@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    backgroundColor: Color = Color(ColorPalette.getSecondaryColor().toULong()),
    enabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(height),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = backgroundColor.copy(alpha = ContentAlpha.disabled)
        ), enabled = enabled, content = { content() }
    )
}
