/*
 * Shows the video of an ExoPlayer that the caller supplies, at full height on a white background,
 * using a PlayerView without controls inside Compose. The player is released when this composable
 * leaves composition, so the caller must not use it afterwards.
 */
package com.mivazo.jetpackComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.mivazo.R

@Composable
fun SplashScreenVideoContent(modifier: Modifier = Modifier, exoPlayer: SimpleExoPlayer){

    val context = LocalContext.current

    val videoModifier = modifier
        .fillMaxHeight()
        .background(color = Color.White)

    AndroidView(
        modifier = videoModifier,
        factory = {
            PlayerView(context).apply {
                this.player = exoPlayer
                this.useController = false
                // Zoom mode fills the view and keeps the video's aspect ratio, cropping whatever
                // overflows.
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                // A white shutter matches the background, so no dark frame shows before the first
                // video frame is drawn.
                this.setShutterBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    )

    // Keyed on Unit, so the release runs only when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
