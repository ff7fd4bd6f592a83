package com.mivazo.jetpackComponents

import com.mivazo.TestJioMartApplication
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.gson.Gson
import com.mivazo.utilities.Utility
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The carousel pages through the banners of the common-contents file on its own, and Done on
 * the last page leaves it.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on short screens the centred banner column covers Skip/Done.
@Config(application = TestJioMartApplication::class, qualifiers = "w360dp-h740dp")
@OptIn(ExperimentalPagerApi::class)
class CarouselScreenTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun carouselPagesOnItsOwnAndDoneLeaves() {
        val content = Gson().fromJson(
            Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("carousalData")),
            CarousalViewContent::class.java
        )
        var left = false
        rule.setContent { TtdCarousel(carousalViewContent = content) { left = true } }
        rule.onNodeWithText("Darshan\nBook your darshan slot").assertExists()
        rule.onNodeWithText("Skip").assertExists()
        rule.mainClock.advanceTimeBy(content.bannerInterval * 1000L + 1000L)
        rule.onNodeWithText("Seva\nTake part in a seva").assertExists()
        rule.onNodeWithText("Done").performClick()
        assertTrue(left)
    }
}
