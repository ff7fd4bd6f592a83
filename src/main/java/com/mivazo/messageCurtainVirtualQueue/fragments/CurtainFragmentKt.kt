/*
 * Draws the curtain screen as a full-height Box filled with the warning color from ColorPalette.
 * Inside it, a Scaffold with a transparent background and an empty top bar lets that color show
 * through. The Scaffold's column centers a logo above the curtain message, and the only model
 * field read is curtainContent.curtainMsgText. The JvmName annotation fixes the generated class
 * name to CurtainFragmentKt for callers from Java.
 */
@file:JvmName("CurtainFragmentKt")

package com.mivazo.messageCurtainVirtualQueue.fragments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.jetpackComponents.ColorPalette
import com.mivazo.jetpackComponents.FontFamilies
import com.mivazo.messageCurtainVirtualQueue.pojo.AppBarContentModel
import com.mivazo.messageCurtainVirtualQueue.pojo.CurtainContentModel

/**
 * The same modifier argument is reused for the Box, Column, Image and Text, so anything a caller
 * adds to it is applied to each of them. iconID defaults to the curtain logo drawable.
 */
@Composable
fun CurtainScreenContent(
        modifier: Modifier = Modifier,
        curtainContent: CurtainContentModel,
        appBarContent: AppBarContentModel,
        @DrawableRes iconID: Int = R.drawable.ic_curtain_logo
) {
    val context = LocalContext.current

    // Color(ULong) reads the number as Compose's packed color value, in which an sRGB color keeps
    // its ARGB bits in the upper 32 bits.
    Box(
            modifier = modifier.fillMaxHeight().background(Color(ColorPalette.getWarningColor().toULong()))
    ) {
        // The Scaffold's background is transparent and its topBar slot is empty, so the warning
        // color of the Box behind it fills the whole screen.
        Scaffold(
                content = {
                    Column(
                            modifier = modifier.fillMaxHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                    ) {

                        // The logo is drawn at a fixed 90 by 256 dp whatever the drawable's own
                        // size.
                        Image(
                                painter = painterResource(id = iconID),
                                contentDescription = "curtain_logo",
                                modifier = modifier
                                        .height(90.dp)
                                        .width(256.dp)
                        )

                        // The message has 40 dp side margins so long text wraps inside them, and
                        // 32 dp of top padding separates it from the logo.
                        Text(
                                text = curtainContent.curtainMsgText,
                                textAlign = TextAlign.Center,
                                modifier = modifier.padding(
                                        start = 40.dp,
                                        end = 40.dp,
                                        top = 32.dp
                                ),
                                fontFamily = FontFamilies.openSans,
                                fontWeight = FontWeight.Medium,
                                fontSize = 16.sp,
                                fontStyle = FontStyle.Normal
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                topBar = {}
        )
    }
}
