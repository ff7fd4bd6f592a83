/*
 * Stateless helpers that read display fields from InAppBanner, Item, CommonBean and ViewContent
 * models and apply them to Android views as visibility, text colors, backgrounds, images and
 * Lottie animations. Each method takes the target view and a possibly null model. It picks a case
 * from the model's URL suffix (.mp4, .gif, .json) or from whether a color string starts with #,
 * then applies the matching look. GIFs load through Glide and other image URLs through
 * ImageHelper, while Lottie JSON is read from CacheFileStore with a bundled asset as fallback.
 * Most methods that cast views or parse colors catch exceptions, log them through ExceptionLogger,
 * and many then set a fixed color or drawable. Several methods change visibility only in their
 * matching case, so a view's final state depends on which binders ran on it.
 */
package com.mivazo.utilities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.db.CacheFileStore
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.menu.utility.BurgerMenuUtility

/**
 * BannerViewBinder - Binds in-app banner, item, menu and common bean data to views.
 *
 * Contains view binding logic for:
 * - Banner operations (colors, icons, images, lottie, video)
 * - Item operations (icons, thumbnails, lottie)
 * - Menu operations (icons)
 * - Text operations (color, title)
 */
object BannerViewBinder {

    // =============================================================================
    // LOTTIE/ANIMATION BINDINGS
    // =============================================================================

