/*
 * Draws an image loaded by Coil from a URL or drawable resource, clipped to a rounded-corner
 * shape. It optionally shows a placeholder while loading and crossfades in the result.
 */
package com.mivazo.jetpackComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.coil.LocalImageLoader

/**
 * Show image
 * @param imageData: URL of the image or image resource
 */
@Composable
fun JDSImage(
    modifier: Modifier = Modifier,
    imageData: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholder: Int = 0,
    contentDescription: String = "",
    alpha: Float = 1.0f,
    cornerRadius: Dp = 0.dp
) {
    val shape = RoundedCornerShape(cornerRadius)
    // The clip is applied to the caller's modifier before Image gets it. The default radius of
    // 0.dp gives a plain rectangle.
    val clipModifier = modifier.clip(shape)
    // Uses the image loader provided through the composition when there is one, and otherwise
    // Coil's shared loader for this context.
    val imageLoader = LocalImageLoader.current ?: Coil.imageLoader(LocalContext.current)

    // The request is built again on every recomposition, while rememberImagePainter keeps the
    // painter across them. Scale.FILL loads the image to fill the target size, and crossfade
    // animates from the placeholder to the loaded image.
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(imageData)
            .placeholder(placeholder)
            .crossfade(true)
            .scale(Scale.FILL)
            .build(),
        imageLoader = imageLoader
    )
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = clipModifier,
        contentScale = contentScale,
        alpha = alpha
    )
}
