/*
 * Sets up the dashboard activity's toolbar, search row and tab strip from a CommonBean describing
 * the current screen. applyHeaderConfig is the entry point: it picks background, tint and title
 * colors, turns commonActionURL into an action key, hides a fixed set of toolbar controls, then
 * re-shows views by headerVisibility mode and by action key. On most paths it ends by calling
 * updateSearchVisibility, which applies the comma-separated headerTypeApplicable list last, so its
 * choices win for the views it touches. The companion's headerFlag is shared by every instance:
 * several screens set it and resetHeaderLayout clears it.
 */
package com.mivazo.dashboard.utilities

import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OverlayPrefs

/**
 * Has no instance fields; the only state is the companion's headerFlag, so the instance from
 * getInstance and any other instance share it.
 */
class DashboardHeaderUtils {

    /**
     * Paints the header root, burger icon, search row, header content, header start layout and,
     * when present, the tab fragment's mainLayout with one color. Every failure is swallowed, so a
     * bad color string or a null fragment stops painting partway: views before the failing line
     * keep the new color and later ones keep the old one.
     */
    private fun applyBackgroundColors(
        activity: DashboardActivity,
        backgroundColor: String,
        iconTint: Int,
        textColor: String,
        bean: CommonBean
    ) {

        try {
            // When applyHeaderConfig calls this, textColor equals the bean's own headerTitleColor
            // in this case, so the title is only recolored here when the bean supplies a color;
            // applyHeaderConfig sets the title color again afterwards.
            if (!AppUtils.isNullOrEmpty(bean.headerTitleColor)) {
                activity.toolbarBinding.titleText.setTextColor(Color.parseColor(textColor))
            }

            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, which the catch below absorbs.
            activity.toolbarBinding.headerRoot.setBackgroundColor(Color.parseColor(backgroundColor))
            activity.toolbarBinding.burgerIcon.setBackgroundColor(Color.parseColor(backgroundColor))
            activity.dashboardActivityBinding.relativeLayout1.setBackgroundColor(Color.parseColor(backgroundColor))
            activity.toolbarBinding.headerContent.setBackgroundColor(Color.parseColor(backgroundColor))
            activity.toolbarBinding.headerStartLayout.setBackgroundColor(Color.parseColor(backgroundColor))

            // dashBoardTabFragment is asserted non-null with !!, so only mainLayout is optional; a
            // null fragment throws and is swallowed by the empty catch.
            if (activity.dashBoardTabFragment!!.mainLayout != null) {
                activity.dashBoardTabFragment!!.mainLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns VISIBLE only for an exact, case-sensitive match in the list. Entries are not
     * trimmed, so for the input "a, b" the second entry is " b", and a lookup of "b" returns GONE.
     */
    private fun getVisibilityFor(key: String, headerResourceType: List<String>): Int {
        return if (headerResourceType.contains(key)) View.VISIBLE else View.GONE
    }


    /**
     * Applies the bean's headerTypeApplicable keys to the search row and toolbar icons, with one
     * key per view. It then runs shared steps for both empty and non-empty lists: dividers, the
     * search-bar swap and the frames that mirror the mic frame. Views it does not touch keep what
     * applyHeaderConfig gave them.
     */
    fun updateSearchVisibility(mActivity: DashboardActivity, commonBean: CommonBean) {
        val subTitle = commonBean.subTitle
        // Splitting a non-empty string always yields at least one entry, so the empty list only
        // arises when the field is null or empty. For example, "x,y" gives ["x", "y"].
        val headerResourceType = if (!AppUtils.isNullOrEmpty(commonBean.headerTypeApplicable)) {
            commonBean.headerTypeApplicable.split(",")
        } else {
            emptyList()
        }

        // With no keys, the whole search row and its three frames are hidden and the two divider
        // views are shown instead.
        if (headerResourceType.isEmpty()) {
            mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.GONE
            mActivity.dashboardActivityBinding.frameLayout5.visibility = View.GONE
            mActivity.dashboardActivityBinding.frameLayout1.visibility = View.GONE
            mActivity.dashboardActivityBinding.frameLayout2.visibility = View.GONE
            mActivity.dashboardActivityBinding.view4.visibility = View.VISIBLE
            mActivity.dashboardActivityBinding.view5.visibility = View.VISIBLE
        } else {

            mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.VISIBLE
            mActivity.dashboardActivityBinding.frameLayout5.visibility =
                getVisibilityFor("jiomart_search", headerResourceType)

            // The mic frame is shown only when its key is present and the stored version-code
            // preference lies between 1 and 2007 inclusive. A missing preference reads as 2007 and
            // passes. A stored 0 or 2010 fails, and the frame is hidden.
            if (getVisibilityFor("jiomart_mic_search", headerResourceType)==View.VISIBLE &&
                OverlayPrefs.getInt(
                    mActivity,
                    "haptikAppVersionCode",
                    2007
                ) > 0 && 2007 >= OverlayPrefs.getInt(
                    mActivity,
                    "haptikAppVersionCode",
                    2007
                )){
                mActivity.dashboardActivityBinding.frameLayout1.visibility =
                    getVisibilityFor("jiomart_mic_search", headerResourceType)
            }
            else{
                mActivity.dashboardActivityBinding.frameLayout1.visibility =  View.GONE
            }
            // This copies the mic icon's visibility as it stands before this method updates it
            // further down. The end of the method sets frameLayout2 again from frameLayout1.
            mActivity.dashboardActivityBinding.frameLayout2.visibility =
                mActivity.toolbarBinding.actionBarMicIcon.visibility
            mActivity.dashboardActivityBinding.imageView2.visibility =
                getVisibilityFor("jiomart_menu_search", headerResourceType)
            mActivity.dashboardActivityBinding.view1.visibility =
                getVisibilityFor("jiomart_menu_search", headerResourceType)
            mActivity.dashboardActivityBinding.imageView3.visibility =
                getVisibilityFor("jiomart_scanner", headerResourceType)

            //Burger Icon
            mActivity.toolbarBinding.burgerIcon.visibility =
                getVisibilityFor("jiomart_burger_icon", headerResourceType)

            //Back Icon
            mActivity.toolbarBinding.backIcon.visibility =
                getVisibilityFor("jiomart_back", headerResourceType)

            //Title
            mActivity.toolbarBinding.subTitleText.visibility =
                getVisibilityFor("jiomart_title", headerResourceType)

            //Cart
            mActivity.toolbarBinding.cartLayout.visibility =
                getVisibilityFor("jiomart_cart", headerResourceType)

            // The cart count badge is only shown when it has text. It then mirrors cartIconLayout,
            // which earlier calls set (for example, applyHeaderConfig shows it in modes 0 and 5 to
            // 8), not the cartLayout just changed above.
            if (!AppUtils.isNullOrEmpty(mActivity.toolbarBinding.cartCountText.text.toString())) {
                mActivity.toolbarBinding.cartCountText.visibility = mActivity.toolbarBinding.cartIconLayout.visibility

            } else {
                mActivity.toolbarBinding.cartCountText.visibility = View.GONE
            }


            mActivity.toolbarBinding.profileIcon.visibility =
                getVisibilityFor("jiomart_profile", headerResourceType)


            mActivity.toolbarBinding.searchIcon.visibility =
                getVisibilityFor("jiomart_search_icon", headerResourceType)

            mActivity.toolbarBinding.notificationIcon.visibility =
                getVisibilityFor("jiomart_notification", headerResourceType)


            //Action Bar Search Icon
            mActivity.toolbarBinding.actionBarSearchLayout.visibility =
                getVisibilityFor("jiomart_action_bar_search", headerResourceType)
            // The spacer is GONE when the action-bar search is shown and INVISIBLE otherwise, so
            // it keeps its space only while the search layout is absent.
            mActivity.toolbarBinding.actionBarSearchSpace.visibility =
                if (mActivity.toolbarBinding.actionBarSearchLayout.visibility == View.VISIBLE) View.GONE else View.INVISIBLE

            //Action Bar Search Scanner Icon
            mActivity.toolbarBinding.actionBarScannerIcon.visibility =
                getVisibilityFor("jiomart_action_bar_search_scanner", headerResourceType)

            // Action Bar Search Icon List
            mActivity.toolbarBinding.actionBarListIcon.visibility =
                getVisibilityFor("jiomart_action_bar_search_list", headerResourceType)
            mActivity.toolbarBinding.actionBarListDivider.visibility =
                getVisibilityFor("jiomart_action_bar_search_list", headerResourceType)

            //Action Bar Search Mic Icon
            mActivity.toolbarBinding.actionBarMicIcon.visibility =
                getVisibilityFor("jiomart_action_bar_mic_search", headerResourceType)


            // If the bean has no subtitle, a fixed default string is shown.
            mActivity.toolbarBinding.subTitleText.text =
                when {
                    AppUtils.isNullOrEmpty(subTitle) -> {
                        "JioMart"
                    }
                    else -> subTitle
                }


        }

        // From here on the steps run whether or not the key list was empty. The mic divider
        // follows the mic frame.
        mActivity.toolbarBinding.micSearchDivider.visibility =
            mActivity.dashboardActivityBinding.frameLayout1.visibility

        // When the call action is the search key, an action-bar search that was turned on is
        // swapped for the full search bar. Otherwise the search bar is hidden. applyHeaderConfig
        // has already hidden searchBarLayout before this call.
        if (commonBean.callActionLink == "jiomart_search") {
            if (mActivity.toolbarBinding.actionBarSearchLayout.visibility == View.VISIBLE) {
                mActivity.toolbarBinding.actionBarSearchLayout.visibility = View.GONE
                mActivity.toolbarBinding.searchBarLayout.visibility = View.VISIBLE
            } else {
                mActivity.toolbarBinding.searchBarLayout.visibility = View.GONE
            }

            // The scanner divider needs both neighbours: it is only visible when the scanner icon
            // and the search bar are both visible.
            if (mActivity.toolbarBinding.actionBarScannerIcon.visibility == View.VISIBLE && mActivity.toolbarBinding.searchBarLayout.visibility == View.VISIBLE) {
                mActivity.toolbarBinding.searchScannerDivider.visibility = View.VISIBLE
            } else {
                mActivity.toolbarBinding.searchScannerDivider.visibility = View.GONE
            }
        }

        // view4 is the inverse of the mic frame, view5 copies view4, and frameLayout2 copies
        // frameLayout1. For example, a visible mic frame gives GONE dividers and a visible
        // frameLayout2.
        if (mActivity.dashboardActivityBinding.frameLayout1.visibility == View.VISIBLE) {
            mActivity.dashboardActivityBinding.view4.visibility = View.GONE
        } else {
            mActivity.dashboardActivityBinding.view4.visibility = View.VISIBLE
        }

        mActivity.dashboardActivityBinding.view5.visibility =
            mActivity.dashboardActivityBinding.view4.visibility


        mActivity.dashboardActivityBinding.frameLayout2.visibility =
            mActivity.dashboardActivityBinding.frameLayout1.visibility
    }


    fun onActivityReady(mActivity: DashboardActivity) {

    }


    /**
     * Holds state shared by all callers for the life of the process.
     */
    companion object {
        /**
         * Starts false. It is set true by header mode 4, the how-to-video, FAQ, care and QR-scan
         * action keys, and the T006 voucher links. It is set false only by resetHeaderLayout.
         * applyHeaderConfig does not clear it first, so a true value carries over until a reset
         * path runs.
         */
        private var headerFlag = false
        private var instance: DashboardHeaderUtils? = null

        //Method to return singleton header utils instance
        fun getInstance(): DashboardHeaderUtils {
            // Created on the first call and reused after that; the !! holds because the field was
            // assigned just above when it was null.
            if (instance == null) {
                instance = DashboardHeaderUtils()
            }
            return instance!!

        }

        /**
         * Reports the shared headerFlag described above.
         */
        fun isHeaderFlagSet() = headerFlag
    }

    /**
     * Clears the activity's fullscreen flag. Failures are logged and not rethrown, so
     * applyHeaderConfig carries on with its remaining steps.
     */
    fun resetDashboard(mActivity: DashboardActivity) {
        try {
            mActivity.clearFullscreenFlag()
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * The steps run in this order: choose colors, derive the action key, reset the title and hide
     * the optional controls, apply the headerVisibility mode, apply action-key overrides, handle
     * T006 voucher links, adjust the navigation view, then update search visibility. Each later
     * step can undo an earlier one. Any uncaught exception aborts every remaining step and is only
     * logged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyHeaderConfig(mActivity: DashboardActivity, commonBean: CommonBean) {
        try {
            // These defaults stand unless one of the branches below replaces them.
            var backgroundColor = "#f6f6f6"
            var iconTint = ContextCompat.getColor(mActivity,R.color.black_transparent_30opa)
            var titleTextColor = "#7d7d7d"
            if (!AppUtils.isNullOrEmpty(commonBean.headerTitleColor)) {
                titleTextColor = commonBean.headerTitleColor!!
            }

            when {
                commonBean.headerVisibility == 2 -> {
                    when {
                        // Mode 2 only changes the tint, preferring iconColor over headerColor; the
                        // background keeps its default.
                        !AppUtils.isNullOrEmpty(commonBean.iconColor) -> iconTint = Color.parseColor(commonBean.iconColor)
                        !AppUtils.isNullOrEmpty(commonBean.headerColor) -> iconTint = Color.parseColor(commonBean.headerColor)
                    }
                }
                // In mode 0 with a header color, both background and tint come from headerColor,
                // and the search hint is set from the bean's searchWord or a string resource.
                !AppUtils.isNullOrEmpty(commonBean.headerColor) && commonBean.headerVisibility == 0 -> {
                    backgroundColor = commonBean.headerColor!!
                    iconTint = Color.parseColor(backgroundColor)
                    try {

                        mActivity.toolbarBinding.searchHintText.setText(
                            if (!AppUtils.isNullOrEmpty(commonBean.searchWord)) commonBean.searchWord else mActivity.resources.getString(
                                R.string.myjio_search
                            ))

                    } catch (e: Exception) {
                    }
                }
                (!AppUtils.isNullOrEmpty(commonBean.headerColor) && (commonBean.headerVisibility == 1 || commonBean.headerVisibility == 4 || commonBean.headerVisibility == 5 || commonBean.headerVisibility == 6 || commonBean.headerVisibility == 7 || commonBean.headerVisibility == 8)) -> {
                    // The branch condition already requires a non-empty headerColor, so this
                    // always takes headerColor.
                    backgroundColor = if (!AppUtils.isNullOrEmpty(commonBean.headerColor)) {
                        commonBean.headerColor!!
                    } else {
                        backgroundColor
                    }
                    if (!AppUtils.isNullOrEmpty(commonBean.iconColor)) {
                        iconTint = Color.parseColor(commonBean.iconColor)
                    }
                }
                // This comparison is case-sensitive, unlike the ignoreCase check on the action key
                // further down. The else branch is reached only when callActionLink is exactly the
                // login key and no earlier branch matched.
                AppUtils.isNullOrEmpty(commonBean.callActionLink) || !commonBean.callActionLink.equals("jio_sim_login") -> {
                    when {
                        commonBean.headerVisibility == 3 -> {
                            backgroundColor = if (!AppUtils.isNullOrEmpty(commonBean.headerColor)) {
                                commonBean.headerColor!!
                            } else {
                                backgroundColor
                            }
                            if (!AppUtils.isNullOrEmpty(commonBean.iconColor)) {
                                iconTint = Color.parseColor(commonBean.iconColor)
                            }
                        }
                    }
                }
                else -> {
                    // For that login case the background is headerColor, or white if none is
                    // given, and the tint falls back to the default resource color.
                    val headerColor = commonBean.headerColor ?: ""
                    backgroundColor = if (!AppUtils.isNullOrEmpty(commonBean.headerColor)) {
                        headerColor
                    } else {
                        "#ffffff"
                    }
                    iconTint = ContextCompat.getColor(mActivity,R.color.black_transparent_30opa)

                }

            }


            // Turns commonActionURL into the key compared below. A URL containing "http" gives
            // callActionLink. A value with slashes loses every slash, so "/home" becomes "home"
            // and "a/b" becomes "ab". An empty value gives callActionLink, and anything else is
            // kept as is. If this throws, the error is logged and actionUrl keeps the raw
            // commonActionURL.
            var actionUrl: String? = ""
            try {
                actionUrl = commonBean.commonActionURL
                actionUrl = if (!AppUtils.isNullOrEmpty(commonBean.commonActionURL) && commonBean.commonActionURL.contains("http")) {
                    commonBean.callActionLink
                } else if (!AppUtils.isNullOrEmpty(actionUrl) && actionUrl!!.contains("/")) {
                    actionUrl.replace("/", "")
                } else if (AppUtils.isNullOrEmpty(actionUrl)) {
                    commonBean.callActionLink
                } else {
                    actionUrl
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            // The title text is translated from title and titleID, while the accessibility
            // description uses the raw title.
            LanguageUtility.applyTranslation(
                mActivity,
                mActivity.toolbarBinding.titleText,
                commonBean.title,
                commonBean.titleID
            )
            mActivity.toolbarBinding.titleText.contentDescription = commonBean.title
            mActivity.toolbarBinding.titleDropDownIcon.visibility = View.GONE

            // This block returns the toolbar to a known baseline each time by hiding optional
            // controls and locking the drawer closed. Later branches re-show what a screen needs,
            // and resetHeaderLayout may unlock the drawer again.
            mActivity.toolbarBinding.backIcon.setImageResource(R.drawable.ic_back_arrow)
            // If an earlier screen hid the app bar, applyThemeAndStatusBar brings it back and
            // clears the fullscreen system UI flags.
            if (mActivity.dashboardActivityBinding.appBarLayout.visibility == View.GONE) {
                applyThemeAndStatusBar(mActivity)
            }
            mActivity.toolbarBinding.shareIcon.visibility = View.GONE
            mActivity.toolbarBinding.settingsIcon.visibility = View.GONE
            mActivity.toolbarBinding.refreshIcon.setImageResource(R.drawable.ic_refresh_new)
            mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
            mActivity.toolbarBinding.closeIcon.visibility = View.GONE
            mActivity.toolbarBinding.infoIcon.visibility = View.GONE
            mActivity.dashboardActivityBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
            mActivity.toolbarBinding.linkText.visibility = View.GONE
            mActivity.toolbarBinding.helpIcon.visibility = View.GONE
            // resetDashboard has its own try, so a failure there does not stop the hiding steps
            // that follow.
            resetDashboard(mActivity)
            mActivity.toolbarBinding.filterIcon.visibility = View.GONE
            mActivity.toolbarBinding.refreshIcon.visibility = View.GONE
            mActivity.toolbarBinding.howToVideoLayout.visibility = View.GONE
            mActivity.toolbarBinding.editIcon.visibility = View.GONE
            mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
            mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
            mActivity.toolbarBinding.languageIcon.visibility = View.GONE
            mActivity.toolbarBinding.callIcon.visibility = View.GONE
            mActivity.toolbarBinding.faqLayout.visibility = View.GONE
            mActivity.toolbarBinding.actionBarSearchLayout.visibility = View.GONE
            mActivity.toolbarBinding.searchCloseIcon.visibility = View.GONE
            mActivity.toolbarBinding.searchBarLayout.visibility = View.GONE

            //Setting colors,visibilities based on common response model
            if (commonBean.headerVisibility == 2) {

                mActivity.dashBoardTabFragment!!.mainLayout!!.visibility = View.GONE
                mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.GONE
                applyBackgroundColors(mActivity, backgroundColor, iconTint, titleTextColor, commonBean)
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.GONE
                return

            } else if (commonBean.headerVisibility == 1) {

                // Mode 1 is a back-navigation header: the back icon is shown, and the burger,
                // search frame, search icon and cart badge are hidden.
                mActivity.dashBoardTabFragment!!.mainLayout!!.visibility = View.GONE
                mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.VISIBLE
                applyBackgroundColors(mActivity, backgroundColor, iconTint, titleTextColor, commonBean)
                mActivity.toolbarBinding.burgerIcon.visibility = View.GONE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.GONE
                mActivity.toolbarBinding.backIcon.visibility = View.VISIBLE
                mActivity.toolbarBinding.searchIcon.visibility = View.GONE
                mActivity.toolbarBinding.cartCountText.visibility = View.GONE

            } else if (commonBean.headerVisibility == 0 || commonBean.headerVisibility == 5 || commonBean.headerVisibility == 6 || commonBean.headerVisibility == 7 || commonBean.headerVisibility == 8) {

                // In modes 0 and 5 to 8, the tab strip and its more button are only shown when the
                // view model returns a non-empty list; with no items their visibility is left as
                // it was.
                mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.VISIBLE
                val menuItemList = mActivity.dashboardViewModel.getScrollHeaderContents()
                if (menuItemList!=null && !menuItemList.isEmpty()) {
                    mActivity.dashBoardTabFragment!!.mainLayout!!.visibility = View.VISIBLE
                    mActivity.dashBoardTabFragment!!.moreLayout!!.visibility = View.VISIBLE
                }
                applyBackgroundColors(mActivity, backgroundColor, iconTint, titleTextColor, commonBean)
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.cartIconLayout.visibility = View.VISIBLE
                if(!AppUtils.isNullOrEmpty(mActivity.toolbarBinding.cartCountText.text.toString())) {
                    mActivity.toolbarBinding.cartCountText.visibility = View.VISIBLE
                }else{
                    mActivity.toolbarBinding.cartCountText.visibility = View.GONE
                }
                mActivity.toolbarBinding.headerIconsLayout.visibility = View.VISIBLE
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.searchIcon.visibility = View.GONE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.VISIBLE

            } else if (commonBean.headerVisibility == 3) {

                // Mode 3 only applies the colors. Mode 4 also sets headerFlag and restores the
                // burger image. Values outside 0 to 8 match no branch and get no mode-specific
                // views.
                mActivity.dashBoardTabFragment!!.mainLayout!!.visibility = View.GONE
                mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.VISIBLE
                applyBackgroundColors(mActivity, backgroundColor, iconTint, titleTextColor, commonBean)

            } else if (commonBean.headerVisibility == 4) {

                mActivity.dashBoardTabFragment!!.mainLayout!!.visibility = View.GONE
                mActivity.dashboardActivityBinding.relativeLayout1.visibility = View.VISIBLE
                applyBackgroundColors(mActivity, backgroundColor, iconTint, titleTextColor, commonBean)
                headerFlag = true
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)

            }

            // The title color is set again for every mode that reaches this point, so the default
            // title color takes effect even when applyBackgroundColors skipped it.
            mActivity.toolbarBinding.titleText.setTextColor(Color.parseColor(titleTextColor))
            val params = mActivity.dashboardActivityBinding.relativeLayout2.layoutParams as AppBarLayout.LayoutParams

            //Resetting to default header mode to default dashboard header
            if (commonBean.headerVisibility == 0) {
                resetHeaderLayout(mActivity, commonBean)
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.VISIBLE
            }

            // At most one action key matches, and it runs after the mode branch, so it can
            // override it. For example, mode 1 shows the back icon and "dashboard" hides it again.
            // The orders and sign-in keys hit an empty branch: they keep the mode's setup and also
            // skip the fallback at the end.
            if (actionUrl == "dashboard") {

                //Showing nav drawer menu icon
                mActivity.toolbarBinding.burgerIcon.visibility = View.VISIBLE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.VISIBLE
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.searchIcon.visibility = View.GONE

            } else if (actionUrl == "how_to_video") {

                // For how-to videos, the burger view takes the back-arrow image and headerFlag is
                // set, while the separate back icon stays hidden. The title turns gray.
                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_back_arrow)
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.reloadIcon.visibility = View.GONE

                mActivity.toolbarBinding.howToVideoLayout.visibility = View.VISIBLE
                mActivity.toolbarBinding.linkText.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.text = ""
                mActivity.toolbarBinding.languageIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.setTextColor(
                    mActivity.resources.getColor(
                        R.color.header_subtext_gray
                    )
                )
            } else if (actionUrl == "jiomart_cart") {

                //Showing nav drawer menu icon
                mActivity.toolbarBinding.burgerIcon.visibility = View.VISIBLE

                // The cart screen hides the search frame and shows the burger, back and search
                // icons.
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.GONE

                mActivity.toolbarBinding.backIcon.visibility = View.VISIBLE
                mActivity.toolbarBinding.searchIcon.visibility = View.VISIBLE

            } else if (actionUrl == "faq") {

                // The three FAQ keys share the same setup: the burger view shows a back arrow,
                // headerFlag is set, the FAQ layout and title are shown, and the title turns gray.
                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_back_arrow)
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.reloadIcon.visibility = View.GONE

                mActivity.toolbarBinding.faqLayout.visibility = View.VISIBLE
                mActivity.toolbarBinding.linkText.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.visibility = View.VISIBLE
                mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.text = ""
                mActivity.toolbarBinding.languageIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.setTextColor(
                    mActivity.resources.getColor
                        (R.color.header_subtext_gray))

            } else if (actionUrl == "/home" || actionUrl == "home") {

                // Restores the default header. "/home" can only arrive through callActionLink,
                // because the slash-stripping step already turns "/home" from commonActionURL into
                // "home".
                resetHeaderLayout(mActivity, commonBean)

            } else if (actionUrl == "your_orders" || actionUrl=="sign_in" || actionUrl=="sign_in_with_otp" ||actionUrl=="sign_up_with_otp") {

            } else if (actionUrl == "jio_care") {
                // The care screen retranslates the title and uses the theme color for the header,
                // with a white title and a white back arrow on a transparent burger background.
                LanguageUtility.applyTranslation(mActivity, mActivity.toolbarBinding.titleText, commonBean.title, commonBean.titleID)

                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_bck_arrow_white)
                mActivity.toolbarBinding.burgerIcon.setBackgroundColor(
                    mActivity.resources
                        .getColor(R.color.transparent_new)
                )
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerRoot.setBackgroundColor(
                    mActivity.resources
                        .getColor(R.color.theme_color)
                )
                mActivity.toolbarBinding.titleText.setTextColor(
                    mActivity.resources
                        .getColor(R.color.white)
                )
                mActivity.toolbarBinding.backIcon.setBackgroundDrawable(
                    mActivity.resources
                        .getDrawable(R.drawable.ic_bck_arrow_white)
                )
                mActivity.window
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.howToVideoLayout.visibility = View.GONE
                mActivity.toolbarBinding.bookmarkIcon.visibility = View.GONE
                mActivity.toolbarBinding.qrCodeIcon.visibility = View.GONE
                mActivity.toolbarBinding.locationText.visibility = View.GONE
                mActivity.toolbarBinding.howToVideoLayout.visibility = View.GONE
                // includedBinding2 is asserted non-null; if it is null, the outer catch ends the
                // method before updateSearchVisibility runs.
                mActivity.dashboardActivityBinding.includedBinding2!!.llContent.visibility =
                    View.GONE
                mActivity.toolbarBinding.howToVideoLayout.visibility = View.GONE

            } else if (actionUrl == "faq_question_fragment") {

                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_back_arrow)
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.reloadIcon.visibility = View.GONE

                mActivity.toolbarBinding.faqLayout.visibility = View.VISIBLE
                mActivity.toolbarBinding.linkText.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.visibility = View.VISIBLE
                mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.text = ""
                mActivity.toolbarBinding.languageIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.setTextColor(
                    mActivity.resources.getColor(
                        R.color.header_subtext_gray
                    )
                )

            } else if (actionUrl == "item_faq_type_fragment") {

                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true
                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_back_arrow)
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.reloadIcon.visibility = View.GONE

                mActivity.toolbarBinding.faqLayout.visibility = View.VISIBLE
                mActivity.toolbarBinding.linkText.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.visibility = View.VISIBLE
                mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.text = ""
                mActivity.toolbarBinding.languageIcon.visibility = View.GONE
                mActivity.toolbarBinding.titleText.setTextColor(
                    mActivity.resources.getColor(
                        R.color.header_subtext_gray
                    )
                )

            } else if (actionUrl == "jiomart_search" || actionUrl == "jiomart_profile") {

                // The search and profile keys match the cart layout except that the search icon
                // stays hidden.
                mActivity.toolbarBinding.burgerIcon.visibility = View.VISIBLE
                mActivity.dashboardActivityBinding.frameLayout5.visibility = View.GONE
                mActivity.toolbarBinding.backIcon.visibility = View.VISIBLE
                mActivity.toolbarBinding.searchIcon.visibility = View.GONE

            } else if (actionUrl == "jiofiber_qr_scan") {

                // The QR-scan screen sets headerFlag and shows a back arrow in the burger view,
                // and it hides refresh and link text along with the side layouts.
                mActivity.toolbarBinding.welcomeText.visibility = View.GONE
                headerFlag = true

                mActivity.toolbarBinding.backIcon.visibility = View.GONE
                mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_back_arrow)
                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE
                mActivity.toolbarBinding.refreshIcon.visibility = View.GONE
                mActivity.toolbarBinding.linkText.visibility = View.GONE


            } else {
                // In the fallback, the title becomes the login string when the key equals the
                // login key (ignoring case) or when AppConfig.maxRetries is 0; otherwise it is
                // translated. A null actionUrl compares as not equal here.
                if (actionUrl.equals("jio_sim_login", true)) {
                    mActivity.toolbarBinding.titleText.text =
                        mActivity.resources.getString(R.string.login)
                } else if (AppConfig.maxRetries != 0) {
                    LanguageUtility.applyTranslation(mActivity, mActivity.toolbarBinding.titleText, commonBean.title, commonBean.titleID)
                } else {
                    mActivity.toolbarBinding.titleText.text =
                        mActivity.resources.getString(R.string.login)
                }
                actionUrl?.endsWith("upi", true)

                mActivity.toolbarBinding.welcomeText.visibility = View.GONE

                mActivity.toolbarBinding.moreIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerStartLayout.visibility = View.GONE
                mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
                mActivity.toolbarBinding.headerEndLayout.visibility = View.GONE

                mActivity.toolbarBinding.bookmarkIcon.visibility = View.GONE
                mActivity.toolbarBinding.qrCodeIcon.visibility = View.GONE
                mActivity.toolbarBinding.locationText.visibility = View.GONE
                mActivity.dashboardActivityBinding.includedBinding2!!.llContent.visibility =
                    View.GONE

                mActivity.toolbarBinding.downloadIcon.visibility = View.GONE
                mActivity.toolbarBinding.subHeaderText.visibility = View.GONE
                mActivity.toolbarBinding.languageIcon.visibility = View.GONE
                mActivity.toolbarBinding.callIcon.visibility = View.GONE


                // The title is recolored with the chosen title color, replacing whatever color the
                // earlier steps left.
                mActivity.toolbarBinding.titleText.setTextColor(Color.parseColor(titleTextColor))

                mActivity.toolbarBinding.titleText.visibility = View.VISIBLE
            }

            // With action tag T006 (ignoring case), each of the six voucher links sets headerFlag,
            // hides back and restores the burger image. Any other link leaves the header as it is.
            if (commonBean.actionTag.equals("T006", true)) {
                when (commonBean.callActionLink) {
                    "my_voucher_redeem" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }
                    "my_voucher_buy" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }
                    "my_voucher_view" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }
                    "my_voucher_history" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }
                    "my_voucher" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }
                    "my_voucher_transfer" -> {
                        headerFlag = true
                        mActivity.toolbarBinding.backIcon.visibility = View.GONE
                        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
                    }

                }

            }

            if (commonBean.actionTag.equals("T003", true)
                && commonBean.commonActionURL.equals("upi_term_condition")
            ) {
            }


            // Hiding the navigation image has its own try, so a failure there does not skip the
            // search-visibility update that follows.
            mActivity.getNavigationBinding().contentLayout.isClickable = false
            try {
                mActivity.getNavigationBinding().imageView.visibility = View.GONE
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }


            // Updating search UI Visibility
            updateSearchVisibility(mActivity, commonBean)


        } catch (e: Exception) {
            // Reached when any step above throws; the remaining steps, including
            // updateSearchVisibility, are skipped.
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Restores the default dashboard header. It shows the burger, clears headerFlag, translates
     * the title and makes it clickable, hides back, more, link, help, close and options, and
     * unlocks the drawer when allowed. It has no try, so exceptions (for example, a null
     * includedBinding2) propagate to the caller.
     */
    fun resetHeaderLayout(mActivity: DashboardActivity, commonBean: CommonBean) {
        val params = mActivity.dashboardActivityBinding.relativeLayout2.layoutParams as AppBarLayout.LayoutParams
        // SCROLL with ENTER_ALWAYS lets the header scroll away with the content and reappear as
        // soon as scrolling reverses. The params are assigned back so the new flags take effect.
        params.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
        mActivity.dashboardActivityBinding.relativeLayout2.layoutParams = params

        mActivity.toolbarBinding.backIcon.visibility = View.GONE

        mActivity.toolbarBinding.moreIcon.visibility = View.GONE
        mActivity.toolbarBinding.linkText.visibility = View.GONE
        mActivity.toolbarBinding.helpIcon.visibility = View.GONE

        headerFlag = false
        mActivity.toolbarBinding.burgerIcon.setImageResource(R.drawable.ic_burger_menu)
        mActivity.toolbarBinding.burgerIcon.visibility = View.VISIBLE

        LanguageUtility.applyTranslation(mActivity, mActivity.toolbarBinding.titleText, commonBean.title, commonBean.titleID)
        mActivity.toolbarBinding.titleText.contentDescription = commonBean.title
        mActivity.dashboardActivityBinding.includedBinding2!!.viewDivider.visibility = View.GONE
        mActivity.toolbarBinding.titleText.visibility = View.VISIBLE

        mActivity.toolbarBinding.closeIcon.visibility = View.GONE

        mActivity.toolbarBinding.titleText.isClickable = true
        mActivity.getNavigationBinding().subtitleText.visibility = View.GONE

        // The drawer is only unlocked when AppConfig.maxRetries is non-zero; otherwise it stays
        // locked closed from applyHeaderConfig.
        if (AppConfig.maxRetries != 0) {
            mActivity.dashboardActivityBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }


        mActivity.toolbarBinding.headerStartLayout.visibility = View.VISIBLE
        mActivity.toolbarBinding.optionsIcon.visibility = View.GONE
        mActivity.toolbarBinding.optionsIcon.visibility = View.GONE

        onActivityReady(mActivity)
    }

    /**
     * Shows the app bar, applies the dashboard theme and brings back the system bars. Errors are
     * logged, not rethrown.
     */
    fun applyThemeAndStatusBar(mActivity: DashboardActivity) {
        try {
            try {
                mActivity.dashboardActivityBinding.appBarLayout.visibility = View.VISIBLE
                mActivity.setTheme(R.style.DashBoardTheme)

                // Below API 16 the window's fullscreen flag is cleared. From API 16 on, setting
                // SYSTEM_UI_FLAG_VISIBLE (0) clears every system UI visibility flag on the decor
                // view.
                if (Build.VERSION.SDK_INT < 16) {
                    mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else {
                    val decorView = mActivity.window.decorView
                    val uiOptions = View.SYSTEM_UI_FLAG_VISIBLE
                    decorView.systemUiVisibility = uiOptions
                }
            } catch (e: java.lang.Exception) {
                ExceptionLogger.logException(e)
            }
        } finally {
        }
    }

}
