/*
 * An auto-advancing onboarding carousel in Compose: TtdCarousel drives a horizontal pager of
 * banners, and BannerItem and the ImageView overloads render each banner's image. A LaunchedEffect
 * keyed on the current page waits the configured interval, then scrolls forward. Each page change
 * restarts that effect, which keeps the cycle going until the last page. The top-right label reads
 * "Skip" or "Done" depending on the page. Tapping it on the last page clears the "show_carousal"
 * preference before calling the caller's callback.
 */
package com.mivazo.jetpackComponents

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.mivazo.R
import com.mivazo.utilities.DrawableHelper
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BannerImage(image: String, description: String?, context: Context) {
    // Draws the image as a 250 by 250 dp square with the onboarding placeholder drawable.
    ImageView(image, 250, description, context = context)
}

/**
 * Chooses imageDrawable only when content exists and its imageUrl is empty; otherwise it uses
 * imageUrl, and the column keeps its fixed 300 dp height either way.
 */
@Composable
fun BannerItem(
    modifier: Modifier = Modifier,
    content: BannerContent?,
    context: Context
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Falls back to the bundled drawable when no image URL is set
        (if (content != null && content.imageUrl.isEmpty()) {
            content.imageDrawable
        } else {
            // When content is null the whole chosen value is null, so let skips drawing and the
            // column stays empty.
            content?.imageUrl
        })?.let {
            BannerImage(
                image = it,
                content?.accessibilityContent,
                context
            )
        }
    }
}

/**
 * Turns a single width into a square size modifier and always supplies ic_darshan_onboarding as
 * the placeholder.
 */
@Composable
fun ImageView(
    iconUrl: String,
    imageWidth: Int,
    iconDesc: String? = null,
    context: Context
) {
    ImageView(
        iconUrl,
        Modifier.size(imageWidth.dp),
        R.drawable.ic_darshan_onboarding,
        iconDesc,
        context
    )
}


@Composable
fun ImageView(
    iconUrl: String, modifier: Modifier = Modifier, @DrawableRes placeholder: Int, iconDesc: String? = null,
    context: Context
) {

    val drawableHelper = DrawableHelper.getOrCreateInstance()
    // If DrawableHelper returns no instance, the safe call leaves drawable null and JDSImage gets
    // null image data, with the placeholder passed alongside.
    val drawable = drawableHelper?.resolveDrawable(context, iconUrl)
    val desc: String = iconDesc ?: ""
    JDSImage(
        modifier = modifier,
        imageData =  drawable,
        contentScale = ContentScale.Fit,
        placeholder = placeholder,
        contentDescription =  desc
    )
}


/**
 * bannerContent must hold at least one item, because the title text indexes it with the pager's
 * current page.
 */
@ExperimentalPagerApi
@Composable
fun TtdCarousel(
    modifier: Modifier = Modifier,
    bannerBackgroundColor: Color = Color(ColorPalette.getPrimaryColor().toULong()),
    carousalViewContent: CarousalViewContent,
    onSkipOrDoneClick: () -> Unit = {}
) {

    val context = LocalContext.current
    val pagerState = rememberPagerState()
    // Kept with plain remember rather than saved, because the effect recomputes it from the
    // current page on every run.
    var label by remember {
        mutableStateOf("Skip")
    }
    // Saved across recreation; on the last page it is not advanced, so it keeps the index it last
    // held.
    var target by rememberSaveable {
        mutableStateOf(0)
    }
    val coroutineScope = rememberCoroutineScope()

    // Moves on to the next banner once the configured interval has passed
    LaunchedEffect(key1 = pagerState.currentPage) {
        // Because the effect is keyed on currentPage, a page change from a swipe or from the
        // scroll below cancels this coroutine and starts a fresh one with a new delay.
        launch {
            label =
                if (pagerState.currentPage != pagerState.pageCount - 1) "Skip" else "Done"

            // The interval is in seconds, so an interval of 3 gives a 3000 ms wait before
            // advancing.
            delay((carousalViewContent.bannerInterval * 1000).toLong())

            // With 3 banners: on page 0 target becomes 1; on page 1 it becomes 2; on page 2 it
            // stays 2, and "Done" has already been shown.
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                target = pagerState.currentPage + 1
            }

            // Scrolling to target changes currentPage when the target differs, which re-keys the
            // effect and schedules the next step.
            pagerState.animateScrollToPage(target, animationSpec = tween(500, easing = FastOutSlowInEasing))
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = bannerBackgroundColor
    ) {

        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            Text(
                text = label,
                modifier = modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 33.dp, end = 19.dp)
                    .clickable(indication = ripple(),
                        interactionSource = remember {
                            MutableInteractionSource()
                        }
                    ) {

                        // Leaving from the last page stops the carousel from showing again
                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                            // The preference write runs on the IO dispatcher and is not awaited,
                            // so onSkipOrDoneClick runs right after the launch rather than after
                            // the write finishes.
                            coroutineScope.launch(Dispatchers.IO) {
                               OverlayPrefs.setBoolean(context, "show_carousal", false)
                            }
                        }
                        // Called on every tap, whether the label shows "Skip" or "Done".
                        onSkipOrDoneClick()
                    },
                color = Color(ColorPalette.getErrorColor().toULong()),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.openSans,
                textAlign = TextAlign.Left,
            )
            Column(
                modifier = modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The page count comes from the number of banners, which the pager state reports
                // as pageCount for the label and advance checks.
                HorizontalPager(
                    count = carousalViewContent.bannerContent.size,
                    state  = pagerState,
                    modifier = modifier.padding(bottom = 25.dp),
                    ) {
                    BannerItem(
                        content = carousalViewContent.bannerContent[it],
                        context = context
                    )
                }

                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = modifier.padding(bottom = 20.dp),
                    activeColor = Color.White,
                    inactiveColor = Color.Gray,
                    spacing = 12.dp
                )
                // Shows the current banner's title and subtitle on two lines, so it updates
                // whenever the pager settles on a new page.
                Text(
                    text = carousalViewContent.bannerContent[pagerState.currentPage].run { title +"\n"+ subTitle },
                    modifier = modifier,
                    color = Color.White,
                    fontSize = 24.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.openSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 33.sp,
                )
            }
        }

    }
}
