/*
 * Shared Compose building blocks: one Coil image loader set up for animated images and SVG, a
 * themed divider, a bordered row that shows a value beside a trailing icon, and an icon view that
 * draws either a remote URL or a local drawable through that loader. The loader is built once,
 * when the object is first touched, and every ImageView call reuses it.
 */
package com.mivazo.utilities.compose

import android.os.Build

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

import com.google.accompanist.coil.rememberCoilPainter
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.compose.custom.TextView

object ComposeViewHelpers {

    @JvmStatic
    val imageLoader = ImageLoader.Builder(JioMartApplication.getInstance().applicationContext).componentRegistry {
        // From API 28 the platform ImageDecoder handles animated images. Older devices fall back
        // to Coil's GifDecoder, so only GIF animation is covered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder(JioMartApplication.getInstance().applicationContext))
        } else {
            add(GifDecoder())
        }
        // SVG support is registered on every API level, after the animated-image decoder.
        add(SvgDecoder(JioMartApplication.getInstance().applicationContext))
    }.build()


    /**
     * The padding insets both ends, so with the defaults the 0.6dp line stops 16dp short of each
     * edge.
     */
    @Composable
    fun CustomDivider(
        thickness: Dp = 0.6.dp,
        padding: Dp = 16.dp
    ) {
        Divider(
            modifier = Modifier.padding(horizontal = padding),
            color = colorResource(id = R.color.view_line_color),
            thickness = thickness
        )
    }

    @Composable
    fun CustomTextField(
        value: String, onValueChange: (String) -> Unit,
        placeholder: String,
        @DrawableRes trailingIconId: Int,
        enabled: Boolean = true,
        tint: Color = colorResource(id = R.color.light_gray),
        keyboardOptions: KeyboardOptions? = KeyboardOptions(),
        width: Dp = 80.dp
    ) {
        // The row fills the width and has an 8dp top gap and a 1dp border with 6dp rounded
        // corners. SpaceBetween keeps the icon at the right end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.edittext_border_color),
                    shape = RoundedCornerShape(6.dp)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the icon, so a long value cannot
            // push the 20dp icon out of the row.
            TextView.mediumText(
                text = value,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .weight(1f),
                color = Color.Black,
                fontSize = 14.sp
            )
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painterResource(id = trailingIconId),
                null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                tint = tint
            )
        }

    }

    @Composable
    fun ImageView(iconUrl: String, iconSize: Int, iconDesc: String? = null) {
        // Matching is by substring, in this order, so "banner.json.png" hits the first branch and
        // draws nothing.
        when {
            // Animated json and video urls are not drawn.
            iconUrl.contains(".json") -> {
            }
            iconUrl.contains(".mp4") -> {
            }
            else -> {
                val modifier = Modifier.size(iconSize.dp)
                // Only strings starting with "http" (which includes https) are loaded from the
                // network. Empty or other strings go to the local drawable lookup.
                if (!AppUtils.isNullOrEmpty(iconUrl) && iconUrl.startsWith("http")) {
                    // The request argument is the default drawable, but data() in the builder
                    // replaces it with the URL. The same drawable shows while loading and on
                    // failure.
                    Image(
                        painter = rememberCoilPainter(
                            request = R.drawable.ic_new_default_99_132,
                            imageLoader = imageLoader,
                            requestBuilder = {
                                data(iconUrl)
                                placeholder(R.drawable.ic_new_default_99_132)
                                error(R.drawable.ic_new_default_99_132)
                            }
                        ),
                        contentDescription = iconDesc,
                        modifier = modifier,
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // The context comes from composition. The resolved id goes through the same
                    // loader, with the same placeholder and error drawable as the network branch.
                    val imageResourceId =
                        ImageHelper.getDrawableId(LocalContext.current, iconUrl)
                    Image(
                        painter = rememberCoilPainter(
                            request = R.drawable.ic_new_default_99_132,
                            imageLoader = imageLoader,
                            requestBuilder = {
                                data(imageResourceId)
                                placeholder(R.drawable.ic_new_default_99_132)
                                error(R.drawable.ic_new_default_99_132)
                            }
                        ),
                        contentDescription = iconDesc,
                        modifier = modifier,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
