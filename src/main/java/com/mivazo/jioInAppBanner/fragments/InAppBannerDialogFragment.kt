/*
 * Shows one in-app banner from the dashboard view model inside a full-screen dialog. The banner is
 * drawn in one of nine layouts, chosen by its view type and sized against the real screen, and it
 * can play a muted video or show a list of items. onCreateView measures the insets and sets up the
 * window. init() then observes the banner LiveData, and each banner goes through
 * applyBannerLayout, which sizes the matching sub-layout, may call setupVideo or setupRecycler,
 * and reveals it. Taps go through onClick and onTouch to handleActionTag, onItemClick or
 * dismissBanner. dismissBanner plays a closing animation whose end runs finishDismiss, and the
 * dismissing and viewTypeOverride fields tie these paths together.
 */
package com.mivazo.jioInAppBanner.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.mivazo.BaseDialogFragment
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.InAppBannerBaseBinding
import com.mivazo.jioInAppBanner.adapter.InAppBannerItemAdapter
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.jioInAppBanner.utilities.BannerVisibilityListener
import com.mivazo.jioInAppBanner.utilities.CustomLinearLayoutManager
import com.mivazo.jioInAppBanner.utilities.DotIndicatorDecoration
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Acts as its own click, touch and banner-visibility listener, so every input ends in the same
 * close or item-click paths.
 */
class InAppBannerDialogFragment(): BaseDialogFragment(), View.OnClickListener, View.OnTouchListener, BannerVisibilityListener {

    /**
     * Assigned in onCreateView before init() runs. Reading it earlier throws, as it is lateinit.
     */
    lateinit var binding: InAppBannerBaseBinding
    /**
     * Starts as a default InAppBanner and is replaced by every non-null LiveData value. The layout
     * type, video URL, list settings and action tags are all read from whatever it currently
     * holds.
     */
    var banner: InAppBanner = InAppBanner()
    /**
     * Created by setupRecycler, so it stays null for layouts without an item list. onResume,
     * onPause and finishDismiss therefore reach it only through safe calls.
     */
    var itemAdapter: InAppBannerItemAdapter? = null
    /**
     * The single player and view for banner video. initPlayer releases the previous player before
     * it builds the next one.
     */
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    /**
     * The only assignments in this class set it to 0, so each player built by initPlayer seeks to
     * the start.
     */
    private var playbackPosition: Long = 0
    private var topInset = 0
    private var bottomInset = 0
    /**
     * Set true by dismissBanner. While it is true, onPause skips its own teardown, which leaves
     * the cleanup to finishDismiss at the end of the close animation.
     */
    private var animating = false
    /**
     * Guard against starting a second close. It is checked by dismissBanner, onClick and the
     * outside-touch test, and cleared only in finishDismiss.
     */
    var dismissing = false
    /**
     * Holds the layout that replaced a stripe after handleActionTag. When it is not empty,
     * dismissBanner and onTouch use it instead of banner.viewType, so they act on the layout that
     * is actually on screen. finishDismiss clears it.
     */
    var viewTypeOverride: String? = null
    /**
     * Created on first use, then shared by the player builder and the data source factory in
     * prepareMediaSource.
     */
    private val bandwidthMeter by lazy(BandwidthMeterInitializer)

    /**
     * Holds the close animation chosen by applyEntryAnimation, so that dismissBanner can attach
     * the listener that calls finishDismiss. If no branch matches, it keeps its earlier value and
     * finishDismiss has already run.
     */
    private var bannerAnimation: Animation? = null

    /**
     * Scales by densityDpi / 160 and rounds to the nearest pixel. For example, 25 dp at 440 dpi
     * gives 25 × 2.75 = 68.75, which rounds to 69 px.
     */
    private fun dpToPx(f: Float): Int {
        val displayMetrics = mActivity.resources.displayMetrics
        return Math.round(f * (displayMetrics.densityDpi.toFloat() / 160.0f))
    }

    /**
     * Reads the default display's app-usable size, which can be smaller than the size from
     * getRealScreenSize.
     */
    private fun getDisplaySize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        wm.defaultDisplay.getSize(size)

