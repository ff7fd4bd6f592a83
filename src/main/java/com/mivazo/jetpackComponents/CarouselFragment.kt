/*
 * Hosts a Compose carousel inside a fragment. init takes the common content block under the key
 * carousalData and maps it onto CarousalViewContent. If that fails, the lateinit field stays unset
 * and the ComposeView is returned with no content. The carousel's callback resets back handling on
 * a DashboardActivity host and clears its fragment stack.
 */
package com.mivazo.jetpackComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.gson.Gson
import com.mivazo.MyJioFragment
import com.mivazo.color.ColorUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility

@OptIn(ExperimentalPagerApi::class)
class CarouselFragment : MyJioFragment() {
  private lateinit var carousalViewContent: CarousalViewContent

    override fun init() {
        try {
            // The block goes through a Gson JsonElement, so whatever object type it comes back as
            // is mapped onto CarousalViewContent's fields by key name.
            val json = Gson().toJsonTree(Utility.getRequiredCommonContentTextBlock("carousalData"))
            carousalViewContent = Gson().fromJson(json, CarousalViewContent::class.java)
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun initListeners() {

    }

    override fun initViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        this@CarouselFragment.init()
        // This guard covers a failed parse in init. Reading the unset lateinit field would throw.
        if (this@CarouselFragment::carousalViewContent.isInitialized) setContent {
            // The bean's background colour is used, with ColorPalette's primary colour as the
            // default passed to getColorOrDefault.
            TtdCarousel(
                bannerBackgroundColor = Color(ColorUtils.getColorOrDefault(carousalViewContent.bannerBackgroundColor, ColorPalette.getPrimaryColor()).toULong()),
                carousalViewContent = carousalViewContent,
            ) {
                (mActivity as? DashboardActivity)?.apply {
                    // Runs only when the host is a DashboardActivity; for any other host the
                    // callback does nothing.
                    setBackPressHandled(false)
                    clearFragmentStack()
                }
            }
        }
    }
}
