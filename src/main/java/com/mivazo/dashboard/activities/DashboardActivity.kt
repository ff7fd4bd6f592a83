package com.mivazo.dashboard.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.BuildConfig
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.databinding.AccountServiceBaseBinding
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.databinding.DashboardBinding
import com.mivazo.databinding.NoInternetBinding
import com.mivazo.db.CacheFileStore
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.jetpackComponents.createCallActionBean
import com.mivazo.permissions.PermissionHandler
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.tooltip.Tooltip
import com.mivazo.utilities.tooltip.TooltipOptions
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject

class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener,BooleanCallback,
    View.OnTouchListener,  InstallStateUpdatedListener,SwipeNavigationTouchListener.SwipeListener,CoroutineScope {

    private var backPressed = false
    private var carouselShown = false
    private var currentTabIndex: Int = 0
    private var cachedMenuId: Int? = null
    private var cachedTabId: Int? = null
    private var isTabChangeEnabled = false
    private var tabIndex: Int? = null
    private var bottomTabIndex: Int? = null
    private var isBackgrounded = false
    private var pendingCount: Int? = null
    private var isSearchMode = false
    private var cachedLoadId: Int? = null
    private var badgeCount: Int? = null
    private var cachedPageId: Int? = null
    private var cachedScreenId: Int? = null
    private var isDrawerTransition: Boolean = false
    private var isBackNavigating: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    private var connectivityReceiver: NetworkConnectionBroadcastReceiver? = null
    private var currentScreenName: String? = null
    private var fragmentCount: Int = 0
    private var cartVisible: Boolean = false
    private var homeFragment: DashboardFragment? = null
    private var isReady: Boolean = false
    private var defaultFragment: BurgerMenuFragment? = null
    private var currentFragment: Fragment?=null
    private var bannerManager: BurgerMenuFragment? = null
    private var isAnimating: Boolean = false
    private var bottomNavigationView: CustomBottomNavigationView? = null
    private var dashBoardTabFragment: DashBoardTabFragment? = null
    private var appUpdateReceiver: BroadcastReceiver? = null
    private var isContentLoaded: Boolean = false
    private var launchIntent: Intent? = null
    private var isExitPending: Boolean = false
    private var adHelper: PermissionHandler? = null
    private var isKeyboardShown: Boolean = false
    private var appContext: Context? = null
    private var isLoggedIn: Boolean = false
    private var isBackPressed: Boolean = false
    private var dialogShowing: Boolean = false
    private var fullScreen: Boolean = false
    private var shouldPause: Boolean = false
    private var isHeaderVisible: Boolean = false
    private var isTooltipShown: Boolean = false

    private val job = Job()

    /**
     * Scoped to this activity, so the same instance is returned across configuration changes.
     */
    private val bnbViewModel: BottomNavigationViewModel by lazy {
        ViewModelProviders.of(this@DashboardActivity).get(BottomNavigationViewModel::class.java)
    }

    /** The TAG for logging purpose. */
    private val logTag = DashboardActivity::class.java.simpleName

    val dashboardViewModel: DashboardActivityViewModel by lazy {
        ViewModelProviders.of(this@DashboardActivity).get(DashboardActivityViewModel::class.java)
    }

    /**
     * binding object used to reference ui elements
     */
    lateinit var bindingObject: DashboardActivityBinding

    private var active = true

    /**
     * includedBinding2!! throws if the include is absent, and the result is cached after the first
     * read, which must come after bindingObject is set.
     */
    val toolbarBinding: DashboardBinding by lazy { bindingObject.includedBinding2!!.includedActionBar }

    private val snackbarBinding: NoInternetBinding by lazy {
        bindingObject.includedBinding
    }

    private val headerPrepaidBinding: AccountServiceBaseBinding by lazy { bindingObject.includedBinding2!!.includedNavDrawer }

    private var isFirstLoad = true

    val fragmentStack: Stack<Fragment> by lazy {
        Stack<Fragment>()
    }

    val commonBeanStack: Stack<CommonBean> by lazy {
        Stack<CommonBean>()
    }

    /**
     * request code used to start the activity
     */
    private val requestCode2 = 1002

    private val loadingSection: LinearLayout by lazy {
       bindingObject.linearLayout3
    }

    private val bannerSection: LinearLayout by lazy {
        bindingObject.linearLayout2
    }

    private val REQUEST_CODE1 = 2084

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    private var showHeaderPanel = true

    private var cartUrl = ""

    private var retryCount = 1

    /**
     * Defaults to this activity, which implements SwipeListener.
     */
    private var mNavigationListener:SwipeNavigationTouchListener.SwipeListener=this
    private var isInitialized: Boolean = true

    /**
     * Lazy values are cached on first read, so a read before layout uses width 0 and stays at
     * -10.5f. A width of 360 gives 349.5f.
     */
    private val bannerHeight: Float by lazy {
        toolbarBinding.headerLayout.width - 10.5f
    }

    /**
     * Same caching rule applies here: a height of 100 gives 92f, but a read before layout keeps
     * -8f for good.
     */
    private val showInput: Float by lazy {
        bindingObject.relativeLayout1.height.toFloat() - 8
    }

    private var pendingStrings: MutableList<String> = ArrayList()
    private var pendingUrl: String = ""
    private var contentType: String = ""

    private val lifecycleListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(pContext: Context, pIntent: Intent) {
            val sdkEventData = pIntent.getStringExtra("data")
            // A missing "data" extra or any value other than "sdk-exit-new" (case ignored) leaves
            // the screen as it is.
            if (sdkEventData != null && sdkEventData.equals("sdk-exit-new", ignoreCase = true)) {
                resetToHome()
            }
        }
    }

    /**
     * Non-prod flavors always get the relative path; only a flavor equal to "prod" (exact case)
     * gets the CacheFileStore.getApiUrl() prefix.
     */
    private fun resolveHomeUrl(): String {
        var result = "/govinda/dashboard?accesstype=mobile"
        try {
            val flavor = BuildConfig.FLAVOR
            AppLogger.logDebug("AppLog", "BuildConfig.FLAVOR: $flavor")
            if (flavor == "prod")
            {
                AppLogger.logDebug("AppLog", "BuildConfig.FLAVOR.equalsIgnoreCase(\"prod\") DbUtil.getApiUrl() : ${CacheFileStore.getApiUrl()}")
                result = CacheFileStore.getApiUrl() + "/govinda/dashboard?accesstype=mobile"
            }
        } catch (e: Exception) {
            // Reached if reading the API URL throws. Only prod switches to the fixed absolute
            // host; other flavors keep the relative path.
            val flavor = BuildConfig.FLAVOR
            if (flavor == "prod") {
                result = "https://portal.example/govinda/dashboard?accesstype=mobile"
            }
        }
        AppLogger.logDebug("AppLog", "homeUrl : $result")
        return result
    }

    private fun findBurgerMenuFragment(): BurgerMenuWebViewFragment? {
        // Stack keeps its newest element last, so this returns the most recently pushed
        // BurgerMenuWebViewFragment, or null if there is none.
        return fragmentStack.lastOrNull { it is BurgerMenuWebViewFragment }
                as? BurgerMenuWebViewFragment
    }

    @Throws(JSONException::class)
    private fun headerToolTipVisible(messageJson: JSONObject) {

        var headerMessageFont: Typeface? = null
        // Resources.getFont needs API 26; on older devices the typeface stays null.
        if (Build.VERSION.SDK_INT >= 26) {
            headerMessageFont = resources.getFont(R.font.jio_type_medium)
        }
        // headerToolTipText is required, and getString throws JSONException without it. The text
        // id defaults to empty. The duration must be a JSON integer, because the Int cast throws
        // ClassCastException for other types, and an absent duration passes 0L.
        val tooltip = Tooltip.Builder(this)
            .anchor(bindingObject.imageView5, 0, 0, false)
            .text(
                LanguageUtility.translateTextOrEmpty(
                    getActivity(), messageJson.getString(
                        "headerToolTipText"
                    ).toString(), if (messageJson.has("headerToolTipTextId")) messageJson.getString(
                        "headerToolTipTextId"
                    )
                    else ""
                )
            )
            .arrow(true)
            .typeface(headerMessageFont)
            .floatingAnimation(
                Tooltip.Animation.FADE.create()
            )
            .closePolicy(
                TooltipOptions.Builder().insidePress(true).build()
            )
            .layoutPosition(
                Tooltip.LayoutPosition.END
            )
            .showDuration(if (messageJson.has("headerToolTipVisibilityDuration")) (messageJson.get("headerToolTipVisibilityDuration") as Int).toLong() else 0L)
            .overlay(false).create()
        tooltip.doOnHidden { }.doOnFailure { }.doOnShown { }.show(
                bindingObject.imageView5,
                Tooltip.Gravity.BOTTOM,
                true
            )
        // Dismiss the tooltip once the header container gets hidden
        bindingObject.frameLayout1.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout of frameLayout1's tree, not once, and dismisses whenever
            // the container is GONE at that moment.
            if (bindingObject.frameLayout1.visibility == View.GONE) tooltip.dismiss()
        }
    }

    private fun openSignInDeeplink() {
        try {
            // Falls back to a locally built action bean when the deeplink handler has no entry for
            // the tag.
            val menuInfo = DeeplinkHandler.getInstance().getDeeplinkMenu("ttd_sign_in")
                ?: createCallActionBean("ttd_sign_in")
            (menuInfo as? CommonBean)?.let { info ->
                (getActivity() as? DashboardActivity)?.dashboardViewModel?.navigateTo(info)
            }

            // Reading a lateinit binding before it is assigned throws, so frameLayout6 is hidden
            // only once the binding exists.
            if (this::bindingObject.isInitialized) bindingObject.frameLayout6.visibility = View.GONE
        }
        catch (e: Exception)
        {
            // Failures are logged and swallowed, so a failed navigation leaves the current screen
            // in place.
            ExceptionLogger.logException(e)
        }
    }

    private fun openDeeplinkForScreen(screenType: Int)
    {
        try {

            // Only 2 selects the curtain screen; any other value, including 0 or negative, selects
            // the virtual queue screen.
            val menuTag = if (screenType == 2)
                "ttd_curtain_screen"
            else
                "ttd_virtual_queue_screen"

            val menuInfo = DeeplinkHandler.getInstance().getDeeplinkMenu(menuTag)
                ?: createCallActionBean(menuTag)
            (menuInfo as? CommonBean)?.let { info ->
                (getActivity() as? DashboardActivity)?.dashboardViewModel?.navigateTo(info) }

            if (this::bindingObject.isInitialized) bindingObject.frameLayout6.visibility = View.GONE
        }
        catch (e: Exception)
        {
            ExceptionLogger.logException(e)
        }
    }

    @Throws(JSONException::class)
    private fun fabToolTipVisible(messageJson: JSONObject) {
        var headerMessageFont: Typeface? = null
        if (Build.VERSION.SDK_INT >= 26) {
            headerMessageFont = resources.getFont(R.font.jio_type_medium)
        }
        // Same JSON rules as the header tooltip, using the bottom* keys, and with no layout
        // position set.
        Tooltip.Builder(this)
            .anchor(bindingObject.fab, 0, 0, false)
            .text(
                LanguageUtility.translateTextOrEmpty(
                    getActivity(), messageJson.getString(
                        "bottomToolTipText"
                    ).toString(), if (messageJson.has("bottomToolTipTextId")) messageJson.getString(
                        "bottomToolTipTextId"
                    ) else ""
                )
            )
            .arrow(true)
            .typeface(headerMessageFont)
            .floatingAnimation(
                Tooltip.Animation.FADE.create()
            )
            .closePolicy(
                TooltipOptions.Builder().insidePress(true).build()
            )
            .showDuration(if (messageJson.has("bottomToolTipVisibilityDuration")) (messageJson.get("bottomToolTipVisibilityDuration") as Int).toLong() else 0L)
            .overlay(false).create()
            .doOnHidden {
                // Hide the voice search button together with its tooltip
                runOnUiThread { bindingObject.fab.hide() }
            }
            .doOnFailure { }.doOnShown { }
            .show(
                bindingObject.fab,
                Tooltip.Gravity.TOP,
                true
            )
    }

    companion object {
        private var instance: DashboardActivity = DashboardActivity()

        fun getInstance(): DashboardActivity {
            return instance
        }

        /**
         * The dialog is dismissed even when no app can open the URI and the start throws. Any
         * result comes back with request code 1002.
         */
        private fun onUpdateDialogClick(instance: DashboardActivity, dialog: Dialog, view: View) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(AppConfig.playStoreUrl)
                instance.startActivityForResult(intent, instance.requestCode2)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            dialog.dismiss()
        }
    }
}