        return size
    }

    /**
     * The y value here is not a full screen height but the extra real height found by
     * getUsableScreenSize. For example, with 130 px extra and a 90 px status bar at 440 dpi (notch
     * threshold 69 px), it returns 130 − 90 = 40. Without a notch it returns 130.
     */
    private fun getAvailableHeight(activity: Activity, statusBarHeight: Int): Int {
        val realScreenHeight: Int = getUsableScreenSize(activity).y

        return if (isNotchHeight(statusBarHeight)) realScreenHeight - statusBarHeight else  realScreenHeight
    }


    /**
     * Returns (0, 0) below Lollipop, and also when the real height does not exceed the display
     * height. Otherwise it returns the display width and the height difference. For example, a
     * display size of 1080×2210 with a real size of 1080×2340 gives (1080, 130).
     */
    private fun getUsableScreenSize(context: Context): Point {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return Point()
        }

        val displaySize = getDisplaySize(context)
        val realScreenSize = getRealScreenSize(context)

        return if (displaySize.y < realScreenSize.y) {
            Point(displaySize.x, realScreenSize.y - displaySize.y)
        } else Point()

    }

    /**
     * On API 17 and later it reads the real size directly. Older versions call the raw width and
     * height getters by reflection. If a reflective call fails, the error is logged and that
     * coordinate, and any after it, stays 0.
     */
    private fun getRealScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        val display = wm.defaultDisplay

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            display.getRealSize(size)

        } else {
            try {
                size.x = Display::class.java.getMethod("getRawWidth").invoke(display) as Int
                size.y = Display::class.java.getMethod("getRawHeight").invoke(display) as Int
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

        }


        return size
    }

    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when the dimension is not
     * found, and this method then returns a height of 0.
     */
    private fun getStatusBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0

    }

    /**
     * The threshold goes through dpToPx, so it scales with density. For example, at 320 dpi it is
     * 50 px, and a 48 px status bar does not count.
     */
    private fun isNotchHeight(height: Int): Boolean {
        /* A status bar taller than 25dp means the display has a notch */
        return height > dpToPx(25.0f)
    }

    /**
     * The dialog's back press goes to dismissBanner, so Back plays the close animation instead of
     * closing the dialog at once. activity!! throws if the fragment is not attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(activity!!, theme){
            override fun onBackPressed() {
                dismissBanner(1)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated as a generic binding and then cast. If the layout produced any
        // other binding class, the cast would throw here.
        val binder = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.in_app_banner_main_layout, container, false)
        binding = binder as InAppBannerBaseBinding
        // Both insets are set before init(), because observing the banner LiveData delivers the
        // current banner once the view starts, and applyBannerLayout reads them for margins. bottomInset holds
        // getTopOffset(), the extra real-display height; topInset is the status bar height.
        bottomInset = getTopOffset()
        topInset = getStatusBarHeight(mActivity)
        // This reads dialog!!, which the DialogFragment has already created by the time
        // onCreateView runs.
        configureDialogWindow()
        // Must follow the binding assignment, because setClickListeners reads every sub-binding.
        init()

        return binding.root
    }

    /**
     * Null values are ignored. This covers the null that finishDismiss sets while clearing, so the
     * current layout stays in place until the dialog closes.
     */
    private fun onBannerChanged(banner: InAppBanner?) {
        if (banner != null) {
            this.banner = banner
            applyBannerLayout(banner.viewType)
        }
    }

    /**
     * onCreateDialog passes theme to the Dialog, and it resolves to this style.
     */
    override fun getTheme(): Int {
        return R.style.InAppBannerAppFullScreenThemeDialog
    }

    /**
     * The steps run in order. Any old player is released, a new one is built with the shared
     * bandwidth meter and its media is prepared, the volume is muted, and the player is attached
     * to playerView, which setupVideo must already have set because of the !!. Last, it seeks and
     * starts playing automatically.
     */
    private fun initPlayer(url: String) {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()

        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)


        releasePlayer()
        player = SimpleExoPlayer.Builder(mActivity!!).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        prepareMediaSource(url)
        player!!.volume = 0f

        playerView!!.player = player
        player!!.seekTo(playbackPosition)
        player!!.playWhenReady = true

    }

    /**
     * Builds a progressive media source from the URL. player must already be built by initPlayer,
     * or the !! throws.
     */
    private fun prepareMediaSource(url: String) {
        val uri = Uri.parse(url)
        val dataSourceFactory = DefaultDataSourceFactory(mActivity, Util.getUserAgent(mActivity, "SampleApp"), bandwidthMeter)
        val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

        player!!.prepare(audioSource)
    }

    /**
     * Stops playback, clears auto-play and resets the position before releasing. It does nothing
     * when no player was ever built.
     */
    private fun releasePlayer() {
        if(player != null){
            player?.stop()
            player?.playWhenReady = false
            playbackPosition = 0
            player!!.release()
        }
    }

    /**
     * A zoomBannerAnimation of "true" (any case) selects single-item mode, with a
     * CustomLinearLayoutManager whose first argument depends on span; otherwise the list is a
     * plain horizontal one. Items come from itemsLiveData, observed with the view lifecycle as owner.
     */
    fun setupRecycler(recyclerView: RecyclerView, span: Double, cardWidth: Int) {
        // The adapter gets this fragment as its BannerVisibilityListener, so
        // onVisibilityChanged(true) coming from the adapter closes the banner.
        itemAdapter = InAppBannerItemAdapter(mActivity, 0, span, banner.scrollToPosition, this@InAppBannerDialogFragment, cardWidth)

        if (!AppUtils.isNullOrEmpty(banner.zoomBannerAnimation) && banner.zoomBannerAnimation.equals("true", true)) {
            itemAdapter?.singleItemMode = true
            // As an example, scroll_banner passes a span of exactly 1.0 and gets 2.1f, while
            // fullscreen_with_scroll_banner passes 0.9173333333333333 and gets 1.7f. The second
            // argument is 0.12f in both cases.
            val mLayoutManager = if(span == 1.0) CustomLinearLayoutManager(mActivity, 2.1f, 0.12f) else CustomLinearLayoutManager(mActivity, 1.7f, 0.12f)
            recyclerView.layoutManager = mLayoutManager

        } else {
            itemAdapter?.singleItemMode = false
            val mLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = mLayoutManager
        }
        recyclerView.adapter = itemAdapter
        recyclerView.addItemDecoration(DotIndicatorDecoration(mActivity, banner.indicatorInActiveColor, banner.indicatorActiveColor))
        (mActivity as DashboardActivity).dashboardViewModel.getItemsLiveData().observe(viewLifecycleOwner, Observer {
            updateItemList(recyclerView, it)
        })
    }

    /**
     * Null and empty lists are ignored, so the null that finishDismiss sets leaves the adapter's
     * items unchanged. Elements that are not Item are dropped. For example, [Item, "x", Item]
     * becomes two items.
     */
    private fun updateItemList(recyclerView: RecyclerView, itemList: List<*>?) {
        if (itemList != null && itemList.isNotEmpty()) {
            val items = ArrayList<Item>()
            items.addAll(itemList.filterIsInstance<Item>())
            itemAdapter?.items = items
            itemAdapter?.onAttachedToRecyclerView(recyclerView)
        }
    }

    /**
     * Observes with the view lifecycle as owner. Each non-null banner replaces banner and is
     * laid out.
     */
    fun init() {
        (mActivity as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().observe(viewLifecycleOwner, Observer {
            onBannerChanged(it)
        })
        // Listeners are attached on all nine sub-layouts at once, whichever one the banner uses.
        setClickListeners()
    }

    /**
     * Touching outside cancels the dialog. FLAG_LAYOUT_NO_LIMITS lets the window extend under the
     * system bars, which is why applyBannerLayout adds topInset and bottomInset to its margins. On
     * Marshmallow and later, all system UI visibility flags are reset to 0.
     */
    private fun configureDialogWindow() {
        dialog!!.setCanceledOnTouchOutside(true)
        dialog?.window!!.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC000000")))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            dialog?.window!!.decorView.systemUiVisibility = 0
        }
    }

    private fun setClickListeners() {
        // The root's touch listener feeds onTouch, which closes the banner when a touch lands
        // outside the visible layout.
        binding.root.setOnTouchListener(this)
        binding.topStripeBanner.closeButton.setOnClickListener(this)
        binding.bottomStripeBanner.closeButton.setOnClickListener(this)
        // bottomBanner's bannerContent is listed with the close buttons, and onClick treats it as
        // a close control.
        binding.bottomBanner.bannerContent.setOnClickListener(this)
        binding.floatingLeftBottomBanner.closeButton.setOnClickListener(this)
        binding.floatingRightBottomBanner.closeButton.setOnClickListener(this)
        binding.middleBannerLarge.closeButton.setOnClickListener(this)
        binding.fullscreenWithScrollBanner.bannerClose.setOnClickListener(this)
        binding.middleBannerSmall.closeButton.setOnClickListener(this)
        binding.middleBannerWithScrollBanner.closeButton.setOnClickListener(this)
        binding.topStripeBanner.root.setOnClickListener(this)
        binding.bottomBanner.root.setOnClickListener(this)
        binding.fullscreenWithScrollBanner.contentFrame.setOnClickListener(this)
        binding.middleBannerSmall.root.setOnClickListener(this)
        binding.middleBannerLarge.root.setOnClickListener(this)
        binding.middleBannerWithScrollBanner.headerFrame.setOnClickListener(this)
        binding.bottomStripeBanner.root.setOnClickListener(this)
        binding.floatingLeftBottomBanner.root.setOnClickListener(this)
        binding.floatingRightBottomBanner.root.setOnClickListener(this)
    }

    /**
     * Views are sorted into three groups by id alone, checked in order: close, stripe action, and
     * item click. A view whose id equals one in an earlier group is handled by that earlier group.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == binding.topStripeBanner.closeButton.id
            || id == binding.bottomStripeBanner.closeButton.id
            || id == binding.bottomBanner.bannerContent.id
            || id == binding.floatingLeftBottomBanner.closeButton.id
            || id == binding.floatingRightBottomBanner.closeButton.id
            || id == binding.middleBannerLarge.closeButton.id
            || id == binding.fullscreenWithScrollBanner.bannerClose.id
            || id == binding.middleBannerSmall.closeButton.id
            || id == binding.middleBannerWithScrollBanner.closeButton.id){
            // Checking here as well skips dismissBanner's trailing dashboard updates, which would
            // otherwise run again on every tap while a close is in progress.
            if(!dismissing){
                dismissBanner(1)
            }
        } else if(id == binding.topStripeBanner.root.id
            || id == binding.bottomStripeBanner.root.id) {
            // Stripes go through handleActionTag, which can swap the stripe for another layout
            // instead of opening the item.
            handleActionTag()
        } else if(id == binding.bottomBanner.root.id
            || id == binding.floatingLeftBottomBanner.root.id
            || id == binding.floatingRightBottomBanner.root.id
            || id == binding.middleBannerLarge.root.id
            || id == binding.fullscreenWithScrollBanner.contentFrame.id
            || id == binding.middleBannerSmall.root.id
            || id == binding.middleBannerWithScrollBanner.headerFrame.id) {
            onItemClick()
        }
    }

    /**
     * Runs updateClickedCampaign on the IO dispatcher and waits for it, then switches to Main for
     * onItemClickCompletion. The coroutine lives in GlobalScope, so it is not cancelled with the
     * fragment or its view.
     */
    private fun onItemClick() {
        GlobalScope.launch(Dispatchers.IO) {
            val job = async {
                updateClickedCampaign()
            }
            job.await()
            withContext(Dispatchers.Main) {
                onItemClickCompletion()
            }
        }
    }

    /**
     * Only a T001 tag (case-insensitive) with a link present turns a stripe into another layout in
     * place, and callActionLinkXtra is then used as the view type. Any other tag is a click on the
     * banner (recorded, then close and navigate).
     */
    private fun handleActionTag() {
        if(!AppUtils.isNullOrEmpty(banner.actionTagXtra) && banner.actionTagXtra.equals("T001", ignoreCase = true) && !AppUtils.isNullOrEmpty(banner.callActionLinkXtra)){
            if(banner.viewType.equals("top_stripe_banner", ignoreCase = true)){
                // Set for both stripe types just before that stripe is hidden.
                AppConstants.initialFlag = true
                binding.topStripeBanner.root.visibility = View.GONE
                // The Lottie animation is stopped and its looping switched off, so the hidden
                // stripe's animation does not keep running. Making the root unclickable stops
                // further stripe clicks.
                binding.topStripeBanner.lottieView.cancelAnimation()
                binding.topStripeBanner.lottieView.loop(false)
                binding.topStripeBanner.root.isClickable = false
            }
            if(banner.viewType.equals("bottom_stripe_banner", ignoreCase = true)){
                AppConstants.initialFlag = true
                binding.bottomStripeBanner.root.visibility = View.GONE
                binding.bottomStripeBanner.lottieView.cancelAnimation()
                binding.bottomStripeBanner.lottieView.loop(false)
                binding.bottomStripeBanner.root.isClickable = false
            }
            // Set before applyBannerLayout, so later touches and the close act on the new layout.
            // For example, a top_stripe_banner whose link is middle_banner is hidden,
            // middleBannerSmall is shown, and outside touches are then tested against
            // middleBannerSmall.
            viewTypeOverride = banner.callActionLinkXtra
            applyBannerLayout(banner.callActionLinkXtra!!)
        } else{
            onItemClick()
        }
    }

    /**
     * The value is not a top height. It is getAvailableHeight's extra real-display height, reduced
     * by the status bar on notched displays, and onCreateView stores it as bottomInset.
     */
    private fun getTopOffset(): Int {
        val heightStatusBar = getStatusBarHeight(mActivity)
        return getAvailableHeight(mActivity, heightStatusBar)
    }

    /**
     * The first call marks the fragment as closing and picks the layout type, preferring
     * viewTypeOverride. It then starts that layout's close animation and attaches a listener whose
     * end runs finishDismiss. The listener is attached after startAnimation, which works because
     * the animation only advances on later frames.
     */
    fun dismissBanner(intValueForSelection: Int) {
        if(!dismissing){
            dismissing = true
            animating = true
            val type = if (!AppUtils.isNullOrEmpty(viewTypeOverride)) viewTypeOverride!! else banner.viewType
            applyEntryAnimation(type)
            bannerAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    finishDismiss()
                }
            })

        }
        // This part runs on every call, even when a close is already in progress. It always
        // disables tab changes. When the network is restored and the carousel is shown, it also
        // clears the carousel flag and launches the review flow, then returns.
        if (mActivity != null) {
            if ((mActivity as DashboardActivity).getNetworkRestored()) {
                if ((mActivity as DashboardActivity).getCarouselShown()) {
                    (mActivity as DashboardActivity).isTabChangeEnabled = false
                    (mActivity as DashboardActivity).setCarouselShown(false)
                    (mActivity!! as DashboardActivity).dashboardViewModel?.launchReviewFlow()
                    return
                }
            }
        }
        (mActivity as DashboardActivity).isTabChangeEnabled = false
    }


    /**
     * Both players are released first. Each LiveData is set to null before its observers are
     * removed. Because LiveData hands its last value to new observers, this keeps a later dialog
     * from receiving this banner and its items again. The null reaches the current observers,
     * which ignore it.
     */
    private fun finishDismiss() {
        if (itemAdapter != null) {
            itemAdapter?.releasePlayer()
        }
        releasePlayer()
        (mActivity as DashboardActivity).dashboardViewModel.getItemsLiveData().value = null
        (mActivity as DashboardActivity).dashboardViewModel.getItemsLiveData().removeObservers(viewLifecycleOwner)
        (mActivity as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value = null
        (mActivity as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().removeObservers(viewLifecycleOwner)
        // dismissing is cleared only after the dialog is dismissed.
        dialog?.dismiss()
        // Cleared only here, so the fragment stays in the closing state until the close
        // completes.
        dismissing = false
        viewTypeOverride = ""
    }

    /**
     * Uses the real display metrics for the diagonal, which is the pixel diagonal divided by
     * densityDpi. For example, 1080×2340 at 440 dpi gives √6642000 ≈ 2577 px, or about 5.86
     * inches, which selects the larger branches. 720×1280 at 320 dpi gives about 4.59 inches. All
     * the work is inside one try, so an exception logs and skips the rest of the branch, which can
     * leave the layout hidden.
     */
    private fun applyBannerLayout(viewType: String) {
        try {
            val height: Int
            val width: Int
            val displayMetrics = DisplayMetrics()
            mActivity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
            val screenInches = sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)) / displayMetrics.densityDpi
            AppLogger.logDebug("debug", "hei inches : $height")
            AppLogger.logDebug("debug", "wei inches : $width")
            AppLogger.logDebug("debug", "Screen inches : $screenInches")

            // sideKP is the side margin for the floating, scroll and full-screen layouts.
            // bottomMargin is added to bottomInset for the floating layouts.
            val sideKP = mActivity?.resources!!.getDimension(R.dimen.margin_16).toInt()
            val sideKP2 = mActivity?.resources!!.getDimension(R.dimen.margin_10).toInt()
            val bottomMargin = mActivity?.resources!!.getDimension(R.dimen.margin_20).toInt()

            // Each branch sizes one sub-layout as a fraction of the screen width over 375 or the
            // screen height over 812 (814 for the single full-screen banner). A type with no
            // branch shows nothing.
            when (viewType) {
                "bottom_banner" -> {

                    // The height is set to the screen width, and bottomInset lifts the banner
                    // above the extra real-display height.
                    binding.bottomBanner.root.layoutParams.height = Utility.getScreenWidth(mActivity)
                    val layoutParams = binding.bottomBanner.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, 0, bottomInset)
                    binding.bottomBanner.root.layoutParams = layoutParams
                    // Video is set up only when bannerUrl contains ".mp4". Other URLs are left to
                    // the bound layout.
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.bottomBanner.videoPlayer, binding.bottomBanner.videoImg)
                    }
                    binding.bottomBanner.setContext(mActivity)
                    binding.bottomBanner.setBanner(banner)
                    // The bannerImage outline step is caught only by this outer try, so an
                    // exception there skips the later outline steps. Each later step has its own
                    // catch and does not stop the ones after it.
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.bottomBanner.bannerImage.outlineProvider = RoundedOutlineProviderOne(30f)
                            binding.bottomBanner.bannerImage.clipToOutline = true
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                binding.bottomBanner.bannerCard.outlineProvider = RoundedOutlineProviderTwo(30f)
                                binding.bottomBanner.bannerCard.clipToOutline = true
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                binding.bottomBanner.videoImg.outlineProvider = RoundedOutlineProviderThree(30f)
                                binding.bottomBanner.videoImg.clipToOutline = true
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                binding.bottomBanner.videoPlayer.outlineProvider = RoundedOutlineProviderFour(30f)
                                binding.bottomBanner.videoPlayer.clipToOutline = true
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }


                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    // The animation is assigned rather than started directly, and runs when the
                    // view next draws after being made visible.
                    binding.bottomBanner.root.animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_up_anim)
                    binding.bottomBanner.root.visibility = View.VISIBLE
                }

                "bottom_stripe_banner" -> {

                    // For example, a screen 1080 px wide gives a height of 1080 × 65 / 375 = 187
                    // and a width of 990. Each side margin is then (1080 − 990) / 2 = 45.
                    binding.bottomStripeBanner.bannerContent.layoutParams.height = Utility.getScreenWidth(mActivity) * 65 / 375
                    val bannerWidth = Utility.getScreenWidth(mActivity) * 344 / 375
                    val leftRightMargin = (Utility.getScreenWidth(mActivity)-bannerWidth) / 2
                    mActivity?.resources!!.getDimension(R.dimen.margin_16)
                    val bottomsmallmargin = mActivity?.resources!!.getDimension(R.dimen.margin_30).toInt()
                    val layoutParams = binding.bottomStripeBanner.root.layoutParams as ViewGroup.MarginLayoutParams
                    // The bottom margin adds bottomInset, so the stripe sits margin_30 above the
                    // extra display height.
                    layoutParams.setMargins(leftRightMargin, 0, leftRightMargin, bottomsmallmargin+bottomInset)
                    binding.bottomStripeBanner.root.layoutParams = layoutParams
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.bottomStripeBanner.videoPlayer, binding.bottomStripeBanner.videoImg)
                    }
                    binding.bottomStripeBanner.setContext(mActivity)
                    binding.bottomStripeBanner.setBanner(banner)
                    binding.bottomStripeBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_up_anim))
                    binding.bottomStripeBanner.root.visibility = View.VISIBLE
                }

                "top_stripe_banner" -> {

                    binding.topStripeBanner.bannerContent.layoutParams.height = Utility.getScreenWidth(mActivity) * 65 / 375
                    val bannerWidth = Utility.getScreenWidth(mActivity) * 344 / 375
                    val leftRightMargin = (Utility.getScreenWidth(mActivity)-bannerWidth) / 2
                    val topMargin = mActivity?.resources!!.getDimension(R.dimen.margin_40).toInt()
                    val layoutParams = binding.topStripeBanner.root.layoutParams as ViewGroup.MarginLayoutParams
                    // topInset is added because the window is laid out without limits and would
                    // otherwise start under the status bar.
                    layoutParams.setMargins(leftRightMargin, topInset+topMargin, leftRightMargin, 0)
                    binding.topStripeBanner.root.layoutParams = layoutParams
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.topStripeBanner.videoPlayer, binding.topStripeBanner.videoImg)
                    }
                    binding.topStripeBanner.setContext(mActivity)
                    binding.topStripeBanner.setBanner(banner)
                    binding.topStripeBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_down_top_stripe_banner))
                    binding.topStripeBanner.root.visibility = View.VISIBLE
                }

                "floating_right_bottom_banner" -> {

                    // For example, a screen 1080 px wide gives 864 × 506 px. The margins pin the
                    // banner to the right and lift it by bottomMargin + bottomInset.
                    binding.floatingRightBottomBanner.root.layoutParams.height = Utility.getScreenWidth(mActivity) * 300 / 375
                    binding.floatingRightBottomBanner.root.layoutParams.width = Utility.getScreenWidth(mActivity) * 176 / 375
                    val layoutParams = binding.floatingRightBottomBanner.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, sideKP, bottomMargin + bottomInset)
                    binding.floatingRightBottomBanner.root.layoutParams = layoutParams
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")) {
                        setupVideo(binding.floatingRightBottomBanner.videoPlayer, binding.floatingRightBottomBanner.videoImg)
                    }
                    binding.floatingRightBottomBanner.setContext(mActivity)
                    binding.floatingRightBottomBanner.setBanner(banner)
                    binding.floatingRightBottomBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.floating_right_banner_open_anim))
                    binding.floatingRightBottomBanner.root.visibility = View.VISIBLE
                }

                "floating_left_bottom_banner" -> {

                    binding.floatingLeftBottomBanner.root.layoutParams.height = Utility.getScreenWidth(mActivity) * 300 / 375
                    binding.floatingLeftBottomBanner.root.layoutParams.width = Utility.getScreenWidth(mActivity) * 176 / 375
                    val layoutParams = binding.floatingLeftBottomBanner.root.layoutParams as ViewGroup.MarginLayoutParams
                    // This mirrors the right floating banner, with sideKP on the left instead.
                    layoutParams.setMargins(sideKP, 0, 0, bottomMargin + bottomInset)
                    binding.floatingLeftBottomBanner.root.layoutParams = layoutParams
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.floatingLeftBottomBanner.videoPlayer, binding.floatingLeftBottomBanner.videoImg)
                    }
                    binding.floatingLeftBottomBanner.setContext(mActivity)
                    binding.floatingLeftBottomBanner.setBanner(banner)
                    binding.floatingLeftBottomBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.floating_left_banner_open_animation))
                    binding.floatingLeftBottomBanner.root.visibility = View.VISIBLE
                }

                "scroll_banner" -> {

                    // cardWidth is the list height minus scale_10dp, and the list is passed to
                    // setupRecycler. Below 4.7 inches the factor is 365 for widths 750–1100 and
                    // 374 otherwise. Between 4.7 and 5.4 inches it is 365 for widths 750–1079 and
                    // 374 otherwise. In all other cases it is 394. For example, at 5.86 inches and
                    // 1080 px the height is 1080 × 394 / 375 = 1134.
                    val cardWidth: Int
                    if (screenInches < 4.7) {
                        if (width in 750..1100) {
                            binding.fullscreenWithScrollBanner.itemRecycler.layoutParams.height = 365 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 365 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                        } else {
                            binding.fullscreenWithScrollBanner.itemRecycler.layoutParams.height = 374 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 374 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                        }
                    } else if (4.7 < screenInches && screenInches < 5.4) {
                        if (width in 750..1079) {
                            binding.fullscreenWithScrollBanner.itemRecycler.layoutParams.height = 365 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 365 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                        } else {
                            binding.fullscreenWithScrollBanner.itemRecycler.layoutParams.height = 374 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 374 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                        }
                    } else {
                        binding.fullscreenWithScrollBanner.itemRecycler.layoutParams.height = 394 * Utility.getScreenWidth(mActivity)/375
                        cardWidth = 394 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                    }

                    val layoutParams = binding.fullscreenWithScrollBanner.bannerClose.layoutParams as ViewGroup.MarginLayoutParams

                    // For example, a screen 2340 px high at 5.4 inches or more gives 2340 × 60 /
                    // 812 = 172 px above the close button.
                    val topPadding = if(screenInches < 5.4) Utility.getScreenHeight(mActivity) * 50 / 812
                    else Utility.getScreenHeight(mActivity) * 60 / 812

                    layoutParams.setMargins(0, topPadding, sideKP, 0)
                    binding.fullscreenWithScrollBanner.bannerClose.layoutParams = layoutParams


                    val layoutParams2 = binding.fullscreenWithScrollBanner.itemRecycler.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams2.setMargins(0, Utility.getScreenHeight(mActivity) * 30 / 812, 0, 0)
                    binding.fullscreenWithScrollBanner.itemRecycler.layoutParams = layoutParams2


                    val layoutParams3 = binding.fullscreenWithScrollBanner.headerFrame.layoutParams as ViewGroup.MarginLayoutParams

                    // Below 5.4 inches, widths 750–1079 get 15/812 of the height and other widths
                    // 30/812. Larger screens get 50/812.
                    val topHeaderPadding = when {
                        screenInches < 5.4 -> {
                            if (width in 750..1079) Utility.getScreenHeight(mActivity) * 15 / 812
                            else Utility.getScreenHeight(mActivity) * 30 / 812
                        }
                        else -> Utility.getScreenHeight(mActivity) * 50 / 812
                    }

                    layoutParams3.setMargins(sideKP, topHeaderPadding, sideKP, 0)
                    binding.fullscreenWithScrollBanner.headerFrame.layoutParams = layoutParams3

                    val layoutParams4 = binding.fullscreenWithScrollBanner.contentFrame.layoutParams as ViewGroup.MarginLayoutParams

                    // This uses the same split as the header, except that screens of 5.4 inches or
                    // more get 30/812.
                    val topContentPadding = when {
                        screenInches < 5.4 -> {
                            if (width in 750..1079) Utility.getScreenHeight(mActivity) * 15 / 812 else Utility.getScreenHeight(mActivity) * 30 / 812
                        }
                        else -> Utility.getScreenHeight(mActivity) * 30 / 812
                    }


                    layoutParams4.setMargins(0, topContentPadding, 0, 0)
                    binding.fullscreenWithScrollBanner.contentFrame.layoutParams = layoutParams4

                    // A span of exactly 1.0 makes setupRecycler choose the 2.1f layout manager
                    // when zoom mode is on.
                    setupRecycler(binding.fullscreenWithScrollBanner.itemRecycler, 1.0, cardWidth)
                    binding.fullscreenWithScrollBanner.setContext(mActivity)
                    binding.fullscreenWithScrollBanner.setBanner(banner)
                    binding.fullscreenWithScrollBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.slide_up_anim))

                    binding.fullscreenWithScrollBanner.root.visibility = View.VISIBLE
                }

                "middle_banner" -> {

                    // This makes a square whose side is 344/375 of the screen width.
                    binding.middleBannerSmall.root.layoutParams.height = Utility.getScreenWidth(mActivity) * 344 / 375
                    binding.middleBannerSmall.root.layoutParams.width = Utility.getScreenWidth(mActivity) * 344 / 375
                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.middleBannerSmall.videoPlayer, binding.middleBannerSmall.videoImg)
                    }
                    binding.middleBannerSmall.setContext(mActivity)
                    binding.middleBannerSmall.setBanner(banner)
                    binding.middleBannerSmall.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.center_banner_animation))
                    binding.middleBannerSmall.root.visibility = View.VISIBLE
                }

                "fullscreen_single_banner" -> {

                    // The height is 732/814 of the screen height. The width is the smaller of half
                    // that height and 344/375 of the width. For example, 1080×2340 gives a height
                    // of 2104 and a width of 990, while 720×1280 gives a height of 1151 and a
                    // width of 575.
                    val bannerHeight = Utility.getScreenHeight(mActivity) * 732 / 814

                    binding.middleBannerLarge.root.layoutParams.height = bannerHeight


                    if(bannerHeight/2 < (Utility.getScreenWidth(mActivity)) * 344 / 375){
                        binding.middleBannerLarge.root.layoutParams.width = bannerHeight / 2

                    }else{
                        binding.middleBannerLarge.root.layoutParams.width = (Utility.getScreenWidth(mActivity)) * 344 / 375
                    }

                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.middleBannerLarge.videoPlayer, binding.middleBannerLarge.videoImg)
                    }
                    binding.middleBannerLarge.setContext(mActivity)
                    binding.middleBannerLarge.setBanner(banner)
                    binding.middleBannerLarge.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.center_banner_animation))
                    binding.middleBannerLarge.root.visibility = View.VISIBLE
                }

                "fullscreen_with_scroll_banner" -> {

                    // This uses the same screen-size split as scroll_banner, with factors 325, 350
                    // and 388.
                    val cardWidth: Int
                    if (screenInches < 4.7) {
                        if (width in 750..1100) {
                            binding.middleBannerWithScrollBanner.itemRecycler.layoutParams.height = 325 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 325 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)

                        } else {
                            binding.middleBannerWithScrollBanner.itemRecycler.layoutParams.height = 350 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 350 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)

                        }
                    } else if (4.7 < screenInches && screenInches < 5.4) {
                        if (width in 750..1079) {
                            binding.middleBannerWithScrollBanner.itemRecycler.layoutParams.height = 325 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 325 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)

                        } else {
                            binding.middleBannerWithScrollBanner.itemRecycler.layoutParams.height = 350 * Utility.getScreenWidth(mActivity)/375
                            cardWidth = 350 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)

                        }
                    } else {
                        binding.middleBannerWithScrollBanner.itemRecycler.layoutParams.height = 388 * Utility.getScreenWidth(mActivity)/375
                        cardWidth = 388 * Utility.getScreenWidth(mActivity)/375 - mActivity.resources.getDimensionPixelSize(R.dimen.scale_10dp)
                    }




                    binding.middleBannerWithScrollBanner.root.layoutParams.height = Utility.getScreenHeight(mActivity) * 732 / 812
                    binding.middleBannerWithScrollBanner.root.layoutParams.width = Utility.getScreenWidth(mActivity) * 344 / 375

                    val layoutParams = binding.middleBannerWithScrollBanner.closeButton.layoutParams as ViewGroup.MarginLayoutParams
                    val topPadding = if(screenInches < 5.4) Utility.getScreenHeight(mActivity) * 14 / 812
                     else {
                         Utility.getScreenHeight(mActivity) * 16 / 812
                     }
                    layoutParams.setMargins(0, topPadding, sideKP, 0)
                    binding.middleBannerWithScrollBanner.closeButton.layoutParams = layoutParams


                    val layoutParams2 = binding.middleBannerWithScrollBanner.itemRecycler.layoutParams as ViewGroup.MarginLayoutParams
                    val top = if(screenInches < 5.4) {
                        Utility.getScreenHeight(mActivity) * 25 / 812
                    } else{
                        Utility.getScreenHeight(mActivity) * 30 / 812
                    }
                    layoutParams2.setMargins(0, top, 0, 0)
                    binding.middleBannerWithScrollBanner.itemRecycler.layoutParams = layoutParams2


                    // The bottomFrame top margin depends on both the diagonal and the width: below
                    // 5.4 inches it is 15 or 30 of 812, and otherwise 20 or 50.
                    val layoutParams3 = binding.middleBannerWithScrollBanner.bottomFrame.layoutParams as ViewGroup.MarginLayoutParams
                    val top2 = if(screenInches < 5.4) {
                        if(width in 750..1079) {
                            Utility.getScreenHeight(mActivity) * 15 / 812
                        } else{
                            Utility.getScreenHeight(mActivity) * 30 / 812
                        }
                    } else {
                        if(width in 750..1079) {
                            Utility.getScreenHeight(mActivity) * 20 / 812
                        } else{
                            Utility.getScreenHeight(mActivity) * 50 / 812
                        }
                    }
                    layoutParams3.setMargins(sideKP, top2, sideKP, 0)
                    binding.middleBannerWithScrollBanner.bottomFrame.layoutParams = layoutParams3

                    val layoutParams4 = binding.middleBannerWithScrollBanner.headerFrame.layoutParams as ViewGroup.MarginLayoutParams
                    val top3 = if(screenInches < 5.4){
                        if(width in 750..1079) {
                            Utility.getScreenHeight(mActivity) * 15 / 812
                        } else{
                            Utility.getScreenHeight(mActivity) * 30 / 812
                        }
                    } else{
                        Utility.getScreenHeight(mActivity) * 30 / 812
                    }

                    layoutParams4.setMargins(0, top3, 0, 0)
                    binding.middleBannerWithScrollBanner.headerFrame.layoutParams = layoutParams4

                    if (!AppUtils.isNullOrEmpty(banner.bannerUrl) && banner.bannerUrl.contains(".mp4")){
                        setupVideo(binding.middleBannerWithScrollBanner.videoPlayer, binding.middleBannerWithScrollBanner.videoImg)
                    }
                    // Without a bannerUrl the item list is set up. With one, bottomFrame is shown
                    // instead of the list.
                    if(AppUtils.isNullOrEmpty(banner.bannerUrl)){
                        setupRecycler(binding.middleBannerWithScrollBanner.itemRecycler, 0.9173333333333333, cardWidth)
                    } else {
                        binding.middleBannerWithScrollBanner.bottomFrame.visibility = View.VISIBLE
                    }
                    binding.middleBannerWithScrollBanner.setContext(mActivity)
                    binding.middleBannerWithScrollBanner.setBanner(banner)
                    binding.middleBannerWithScrollBanner.root.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.center_banner_animation))
                    binding.middleBannerWithScrollBanner.root.visibility = View.VISIBLE                }
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Picks the close animation for the given layout, starts it on that root, and stores it so
     * dismissBanner can attach the end listener. An unknown type skips the animation and runs
     * finishDismiss at once.
     */
    private fun applyEntryAnimation(viewType: String) {
        when (viewType) {
            "bottom_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down_anim)

                binding.bottomBanner.root.startAnimation(bannerAnimation)
            }

            "bottom_stripe_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down_anim)

                binding.bottomStripeBanner.root.startAnimation(bannerAnimation)
            }

            "top_stripe_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_up_anim_top_stripe_banner)

                binding.topStripeBanner.root.startAnimation(bannerAnimation)
            }

            "floating_right_bottom_banner" -> {
                // The view shrinks to zero on both axes around its own bottom-right corner over
                // 600 ms. fillAfter keeps it collapsed until finishDismiss closes the dialog.
                bannerAnimation = ScaleAnimation(1f, 0f, 1f, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 1f)
                bannerAnimation?.duration = 600
                bannerAnimation?.fillAfter = true

                binding.floatingRightBottomBanner.root.startAnimation(bannerAnimation)
            }

            "floating_left_bottom_banner" -> {
                // The pivot is the bottom-left corner, so the view shrinks toward the left edge.
                bannerAnimation = ScaleAnimation(1f, 0f, 1f, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f)
                bannerAnimation?.duration = 600
                bannerAnimation?.fillAfter = true

                binding.floatingLeftBottomBanner.root.startAnimation(bannerAnimation)
            }

            "scroll_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down_anim)

                binding.fullscreenWithScrollBanner.root.startAnimation(bannerAnimation)
            }

            "middle_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.center_close_banner_animation)

                binding.middleBannerSmall.root.startAnimation(bannerAnimation)
            }

            "fullscreen_single_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.center_close_banner_animation)

                binding.middleBannerLarge.root.startAnimation(bannerAnimation)
            }

            "fullscreen_with_scroll_banner" -> {
                bannerAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.center_close_banner_animation)

                binding.middleBannerWithScrollBanner.root.startAnimation(bannerAnimation)
            }


            else -> finishDismiss()
        }
    }

    /**
     * Gets the active layout's position on screen and closes the banner when the raw touch point
     * is outside its rectangle, with the edges counting as inside. For example, a root at (45,
     * 2000) sized 990×187 treats rawY 1900 as outside. scroll_banner and unknown types never close
     * on a touch. Every event action is checked, and after the first close, dismissing blocks the
     * rest.
     */
    private fun prepareAndCheckBounds(viewType: String, binding: InAppBannerBaseBinding, event: MotionEvent) {
        when (viewType) {
            "bottom_banner" -> {
                val bottomBannerPosition = IntArray(2)
                binding.bottomBanner.root.getLocationOnScreen(bottomBannerPosition)

                if ((event.rawX < bottomBannerPosition[0]
                            || event.rawX > bottomBannerPosition[0] + binding.bottomBanner.root.width
                            || event.rawY < bottomBannerPosition[1]
                            || event.rawY > bottomBannerPosition[1] + binding.bottomBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "bottom_stripe_banner" -> {
                val bottomStripePosition = IntArray(2)
                binding.bottomStripeBanner.root.getLocationOnScreen(bottomStripePosition)

                if ((event.rawX < bottomStripePosition[0]
                            || event.rawX > bottomStripePosition[0] + binding.bottomStripeBanner.root.width
                            || event.rawY < bottomStripePosition[1]
                            || event.rawY > bottomStripePosition[1] + binding.bottomStripeBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "top_stripe_banner" -> {
                val topStripePosition = IntArray(2)
                binding.topStripeBanner.root.getLocationOnScreen(topStripePosition)

                if ((event.rawX < topStripePosition[0]
                            || event.rawX > topStripePosition[0] + binding.topStripeBanner.root.width
                            || event.rawY < topStripePosition[1]
                            || event.rawY > topStripePosition[1] + binding.topStripeBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "floating_right_bottom_banner" -> {
                val rightFloatingBannerPosition = IntArray(2)
                binding.floatingRightBottomBanner.root.getLocationOnScreen(rightFloatingBannerPosition)

                if ((event.rawX < rightFloatingBannerPosition[0]
                            || event.rawX > rightFloatingBannerPosition[0] + binding.floatingRightBottomBanner.root.width
                            || event.rawY < rightFloatingBannerPosition[1]
                            || event.rawY > rightFloatingBannerPosition[1] + binding.floatingRightBottomBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "floating_left_bottom_banner" -> {
                val leftFloatingBannerPosition = IntArray(2)
                binding.floatingLeftBottomBanner.root.getLocationOnScreen(leftFloatingBannerPosition)

                if ((event.rawX < leftFloatingBannerPosition[0]
                            || event.rawX > leftFloatingBannerPosition[0] + binding.floatingLeftBottomBanner.root.width
                            || event.rawY < leftFloatingBannerPosition[1]
                            || event.rawY > leftFloatingBannerPosition[1] + binding.floatingLeftBottomBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }

            }

            "scroll_banner" -> return


            "middle_banner" -> {
                val smallBannerPosition = IntArray(2)
                binding.middleBannerSmall.root.getLocationOnScreen(smallBannerPosition)

                if ((event.rawX < smallBannerPosition[0]
                            || event.rawX > smallBannerPosition[0] + binding.middleBannerSmall.root.width
                            || event.rawY < smallBannerPosition[1]
                            || event.rawY > smallBannerPosition[1] + binding.middleBannerSmall.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "fullscreen_single_banner" -> {
                val largeBannerPosition = IntArray(2)
                binding.middleBannerLarge.root.getLocationOnScreen(largeBannerPosition)

                if ((event.rawX < largeBannerPosition[0]
                            || event.rawX > largeBannerPosition[0] + binding.middleBannerLarge.root.width
                            || event.rawY < largeBannerPosition[1]
                            || event.rawY > largeBannerPosition[1] + binding.middleBannerLarge.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }

            "fullscreen_with_scroll_banner" -> {
                val scrollBannerPosition = IntArray(2)
                binding.middleBannerWithScrollBanner.root.getLocationOnScreen(scrollBannerPosition)

                if ((event.rawX < scrollBannerPosition[0]
                            || event.rawX > scrollBannerPosition[0] + binding.middleBannerWithScrollBanner.root.width
                            || event.rawY < scrollBannerPosition[1]
                            || event.rawY > scrollBannerPosition[1] + binding.middleBannerWithScrollBanner.root.height) && !dismissing) {
                    dismissBanner(1)
                }
            }
        }

    }

    /**
     * A visible value of true closes the banner. false is ignored.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if(visible){
           dismissBanner(2)
        }
    }

    /**
     * Does nothing if initPlayer has not built a player. Otherwise the listener gets the player
     * view and poster so it can switch between them with the playback state.
     */
    private fun addPlayerListener(player1: View, poster: View) {
        if(player != null){
            (player as SimpleExoPlayer).addListener(PlayerStateVisibilityListener(player1, poster))
        }
    }

    /**
     * The player view must be a PlayerView. Otherwise the cast throws and
     * applyBannerLayout logs it. Controls are hidden.
     */
    private fun setupVideo(player: View, poster: View) {
        player as PlayerView
        playerView = player
        // Controls are turned off first. initPlayer has to come after playerView is assigned,
        // because it dereferences playerView with !!.
        playerView!!.useController = false
        playerView!!.requestFocus()
        initPlayer(banner.bannerUrl)
        addPlayerListener(player, poster)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Outside a close animation, a pause releases both players and dismisses the dialog at once.
     * This skips the animation and the LiveData clearing that finishDismiss does.
     */
    override fun onPause() {
        super.onPause()
        if (!animating){
            animating = false
            itemAdapter?.releasePlayer()
            releasePlayer()
            dialog?.dismiss()
        }
    }

    /**
     * Rebinds every item on return, so the adapter can redraw its cards after the pause released
     * their players.
     */
    override fun onResume() {
        super.onResume()
        if (itemAdapter != null) {
            itemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * event!! throws on a null event. Returning false leaves the event unconsumed, so the root's
     * own touch handling still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        prepareAndCheckBounds(if (!AppUtils.isNullOrEmpty(viewTypeOverride)) viewTypeOverride!! else banner.viewType, binding, event!!)
        return false
    }
}
