/*
 * Draws the full-width splash image and calls onFinish once, 2000 ms after the composable first
 * runs, using a java.util.Timer.
 */
@file:JvmName("SplashImageActivityKt")

package com.mivazo.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.mivazo.R
import java.util.Timer
import java.util.TimerTask

@Composable
fun SplashScreenImageContent(modifier: Modifier = Modifier, onFinish: () -> Unit) {
    val timer = Timer()
    // The task runs once, after 2000 ms, on the Timer's own thread rather than on the composition
    // thread.
    timer.schedule(object : TimerTask() {
        override fun run() {
            onFinish()
        }
    }, 2000)

    // ContentScale.Crop scales the image to fill the width while keeping its aspect ratio, and
    // trims any overflow.
    Image(
        painter = painterResource(id = R.drawable.splash_image),
        contentDescription = "background_image",
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
}
