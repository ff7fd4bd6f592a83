/*
 * Wraps Material's TopAppBar with zero elevation and a transparent background so the screen behind
 * shows through; title and icon take the same colour from ColorPalette.getTextColor(), and the
 * title uses the medium openSans face at 16 sp.
 */
package com.mivazo.jetpackComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivazo.R

/**
 * Flat, transparent top bar of the curtain and queue screens: the title, after a back-home icon when
 * showHomeIcon is set.
 */
@Composable
fun CurtainCommonTopAppBar(title: String, showHomeIcon: Boolean) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = Color(ColorPalette.getTextColor().toULong()),
                fontFamily = FontFamilies.openSans,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )
        },
        navigationIcon = if (showHomeIcon) {
            {
                // The icon has no click handler, so tapping it does nothing here; with
                // showHomeIcon false navigationIcon is null and no icon is drawn.
                Icon(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = "Home",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = Color(ColorPalette.getTextColor().toULong())
                )
            }
        } else null,
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}
