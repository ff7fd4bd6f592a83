/*
 * Lays out the message screen as a warning-colored full-size Box holding a transparent Scaffold,
 * whose centered column stacks an image, a title, a description and an optional action slot.
 * Callers pass the text and image URL through MessageContent and a drawable that stands in for the
 * image. The button, if any, comes in through actionContent, so this layout stays unaware of
 * navigation. JvmName fixes the generated class name seen from Java.
 */
@file:JvmName("MessageFragmentKt")

package com.mivazo.messageCurtainVirtualQueue.fragments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.jetpackComponents.ColorPalette
import com.mivazo.jetpackComponents.FontFamilies
import com.mivazo.jetpackComponents.ImageWithPlaceholder
import com.mivazo.messageCurtainVirtualQueue.pojo.MessageContent
import com.mivazo.messagecurtain.viewmodel.MessageScreenViewModel

/**
 * The one modifier parameter is reused as the base for the Box, the Column and each child, so
 * anything a caller sets on it is applied at every level.
 */
@Composable
fun MessageScreenContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconID: Int,
    messageContent: MessageContent,
    messageScreenViewModel: MessageScreenViewModel,
    actionContent: (@Composable () -> Unit)? = null
) {
    // ImageWithPlaceholder takes an Android Context, which is read here from the composition.
    val context = LocalContext.current
    // The warning color fills the whole screen and shows through the transparent Scaffold.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color(ColorPalette.getWarningColor().toULong()))
    ) {
        // The top bar is empty, and the transparent background keeps the Box color visible.
        Scaffold(
            topBar = {},
            backgroundColor = Color.Transparent
        ) {
            // Vertical centering plus 32dp side padding keeps the block in the middle of the
            // screen.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(
                        start = 32.dp, end = 32.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Drawn at 100 by 100 dp from imageURL, with iconID as the placeholder and
                // accessibilityContent as the description.
                ImageWithPlaceholder(
                    contentDescription = messageContent.accessibilityContent,
                    url = messageContent.imageURL,
                    modifier = modifier
                        .height(100.dp)
                        .width(100.dp),
                    placeholder = iconID,
                    context = context
                )
                // The title uses the palette's tertiary color with a 24dp gap below the image.
                Text(
                    modifier = modifier.padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                    text = messageContent.messageTitle,
                    color = Color(ColorPalette.getTertiaryColor().toULong()),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.openSans,
                )
                // No color is set, so the description uses the default text color; the 64dp bottom
                // padding separates it from the action.
                Text(
                    modifier = modifier.padding(top = 8.dp, bottom = 64.dp),
                    textAlign = TextAlign.Center,
                    text = messageContent.messageDesc,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamilies.openSans
                )
                // A null actionContent draws nothing, leaving the description as the last item in
                // the column.
                actionContent?.invoke()
            }
        }
    }
}