    /**
     * Loads lottie animation for banner.
     */
    @JvmStatic
    fun loadLottieBannerAnimation(view: View, banner: InAppBanner?) {
        // Runs only for a non-null banner whose URL ends in .json while AppConstants.initialFlag
        // is false; in every other case the view's visibility and animation stay as they were.
        if (banner != null && banner.bannerUrl.endsWith(".json") && !AppConstants.initialFlag) {
            view.visibility = View.VISIBLE
            try {
                if (view is com.airbnb.lottie.LottieAnimationView) {
                    // Scale codes arrive as strings: "1" to "5" select a ScaleType, while "0" or
                    // any other value keeps the view's current scale type; the is-check limits
                    // this block to LottieAnimationView instances.
                    when (banner.scaleType) {
                        "0" -> {}
                        "1" -> view.scaleType = ImageView.ScaleType.CENTER
                        "2" -> view.scaleType = ImageView.ScaleType.CENTER_CROP
                        "3" -> view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        "4" -> view.scaleType = ImageView.ScaleType.FIT_CENTER
                        "5" -> view.scaleType = ImageView.ScaleType.FIT_XY
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            // Only the trailing .json is cut off to form the cache lookup key, e.g.
            // "banners/promo.json" becomes "banners/promo".
            val fileName = banner.bannerUrl.removeSuffix(".json")
            val lottieStr = CacheFileStore.readFileContent(fileName)

            // Cached JSON is passed as both the animation and its Lottie cache key; when the read
            // comes back empty, the bundled asset in_app_banner_json_loader.json plays instead,
            // and either one loops through the INFINITE repeat count set below.
            if (!AppUtils.isNullOrEmpty(lottieStr)) {
                (view as com.airbnb.lottie.LottieAnimationView).setAnimationFromJson(lottieStr, lottieStr)
            } else {
                (view as com.airbnb.lottie.LottieAnimationView).setAnimation("in_app_banner_json_loader.json")
            }
            (view as com.airbnb.lottie.LottieAnimationView).playAnimation()
            // A failure while setting the repeat count is logged without undoing the animation
            // already started above.
            try {
                (view as com.airbnb.lottie.LottieAnimationView).setRepeatCount(LottieDrawable.INFINITE)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    // =============================================================================
    // BUTTON BINDINGS
    // =============================================================================

    /**
     * Styles button background based on banner properties.
     */
    @JvmStatic
    fun styleButtonBackground(view: View, banner: InAppBanner?) {
        // Every case builds a drawable with a 15-pixel corner radius and a 5-pixel stroke. Both
        // colors valid gives that fill and border. A valid border alone gives a clear fill with
        // that border. A valid background with an empty border gets a white stroke. Anything else
        // gets a clear fill with a white stroke.
        try {
            if (banner != null && !AppUtils.isNullOrEmpty(banner.buttonBorderColor) && banner.buttonBorderColor.startsWith("#")) {
                if ((!AppUtils.isNullOrEmpty(banner.buttonBgColor)) && banner.buttonBgColor.startsWith("#")) {
                    val gradientDrawablesdd = GradientDrawable().apply {
                        setColor(Color.parseColor(banner.buttonBgColor))
                        cornerRadius = 15f
                        setStroke(5, Color.parseColor(banner.buttonBorderColor))
                    }
                    (view as com.mivazo.custom.ButtonViewMedium).setBackgroundDrawable(gradientDrawablesdd)
                } else {
                    // #00FFFFFF has zero alpha, so with no valid background only the colored
                    // stroke is visible.
                    val gradientDrawable = GradientDrawable().apply {
                        setColor(Color.parseColor("#00FFFFFF"))
                        cornerRadius = 15f
                        setStroke(5, Color.parseColor(banner.buttonBorderColor))
                    }
                    (view as com.mivazo.custom.ButtonViewMedium).setBackgroundDrawable(gradientDrawable)
                }
            } else if (banner != null && !AppUtils.isNullOrEmpty(banner.buttonBgColor) && banner.buttonBgColor.startsWith("#") &&
                AppUtils.isNullOrEmpty(banner.buttonBorderColor)
            ) {
                // Reached only when the border color is empty; a border that is present but lacks
                // a leading # skips this case even with a valid background and ends in the final
                // transparent case.
                val gradientDrawablesdd = GradientDrawable().apply {
                    setColor(Color.parseColor(banner.buttonBgColor))
                    cornerRadius = 15f
                    setStroke(5, Color.parseColor("#FFFFFF"))
                }
                (view as com.mivazo.custom.ButtonViewMedium).setBackgroundDrawable(gradientDrawablesdd)
            } else {
                val gradientDrawable = GradientDrawable().apply {
                    setColor(Color.parseColor("#00FFFFFF"))
                    cornerRadius = 15f
                    setStroke(5, Color.parseColor("#FFFFFF"))
                }
                (view as com.mivazo.custom.ButtonViewMedium).setBackgroundDrawable(gradientDrawable)
            }
        } catch (exception: Exception) {
            // A string that starts with # but is not a valid color makes Color.parseColor throw,
            // as does a view that is not a ButtonViewMedium; the error is logged and the previous
            // background stays.
            ExceptionLogger.logException(exception)
        }
    }

    /**
     * Applies text color to button based on banner properties.
     */
    @JvmStatic
    fun applyButtonTextColor(view: View, banner: InAppBanner?) {
        // Uses the banner's color only when it is non-empty and starts with #; otherwise, and
        // after a parse error, the text falls back to white.
        try {
            if (banner != null && !AppUtils.isNullOrEmpty(banner.buttonTextColor) && banner.buttonTextColor.startsWith("#")) {
                (view as TextView).setTextColor(Color.parseColor(banner.buttonTextColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Sets visibility based on button text availability.
     */
    @JvmStatic
    fun setVisibilityByButtonText(view: View, banner: InAppBanner?) {
        // Unlike the hide-only and show-only helpers, this sets both states, so a null banner or
        // empty button text always hides the view.
        if (banner != null && !AppUtils.isNullOrEmpty(banner.buttonText)) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    // =============================================================================
    // ICON/IMAGE BINDINGS
    // =============================================================================

    /**
     * Loads icon from banner for AppCompatImageView.
     */
    @JvmStatic
    fun loadBannerIcon(view: View, banner: InAppBanner?) {
        try {
            // A non-empty iconURL goes to ImageHelper; a null banner, an empty URL or any thrown
            // error shows the bundled ic_banner_close drawable.
            if (banner != null && !AppUtils.isNullOrEmpty(banner.iconURL)) {
                ImageHelper.getInstance().loadImage(view.context, view as AppCompatImageView, banner.iconURL)
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_banner_close)
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as ImageView).setImageResource(R.drawable.ic_banner_close)
        }
    }

    /**
     * Loads icon from common bean.
     */
    @JvmStatic
    fun loadCommonIcon(view: View, bean: CommonBean?) {
        try {
            // Nothing happens for a null bean, the URL is passed on without an emptiness check,
            // and errors are only logged with no fallback image.
            if (bean != null) {
                ImageHelper.getInstance().loadImage(view.context, view as AppCompatImageView, bean.iconURL)
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
        }
    }

    /**
     * Loads item icon with GIF support.
     */
    @JvmStatic
    fun loadItemIcon(view: View, item: Item?) {
        try {
            // Branches are tried in order, so a .gif URL goes to Glide with ic_default as
            // placeholder and never reaches ImageHelper; the suffix test is case-sensitive, so
            // ".GIF" takes the next branch, and only this branch forces the view visible.
            if (item != null && item.iconURL.endsWith(".gif")) {
                view.visibility = View.VISIBLE
                Glide.with(view.context).load(item.iconURL).apply(
                    RequestOptions.placeholderOf(R.drawable.ic_default)
                )
                    .into(view as AppCompatImageView)
            } else if (item != null && !AppUtils.isNullOrEmpty(item.iconURL)) {
                // Every other non-empty URL, including .mp4 or .json, goes to
                // ImageHelper.loadBannerImage; hideIfVideo and loadItemLottie react to those
                // suffixes on the views they are given.
                ImageHelper.getInstance().loadBannerImage(view.context, view as AppCompatImageView, item.iconURL)
            } else if (item != null && !AppUtils.isNullOrEmpty(item.bGColor) && item.bGColor!!.startsWith("#")
            ) {
                // With both colors valid the background becomes a top-to-bottom gradient from
                // bGColor to iconColor; with only bGColor valid ImageHelper sets a flat color;
                // these set the background, not the image content.
                if (!AppUtils.isNullOrEmpty(item.iconColor) && item.iconColor!!.startsWith("#")) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            Color.parseColor(item.bGColor),
                            Color.parseColor(item.iconColor)
                        )
                    )
                    (view as AppCompatImageView).background = gradientDrawable
                } else {
                    ImageHelper.getInstance().setBackgroundColor((view as AppCompatImageView), item.bGColor, view.context)
                }
            } else {
                // With no usable URL or color, ImageHelper paints the background #ffffff.
                ImageHelper.getInstance().setBackgroundColor((view as AppCompatImageView), "#ffffff", view.context)
            }
        } catch (exception: Exception) {
            // Errors, such as a color that begins with # but does not parse, leave the view
            // showing ic_default.
            ExceptionLogger.logException(exception)
            (view as AppCompatImageView).setImageResource(R.drawable.ic_default)
        }
    }

    /**
     * Hides view if item is video (mp4).
     */
    @JvmStatic
    fun hideIfVideo(view: View, item: Item?) {
        // Only hides; any other item leaves visibility unchanged, and showVideoItem is the
        // matching call that reveals the view for .mp4 items.
        if (item != null && item.iconURL.endsWith(".mp4")) {
            view.visibility = View.GONE
        }
    }

    /**
     * Loads menu icon with fallback.
     */
    @JvmStatic
    fun loadMenuIcon(view: View, mMenuBean: ViewContent) {
        // An empty iconURL hides the view; otherwise the view is shown and ImageHelper loads the
        // icon with BurgerMenuUtility's bgMenuColor passed in as a parsed color int.
        if (!AppUtils.isNullOrEmpty(mMenuBean.iconURL)) {
            view.visibility = View.VISIBLE
            try {
                ImageHelper.getInstance().loadImageWithSize(
                    view.context, view as AppCompatImageView,
                    mMenuBean.iconURL, Color.parseColor(
                        BurgerMenuUtility.getInstance().bgMenuColor
                    )
                )
            } catch (t: Exception) {
                // A bgMenuColor that Color.parseColor rejects ends up here, as do load errors, and
                // the view shows default_menu instead.
                ExceptionLogger.logException(t)
                (view as ImageView).setImageResource(R.drawable.default_menu)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    // =============================================================================
    // VISIBILITY BINDINGS
    // =============================================================================

    /**
     * Hides view if banner is mp4 or json animation.
     */
    @JvmStatic
    fun hideAnimatedBanner(view: View, banner: InAppBanner?) {
        // && binds tighter than ||, so this reads as (non-null and .mp4) or (non-null and .json);
        // other banners keep their current visibility.
        if (banner != null && banner.bannerUrl.endsWith(".mp4") ||
            banner != null && banner.bannerUrl.endsWith(".json")) {
            view.visibility = View.GONE
        }
    }

    /**
     * Sets banner background gradient or color.
     */
    @JvmStatic
    fun applyBannerBackground(view: View, banner: InAppBanner?) {
        try {
            // Both bGColor and iconColor must be present and start with # to build the
            // top-to-bottom gradient; any other case, or a parse failure, uses the blue_dark color
            // resource.
            if (!AppUtils.isNullOrEmpty(banner?.bGColor) && banner?.bGColor!!.startsWith("#")
                && !AppUtils.isNullOrEmpty(banner.iconColor) && banner.iconColor!!.startsWith("#")
            ) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(banner.bGColor),
                        Color.parseColor(banner.iconColor)
                    )
                )
                (view as AppCompatImageView).background = gradientDrawable
            } else {
                (view as AppCompatImageView).setBackgroundResource(R.color.blue_dark)
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as AppCompatImageView).setBackgroundResource(R.color.blue_dark)
        }
    }

    // =============================================================================
    // BANNER IMAGE BINDINGS
    // =============================================================================

    /**
     * Loads banner main image with GIF/formats support.
     */
    @JvmStatic
    fun loadBannerImage(view: View, banner: InAppBanner?) {
        try {
            // The when takes the first matching branch: .mp4 hides the view, .gif loads through
            // Glide, any other non-empty URL goes to ImageHelper, and only with no URL do the
            // colors decide. Example: bannerUrl "", bGColor "#112233", iconColor "#445566" skips
            // the first three branches and builds a two-stop gradient.
            when {
                banner != null && banner.bannerUrl.endsWith(".mp4") -> {
                    view.visibility = View.GONE
                }

                banner != null && banner.bannerUrl.endsWith(".gif") -> {
                    view.visibility = View.VISIBLE
                    Glide.with(view.context).load(banner.bannerUrl).apply(
                        RequestOptions.placeholderOf(R.drawable.ic_default)
                    )
                        .into(view as AppCompatImageView)
                }

                banner != null && !AppUtils.isNullOrEmpty(banner.bannerUrl) -> {
                    ImageHelper.getInstance().loadBannerImage(
                        view.context,
                        view as AppCompatImageView,
                        banner.bannerUrl
                    )
                }

                banner != null && !AppUtils.isNullOrEmpty(banner.bGColor) && banner.bGColor!!.startsWith("#") -> {
                    if (!AppUtils.isNullOrEmpty(banner.iconColor) && banner.iconColor!!.startsWith("#")) {
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                Color.parseColor(banner.bGColor),
                                Color.parseColor(banner.iconColor)
                            )
                        )
                        (view as AppCompatImageView).background = gradientDrawable
                    } else {
                        ImageHelper.getInstance()
                            .setBackgroundColor(view as AppCompatImageView, banner.bGColor, view.context)
                    }
                }

                else -> {
                    // A null banner, or one with no URL and no usable bGColor, gets a flat #ffffff
                    // background.
                    ImageHelper.getInstance().setBackgroundColor(view as AppCompatImageView, "#ffffff", view.context)
                }
            }
        } catch (exception: Exception) {
            // Any thrown error, for instance a bGColor of "#12" that Color.parseColor cannot read,
            // shows ic_default.
            ExceptionLogger.logException(exception)
            (view as AppCompatImageView).setImageResource(R.drawable.ic_default)
        }
    }

    /**
     * Loads banner thumbnail with GIF/formats support.
     */
    @JvmStatic
    fun loadBannerThumb(view: View, banner: InAppBanner?) {
        try {
            when {
                // Same ladder as loadBannerImage applied to thumbUrl but with no .mp4 case, so a
                // video thumbnail URL goes to ImageHelper like any other non-GIF URL.
                banner != null && banner.thumbUrl.endsWith(".gif") -> {
                    view.visibility = View.VISIBLE
                    Glide.with(view.context).load(banner.thumbUrl).apply(
                        RequestOptions.placeholderOf(R.drawable.ic_default)
                    )
                        .into(view as AppCompatImageView)
                }

                banner != null && !AppUtils.isNullOrEmpty(banner.thumbUrl) -> {
                    ImageHelper.getInstance()
                        .loadBannerImage((view.context), (view as AppCompatImageView), banner.thumbUrl)
                }

                banner != null && !AppUtils.isNullOrEmpty(banner.bGColor) && banner.bGColor!!.startsWith("#") -> {
                    if (!AppUtils.isNullOrEmpty(banner.iconColor) && banner.iconColor!!.startsWith("#")) {
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                Color.parseColor(banner.bGColor),
                                Color.parseColor(banner.iconColor)
                            )
                        )
                        (view as AppCompatImageView).background = gradientDrawable
                    } else {
                        ImageHelper.getInstance()
                            .setBackgroundColor(view as AppCompatImageView, banner.bGColor, view.context)
                    }
                }

                else -> {
                    ImageHelper.getInstance().setBackgroundColor(view as AppCompatImageView, "#ffffff", view.context)
                }
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as AppCompatImageView).setImageResource(R.drawable.ic_default)
        }
    }

    /**
     * Loads item thumbnail with GIF/formats support.
     */
    @JvmStatic
    fun loadItemThumb(view: View, item: Item?) {
        try {
            when {
                // Item version of loadBannerThumb, keyed on item.thumbUrl, with the same order:
                // GIF, other URL, gradient or flat bGColor, then white.
                item != null && item.thumbUrl.endsWith(".gif") -> {
                    view.visibility = View.VISIBLE
                    Glide.with(view.context).load(item.thumbUrl).apply(
                        RequestOptions.placeholderOf(R.drawable.ic_default)
                    )
                        .into(view as AppCompatImageView)
                }

                item != null && !AppUtils.isNullOrEmpty(item.thumbUrl) -> {
                    ImageHelper.getInstance()
                        .loadBannerImage((view.context), (view as AppCompatImageView), item.thumbUrl)
                }

                item != null && !AppUtils.isNullOrEmpty(item.bGColor) && item.bGColor!!.startsWith("#") -> {
                    if (!AppUtils.isNullOrEmpty(item.iconColor) && item.iconColor!!.startsWith("#")) {
                        val gradientDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                                Color.parseColor(item.bGColor),
                                Color.parseColor(item.iconColor)
                            )
                        )
                        (view as AppCompatImageView).background = gradientDrawable
                    } else {
                        ImageHelper.getInstance()
                            .setBackgroundColor(view as AppCompatImageView, item.bGColor, view.context)
                    }
                }

                else -> {
                    ImageHelper.getInstance().setBackgroundColor(view as AppCompatImageView, "#ffffff", view.context)
                }
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as AppCompatImageView).setImageResource(R.drawable.ic_default)
        }
    }

    // =============================================================================
    // ITEM LOTTIE BINDINGS
    // =============================================================================

    /**
     * Loads item lottie animation.
     */
    @JvmStatic
    fun loadItemLottie(view: View, item: Item?) {
        // Item counterpart of loadLottieBannerAnimation, keyed on iconURL; it does not check
        // AppConstants.initialFlag, so it runs whenever the URL ends in .json.
        if (item != null && item.iconURL.endsWith(".json")) {
            view.visibility = View.VISIBLE
            try {
                if (view is com.airbnb.lottie.LottieAnimationView) {
                    // Same string scale codes as the banner version: "1" to "5" pick a ScaleType,
                    // anything else keeps the current one.
                    when (item.scaleType) {
                        "0" -> {}
                        "1" -> {
                            view.scaleType = ImageView.ScaleType.CENTER
                        }

                        "2" -> {
                            view.scaleType = ImageView.ScaleType.CENTER_CROP
                        }

                        "3" -> {
                            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }

                        "4" -> {
                            view.scaleType = ImageView.ScaleType.FIT_CENTER
                        }

                        "5" -> {
                            view.scaleType = ImageView.ScaleType.FIT_XY
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            // The cache key is iconURL without its .json suffix, and an empty read falls back to
            // the bundled loader asset.
            val fileName = item.iconURL.removeSuffix(".json")
            val lottieStr = CacheFileStore.readFileContent(fileName)
            if (!AppUtils.isNullOrEmpty(lottieStr)) {
                (view as com.airbnb.lottie.LottieAnimationView).setAnimationFromJson(lottieStr, lottieStr)
            } else {
                (view as com.airbnb.lottie.LottieAnimationView).setAnimation("in_app_banner_json_loader.json")
            }
            (view as com.airbnb.lottie.LottieAnimationView).playAnimation()
            (view as com.airbnb.lottie.LottieAnimationView).setRepeatCount(LottieDrawable.INFINITE)
        }
    }

    // =============================================================================
    // TEXT COLOR BINDINGS
    // =============================================================================

    /**
     * Applies large text color from banner.
     */
    @JvmStatic
    fun applyLargeTextColor(view: View, banner: InAppBanner?) {
        // Large text takes largeTextColor when it is non-empty and begins with #, and white
        // otherwise or on a parse failure.
        try {
            if (banner != null && !AppUtils.isNullOrEmpty(banner.largeTextColor) &&
                banner.largeTextColor.startsWith("#")
            ) {
                (view as TextView).setTextColor(Color.parseColor(banner.largeTextColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Applies small text color from banner.
     */
    @JvmStatic
    fun applySmallTextColor(view: View, banner: InAppBanner?) {
        // Same rule as applyLargeTextColor, reading smallTextColor.
        try {
            if (banner != null && !AppUtils.isNullOrEmpty(banner.smallTextColor) &&
                banner.smallTextColor.startsWith("#")
            ) {
                (view as TextView).setTextColor(Color.parseColor(banner.smallTextColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    // =============================================================================
    // TITLE BINDINGS
    // =============================================================================

    /**
     * Sets button title with translation.
     */
    @JvmStatic
    fun AppCompatButton.setButtonTitle(mContext: Context, textTitle: String, textTitleId: String) {
        // As a member extension, Kotlin callers need BannerViewBinder in scope, e.g.
        // with(BannerViewBinder); @JvmStatic exposes it to Java as a static method whose first
        // argument is the button. The text comes from LanguageUtility.translateTextOrEmpty given
        // the raw title and its id.
        text = LanguageUtility.translateTextOrEmpty(mContext, textTitle, textTitleId)
    }

    /**
     * Sets text view title with translation.
     */
    @JvmStatic
    fun AppCompatTextView.setTextViewTitle(mContext: Context, textTitle: String, textTitleId: String) {
        // TextView twin of setButtonTitle, using the same translation call.
        text = LanguageUtility.translateTextOrEmpty(mContext, textTitle, textTitleId)
    }

    /**
     * Shows video item.
     */
    @JvmStatic
    fun showVideoItem(view: View, item: Item?) {
        // Reveal-only counterpart of hideIfVideo; items whose URL does not end in .mp4 leave
        // visibility unchanged.
        if (item != null && item.iconURL.endsWith(".mp4")) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Shows video banner.
     */
    @JvmStatic
    fun showVideoBanner(view: View, banner: InAppBanner?) {
        // Reveal-only counterpart of the .mp4 case in hideAnimatedBanner; other banners keep their
        // visibility.
        if (banner != null && banner.bannerUrl.endsWith(".mp4")) {
            view.visibility = View.VISIBLE
        }
    }

    // =============================================================================
    // COMMON COLOR BINDINGS ADDITIONAL
    // =============================================================================

    /**
     * Applies icon text color from common bean.
     */
    @JvmStatic
    fun applyIconTextColor(view: View, bean: CommonBean?) {
        try {
            // Icon text falls back to #214796 when iconTextColor is missing, lacks #, or fails to
            // parse.
            if (bean != null && !AppUtils.isNullOrEmpty(bean.iconTextColor) && bean.iconTextColor.startsWith("#")) {
                (view as TextView).setTextColor(Color.parseColor(bean.iconTextColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#214796"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#214796"))
        }
    }

    /**
     * Applies header color from common bean.
     */
    @JvmStatic
    fun applyHeaderColor(view: View, bean: CommonBean?) {
        try {
            // Header text falls back to #7D7D7D under the same three conditions.
            if (bean != null && !AppUtils.isNullOrEmpty(bean.headerColor) && bean.headerColor!!.startsWith("#")) {
                (view as TextView).setTextColor(Color.parseColor(bean.headerColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#7D7D7D"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#7D7D7D"))
        }
    }

    /**
     * Applies header title color from common bean.
     */
    @JvmStatic
    fun applyHeaderTitleColor(view: View, bean: CommonBean?) {
        try {
            // Header title text falls back to #000000 under the same three conditions.
            if (bean != null && !AppUtils.isNullOrEmpty(bean.headerTitleColor) && bean.headerTitleColor!!.startsWith("#")) {
                (view as TextView).setTextColor(Color.parseColor(bean.headerTitleColor))
            } else {
                (view as TextView).setTextColor(Color.parseColor("#000000"))
            }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            (view as TextView).setTextColor(Color.parseColor("#000000"))
        }
    }
}
