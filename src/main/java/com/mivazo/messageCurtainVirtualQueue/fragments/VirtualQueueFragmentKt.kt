/*
 * Draws the virtual-queue screen: a full-size box tinted with the palette's warning color, holding
 * a transparent Scaffold. The Scaffold has a top bar and a centered column containing a logo, a
 * message, a wait title and a countdown. Every text comes from the view model: the static strings
 * from virtualQueueContent and the countdown from getWaitingTimer(). The composable keeps no state
 * of its own, so it only redraws when the values it reads are observable and change.
 */
@file:JvmName("VirtualQueueFragmentKt")

package com.mivazo.messageCurtainVirtualQueue.fragments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.jetpackComponents.ColorPalette
import com.mivazo.jetpackComponents.CurtainCommonTopAppBar
import com.mivazo.jetpackComponents.FontFamilies
import com.mivazo.messagecurtain.viewmodel.VirtualQueueViewModel

/**
 * The one modifier parameter is applied to the Box, the Column, the image and each text, so
 * anything passed in affects all of them; for example, a padding given by the caller would pad
 * each element again.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VirtualQueueScreenContent(
    modifier: Modifier = Modifier,
    virtualQueueViewModel: VirtualQueueViewModel,
    @DrawableRes iconID: Int = R.drawable.ic_curtain_logo
) {
    val context = LocalContext.current


    // The palette value is turned into a ULong and passed to Color's packed-value constructor, so
    // it must already be in Compose's packed color form rather than a plain ARGB Int.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(ColorPalette.getWarningColor().toULong()))
    ) {

        // A transparent Scaffold background lets the Box's warning color show behind both the top
        // bar and the content.
        Scaffold(
            topBar = { CurtainCommonTopAppBar(
                title =  virtualQueueViewModel.virtualQueueContent.virtualQueueTitle,
                showHomeIcon = true) },
            backgroundColor = Color.Transparent
        ) {
            // Centering on both axes keeps the whole group in the middle of the screen whatever
            // the text lengths are.
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The image is always drawn at a fixed 90 by 256 dp, and by default it shows the
                // curtain logo drawable.
                Image(
                    painter = painterResource(id = iconID),
                    contentDescription = "",
                    modifier = modifier
                        .height(90.dp)
                        .width(256.dp)
                )

                // The message spans the full width with 24 dp side padding, so long text wraps and
                // each line is centered. Color.Unspecified lets the color come from the
                // surrounding content color.
                Text(
                    text = virtualQueueViewModel.virtualQueueContent.virtualQueueMsgText,
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                    color = Color.Unspecified,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center)

                // The wait title is not full width, so it is centered by the column's horizontal
                // alignment rather than by its own text alignment.
                Text(
                    text = virtualQueueViewModel.virtualQueueContent.virtualQueueWaitTitle,
                    modifier = modifier
                        .padding(top = 24.dp),
                    color = Color.Unspecified,
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center)
                // The countdown text is read through getWaitingTimer().value. It follows the timer
                // only while the view model keeps updating that value; at 24 sp it is larger than
                // the other texts.
                Text(
                    text = virtualQueueViewModel.getWaitingTimer().value,
                    modifier = modifier
                        .padding(top = 16.dp),
                    color = Color.Unspecified,
                    fontSize = 24.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center
                   )
            }


        }
    }
}
