/*
 * Runs the app's main screen, which keeps two parallel stacks, fragmentStack and commonBeanStack:
 * the stacked screens and the menu beans that describe them. The stack helpers (showFragment,
 * navigateBack, goBack, popFragment and others) push and pop both stacks, and the top bean drives
 * the header, tab strip and bottom bar through showCommonBean. onCreate binds the layout,
 * registers the SDK-event receiver and posts init, which finds the bottom bar and tab fragments,
 * adds the drawer menu and calls checkSessionAndLoad to pick the first screen. The connectivity
 * receiver is registered in onResume and unregistered in onPause, and reports through
 * onConnectionChanged. Version-file data drives checkForAppUpdate and the Play in-app update
 * calls, whose results return through onActivityResult with request code 11.
 */
package com.mivazo.dashboard.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.perf.metrics.AddTrace
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.BuildConfig
import com.mivazo.JioMartApplication
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.bean.MenuBean
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.bnb.utility.BnbManager
import com.mivazo.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.dashboard.utilities.DashboardFileRepository
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.databinding.AccountServiceBaseBinding
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.databinding.DashboardBinding
import com.mivazo.databinding.NoInternetBinding
import com.mivazo.db.CacheFileStore
import com.mivazo.db.deeplink.TypedRequestThread
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.fragments.NegativeCasesScreenHandlingFragment
import com.mivazo.jetpackComponents.LoginScreenFragment
import com.mivazo.jetpackComponents.createCallActionBean
import com.mivazo.menu.dao.DbMenuUtil
import com.mivazo.menu.utility.BurgerMenuUtility
import com.mivazo.messageCurtainVirtualQueue.fragments.CurtainFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.VirtualQueueFragment
import com.mivazo.permissions.PermissionHandler
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppRatingUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.FlagsCache
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OrderConstants
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore
import com.mivazo.utilities.SdkActivityHolder
import com.mivazo.utilities.Utility
import com.mivazo.utilities.tooltip.Tooltip
import com.mivazo.utilities.tooltip.TooltipOptions
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Stack
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides being an activity, it listens for network changes, Boolean callbacks (onResult pops a
 * screen), touches, Play install states and swipes. It is also its own CoroutineScope, running on
 * Main under job.
 */
class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener,BooleanCallback,
    View.OnTouchListener,  InstallStateUpdatedListener,SwipeNavigationTouchListener.SwipeListener,CoroutineScope {

    /**
     * Despite its name, it is the once-only guard of showLaunchTooltips: the first call sets it,
     * so the launch tooltips are considered at most once per activity instance.
     */
    private var backPressed = false
    private var carouselShown = false
    /**
     * Holds constraintLayout1's measured height, taken when the header starts to collapse.
     * showHeaderAnimated animates back to this value and then switches the height to WRAP_CONTENT.
     */
    private var currentTabIndex: Int = 0
    private var cachedMenuId: Int? = null
    private var cachedTabId: Int? = null
    /**
     * A public flag, read back through getNetworkRestored.
     */
    var isTabChangeEnabled = false
    private var tabIndex: Int? = null
    private var bottomTabIndex: Int? = null
    /**
     * While true, onConnectionChanged returns at once. onCreate sets it to false.
     */
    private var isBackgrounded = false
    private var pendingCount: Int? = null
    /**
     * Set through setSearchMode and cleared in every onPause.
     */
    private var isSearchMode = false
    private var cachedLoadId: Int? = null
    private var badgeCount: Int? = null
    private var cachedPageId: Int? = null
    private var cachedScreenId: Int? = null
    /**
     * The loop flag of the current sound, copied from playSound's shouldLoop.
     */
    private var isDrawerTransition: Boolean = false
    /**
     * Set by stopSound when it stops a playing sound as part of a back navigation. The next
     * onResume then calls showContentView, and the next playSound clears the flag.
     */
    private var isBackNavigating: Boolean = false
    /**
     * At most one player exists: playSound releases the previous one before creating another, and
     * stopSound releases it and sets this to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created on the first onResume and reused afterwards. It is registered on every resume and
     * unregistered on every pause.
     */
    private var connectivityReceiver: NetworkConnectionBroadcastReceiver? = null
    private var currentScreenName: String? = null
    private var fragmentCount: Int = 0
    /**
     * Written by setRefreshing, and set to true when clearFragmentStack removes the last screen.
     * Read back through getCartVisible.
     */
    private var cartVisible: Boolean = false
    /**
     * The native home fragment, created once in init. initNewHomeScreen falls back to it when the
     * deeplink table has no dashboard entry.
     */
    private var homeFragment: DashboardFragment? = null
    private var isReady: Boolean = false
    /**
     * Created once in init and made the current fragment before any screen is stacked.
     */
    private var defaultFragment: BurgerMenuFragment? = null
    /**
     * The screen that receives forwarded activity results and permission results and that decides
     * back handling. Every stack operation sets it to the new top.
     */
    private var currentFragment: Fragment?=null
    /**
     * The drawer menu fragment. initLeftMenu replaces it with a new instance, and init calls
     * refreshMenu on it whenever the bottom-navigation or burger-menu config file is stored again.
     */
    var bannerManager: BurgerMenuFragment? = null
    /**
     * Set through setWebViewOpen and cleared by showFragment. While true,
     * updateBottomNavVisibility(String) does not slide the bottom bar in or out.
     */
    private var isAnimating: Boolean = false
    /**
     * Looked up by id in init and null before that, which is why callers reach it with safe calls.
     */
    private var bottomNavigationView: CustomBottomNavigationView? = null
    /**
     * Looked up by the tab_fragment id in init. Other classes can read it, but only this class
     * sets it.
     */
    var dashBoardTabFragment: DashBoardTabFragment? = null
        private set
    /**
     * If it is non-null, onDestroy unregisters it and clears it.
     */
    private var appUpdateReceiver: BroadcastReceiver? = null
    /**
     * Set through setFromDeepLink and reset to false once navigateBackToBurgerMenu has brought a
     * web page back on top.
     */
    private var isContentLoaded: Boolean = false
    /**
     * The intent the activity was created with, stored in onCreate.
     */
    private var launchIntent: Intent? = null
    private var isExitPending: Boolean = false
    /**
     * Created on the first permission result, using the activity from BaseActivity, and reused for
     * later results.
     */
    private var adHelper: PermissionHandler? = null
    /**
     * Read by the scroll-driven bottom-bar logic; while it is true, no slide animation starts.
     */
    private var isKeyboardShown: Boolean = false
    /**
     * Set to the activity itself in onCreate and used as the context for preference reads.
     * onDialogDismissClicked casts it back to DashboardActivity, which relies on that assignment.
     */
    private var appContext: Context? = null
    private var isLoggedIn: Boolean = false
    /**
     * True only when the stored launch count was 0 in onCreate, that is, on the first launch. Read
     * through getScannerOpened.
     */
    private var isBackPressed: Boolean = false
    /**
     * Set through setWebViewLoaded. On the virtual queue screen, true turns a back press into a
     * step back instead of closing the task. In checkSessionAndLoad, true skips the queue screens
     * and goes home.
     */
    private var dialogShowing: Boolean = false
    private var fullScreen: Boolean = false
    private var shouldPause: Boolean = false
    /**
     * Written by setHeaderVisible and updateHeaderTitle.
     */
    private var isHeaderVisible: Boolean = false
    private var isTooltipShown: Boolean = false

    /**
     * Parent job of coroutineContext, so coroutines started with this activity's launch, as in
     * replayLaunchDeeplink, are its children.
     */
    private val job = Job()

    /**
     * Resolved lazily, on first use, from the activity's ViewModel store, so the activity is
     * attached by the time it is read.
     */
    private val bnbViewModel: BottomNavigationViewModel by lazy {
        ViewModelProviders.of(this@DashboardActivity).get(BottomNavigationViewModel::class.java)
    }

    /** The TAG for logging purpose. */
    private val logTag = DashboardActivity::class.java.simpleName

    /**
     * Activity-scoped and created on first use. onCreate binds it into the layout and initializes
     * it. onStart initializes it again when the network flag is set.
     */
    val dashboardViewModel: DashboardActivityViewModel by lazy {
        ViewModelProvider(this)[DashboardActivityViewModel::class.java]
    }

    /**
     * binding object used to reference ui elements
     */
    lateinit var dashboardActivityBinding: DashboardActivityBinding

    /**
     * True from onResume to onPause.
     */
    private var active = true

    /**
     * includedBinding2!! throws if the include is absent, and the result is cached after the first
     * read, which must come after dashboardActivityBinding is set.
     */
    val toolbarBinding: DashboardBinding by lazy { dashboardActivityBinding.includedBinding2!!.includedActionBar }

    /**
     * The included no-internet bar: onNetworkUnavailable shows it, and onConnectionChanged hides
     * it when the connection returns.
     */
    private val snackbarBinding: NoInternetBinding by lazy {
        dashboardActivityBinding.includedBinding
    }

    /**
     * The navigation drawer include, returned by getNavigationBinding. Like toolbarBinding, it
     * needs dashboardActivityBinding to be set and includedBinding2 to be present.
     */
    private val headerPrepaidBinding: AccountServiceBaseBinding by lazy { dashboardActivityBinding.includedBinding2!!.includedNavDrawer }

    /**
     * Starts true. showFragment sets it to false when it adds a screen over an existing one, and
     * setFirstLaunch can change it.
     */
    private var isFirstLoad = true

    /**
     * The top element is the visible screen; screens below it are hidden, not removed. Index i
     * here and index i in commonBeanStack describe the same screen, so pushes and pops go to both
     * stacks; goBack is the exception, since it keeps the last bean.
     */
    val fragmentStack: Stack<Fragment> by lazy {
        Stack<Fragment>()
    }

    /**
     * The menu bean of each stacked screen. The top bean feeds showCommonBean, header resets and
     * bottom-bar visibility. lastElement on an empty stack throws EmptyStackException, which most
     * callers catch and log.
     */
    val commonBeanStack: Stack<CommonBean> by lazy {
        Stack<CommonBean>()
    }

    /**
     * request code used to start the activity
     */
    private val requestCode2 = 1002

    /**
     * linearLayout3, the container returned by getMenuContainer. updateTabLayouts shows it for tab
     * 1, and openJioAppContainer and showContentView hide it directly.
     */
    private val loadingSection: LinearLayout by lazy {
       dashboardActivityBinding.linearLayout3
    }

    /**
     * linearLayout2, the container returned by getSearchContainer; updateTabLayouts shows it only
     * for tab 2.
     */
    private val bannerSection: LinearLayout by lazy {
        dashboardActivityBinding.linearLayout2
    }

    private val REQUEST_CODE1 = 2084

    /**
     * Created on first use. onCreate registers this activity as its install-state listener, and
     * onDestroy unregisters it.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    private var showHeaderPanel = true

    /**
     * The URL set through setCurrentUrl. openMyOrders resolves it to a deeplink menu, and
     * handleBackPress, navigateBack and openMyOrders reset it to empty.
     */
    private var cartUrl = ""

    // The header's state: 1 expanded (as it starts), 0 once a collapse has ended (setCartCount).
    private var retryCount = 1

    private var mNavigationListener:SwipeNavigationTouchListener.SwipeListener=this
    private var isInitialized: Boolean = true

    /**
     * How far frameLayout2 moves right on collapse and back on expand: the header layout width
     * less 10.5 px. It is read once, at the first collapse, and stays fixed after that; for
     * example, a header 360 px wide gives 349.5.
     */
    private val bannerHeight: Float by lazy {
        toolbarBinding.headerLayout.width - 10.5f
    }

    /**
     * How far frameLayout2 moves up on collapse and down on expand: relativeLayout1's height less
     * 8 px, fixed at first use. For example, a height of 120 px gives 112.
     */
    private val showInput: Float by lazy {
        dashboardActivityBinding.relativeLayout1.height.toFloat() - 8
    }

    /**
     * Kept by checkPermissionAndDownload and setDownloadUrl so that the download can start once
     * storage permission 113 is granted.
     */
    private var pendingUrl: String = ""
    private var contentType: String = ""

    /**
     * Listens for SDK_EVENT_ACTION. onCreate registers it as not exported, and onDestroy removes
     * it through unregisterNetworkReceiver. Only a "data" extra equal to "sdk-exit-new", ignoring
     * case, reacts; any other extra, or none, is ignored.
     */
    private val lifecycleListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(pContext: Context, pIntent: Intent) {
            val sdkEventData = pIntent.getStringExtra("data")
            if (sdkEventData != null && sdkEventData.equals("sdk-exit-new", ignoreCase = true)) {
                resetToHome()
            }
        }
    }

    /**
     * Builds the home page URL. Flavors other than prod get the relative path alone. Prod puts
     * CacheFileStore.getApiUrl() in front, and if that throws it uses a fixed absolute address.
     * openJioAppContainer uses the result for its fallback home bean.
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
            // Reached only when reading the flavor or the API URL threw. Here too, only prod
            // replaces the relative default.
            val flavor = BuildConfig.FLAVOR
            if (flavor == "prod") {
                result = "https://portal.example/govinda/dashboard?accesstype=mobile"
            }
        }
        AppLogger.logDebug("AppLog", "homeUrl : $result")
        return result
    }

    /**
     * lastOrNull scans from the top of the stack, so the web fragment nearest the visible screen
     * wins, even when native screens sit above it. Returns null when no web fragment is stacked.
     */
    private fun findBurgerMenuFragment(): BurgerMenuWebViewFragment? {
        return fragmentStack.lastOrNull { it is BurgerMenuWebViewFragment }
                as? BurgerMenuWebViewFragment
    }

    /**
     * Shows the header tooltip on imageView5. Its text is headerToolTipText, translated with the
     * optional headerToolTipTextId, and its duration is headerToolTipVisibilityDuration, or 0 when
     * that key is absent. A missing headerToolTipText throws JSONException, and a duration that is
     * not an Int throws ClassCastException because of the cast.
     */
    @Throws(JSONException::class)
    private fun headerToolTipVisible(messageJson: JSONObject) {

        var headerMessageFont: Typeface? = null
        // Resources.getFont exists only from API 26, so older devices pass null as the typeface.
        if (Build.VERSION.SDK_INT >= 26) {
            headerMessageFont = resources.getFont(R.font.jio_type_medium)
        }
        val tooltip = Tooltip.Builder(this)
            .anchor(dashboardActivityBinding.imageView5, 0, 0, false)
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
                dashboardActivityBinding.imageView5,
                Tooltip.Gravity.BOTTOM,
                true
            )
        // Dismiss the tooltip once the header container gets hidden
        dashboardActivityBinding.frameLayout1.viewTreeObserver.addOnGlobalLayoutListener {
            // This listener stays attached, so it checks frameLayout1 on every later global layout
            // pass of that view tree.
            if (dashboardActivityBinding.frameLayout1.visibility == View.GONE) tooltip.dismiss()
        }
    }

    /**
     * Opens the sign-in screen: the deeplink table's entry when there is one, otherwise a bean
     * that createCallActionBean builds with the same tag. Navigation goes through getActivity cast
     * to DashboardActivity, so it is skipped if that cast fails. Any exception is logged.
     */
    private fun openSignInDeeplink() {
        try {
            val menuInfo = DeeplinkHandler.getInstance().getDeeplinkMenu("ttd_sign_in")
                ?: createCallActionBean("ttd_sign_in")
            (menuInfo as? CommonBean)?.let { info ->
                (getActivity() as? DashboardActivity)?.dashboardViewModel?.navigateTo(info)
            }

            // The isInitialized check lets this run before onCreate has set the binding, without
            // an UninitializedPropertyAccessException.
            if (this::dashboardActivityBinding.isInitialized) dashboardActivityBinding.frameLayout6.visibility = View.GONE
        }
        catch (e: Exception)
        {
            ExceptionLogger.logException(e)
        }
    }

    private fun openDeeplinkForScreen(screenType: Int)
    {
        try {

            // Maps the stored show-queue code to a screen: 2 opens the curtain screen and any
            // other value the virtual queue screen. For example, code 1 opens the virtual queue
            // screen. checkSessionAndLoad passes only non-zero codes.
            val menuTag = if (screenType == 2)
                "ttd_curtain_screen"
            else
                "ttd_virtual_queue_screen"

            val menuInfo = DeeplinkHandler.getInstance().getDeeplinkMenu(menuTag)
                ?: createCallActionBean(menuTag)
            (menuInfo as? CommonBean)?.let { info ->
                (getActivity() as? DashboardActivity)?.dashboardViewModel?.navigateTo(info) }

            if (this::dashboardActivityBinding.isInitialized) dashboardActivityBinding.frameLayout6.visibility = View.GONE
        }
        catch (e: Exception)
        {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Same building as headerToolTipVisible, but with the bottom* keys, anchored on the fab above
     * it (Gravity TOP) and without a layout position. The same JSONException and cast rules apply
     * to its keys.
     */
    @Throws(JSONException::class)
    private fun fabToolTipVisible(messageJson: JSONObject) {
        var headerMessageFont: Typeface? = null
        if (Build.VERSION.SDK_INT >= 26) {
            headerMessageFont = resources.getFont(R.font.jio_type_medium)
        }
        Tooltip.Builder(this)
            .anchor(dashboardActivityBinding.fab, 0, 0, false)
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
                runOnUiThread { dashboardActivityBinding.fab.hide() }
            }
            .doOnFailure { }.doOnShown { }
            .show(
                dashboardActivityBinding.fab,
                Tooltip.Gravity.TOP,
                true
            )
    }


    // Visibilities saved while the header is collapsed, restored when it expands again
    private var savedHeaderStartVisibility: Int? = null
    private var savedHeaderActionFrameVisibility: Int? = null
    private var savedHeaderActionImageVisibility: Int? = null
    private var savedHeaderDividerVisibility: Int? = null
    private var savedHeaderEndImageVisibility: Int? = null
    /**
     * Header start, action frame, action image, divider and end image are saved when the collapse
     * starts and restored when the expand ends. The other four are saved when the collapse ends
     * and restored when the expand starts. All of them stay null until the first collapse.
     */
    private var savedExpandedLayoutVisibility: Int? = null
    private var savedCollapsedLayoutVisibility: Int? = null
    private var savedTitleVisibility: Int? = null
    private var savedHeaderLogoVisibility: Int? = null
    /**
     * Despite its name, true only between the start and end callbacks of a header collapse or
     * expand.
     */
    private var isResumed = false
    /**
     * While true, onSwipeUp and onSwipeDown leave the header as it is.
     */
    var headerCollapsed: Boolean = false
    /**
     * True while slideInView's animation runs.
     */
    private var isSlideInAnimating = false
    /**
     * True while slideOutView's animation runs.
     */
    private var isSlideOutAnimating = false
    private var backPressed2: Boolean = false
    private var refreshPending = false
    private var activityContext: Context? = null
    /**
     * onActivityResult with this code, and with data present, only queries the overlay permission.
     */
    private val appUpdateRequestCode = 1000
    private var cachedSectionId: Int? = null
    private var cachedItemId: Int? = null
    /**
     * Read from the show_carousal preference in onCreate and on every onResume. When true, a
     * signed-out user starts on the carousel instead of home. setBackPressHandled also writes it.
     */
    private var showCarousel = false
    private var firstIntValue: Int?=null
    private var secondIntValue: Int?=null
    private var thirdIntValue: Int?=null
    private var fourthIntValue: Int?=null
    private var resumed: Boolean = false
    private var navigationListener: SwipeNavigationTouchListener.SwipeListener = this
    /**
     * Request code that openPlayStore uses. A result for it, with data, triggers a network check.
     */
    private val headerRequestCode = 0
    private var isHomeVisible = false
    private var isNetworkView = false
    /**
     * Set when the connection drops, so that a repeated offline event does not call stopLoading
     * again. Cleared when the connection returns.
     */
    private var isCachingComplete = false
	private var screenName: String? = null
	private var menuId: Int? = null
	private var pageId: Int? = null
	private val TAG = DashboardActivity::class.java.simpleName
    private var updateDownloading: Boolean = false
    private var inAppUpdateSetting = false
    private var isHandled = false

	/**
	 * Emptied on every onCreate.
	 */
	var pendingStrings: MutableList<String> = ArrayList()

    /**
     * Lays out the update dialog's footer. The flag is updateTypeImmediate, passed on by
     * showUpgradeDialog. "0", ignoring case, gives two weighted slots and a visible cancel button
     * that dismisses the dialog. Any other value, including null, gives one slot with cancel
     * hidden, so "1" leaves only the update button.
     */
    private fun setupUpdateDialogButtons(dialog: Dialog, isDownloadMandatory: String?, llBottom: LinearLayout) {
        (dialog.findViewById<View>(R.id.rl_view_more) as RelativeLayout).visibility = View.GONE
        val cancelLayout = dialog.findViewById<View>(R.id.rl_cancle) as RelativeLayout
        if (isDownloadMandatory != null && isDownloadMandatory.equals("0", ignoreCase = true)) {
            AppLogger.logDebug("HomeActivityNew : ", "lsIsDownloadMandatory = NO is called : ")
            llBottom.weightSum = 2.0f
            cancelLayout.visibility = View.VISIBLE
            cancelLayout.setOnClickListener { onDialogDismissClicked(dialog, it) }
        } else {
            AppLogger.logDebug("HomeActivityNew : ", "lsIsDownloadMandatory = yes is called : ")
            llBottom.weightSum = 1.0f
            cancelLayout.visibility = View.GONE
        }
    }

    /**
     * Closes the keyboard, then leaves according to the visible fragment. If AppUtils.hideKeyboardFromView
     * throws, the InputMethodManager is tried directly. A failure there is only logged, and the
     * back handling still goes on.
     */
    private fun handleBackPress() {
        try {
            AppUtils.hideKeyboardFromView(getCurrentActivity(), window.decorView.rootView)
        } catch (exp: Exception) {
            try {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
        cartUrl = ""
        // Each branch leaves or steps back. The login and curtain screens close the whole task
        // with finishAffinity, and so does the virtual queue screen unless dialogShowing is set.
        // Web fragments and every other screen go through finishOnError, which passes the top
        // screen to the view model's back handling.
        when(currentFragment){
            is BurgerMenuWebViewFragment ->{
                finishOnError(true)
            }
            is LoginScreenFragment -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity() else finish()
            }
            is VirtualQueueFragment -> {
                // With dialogShowing set, the virtual queue screen steps back like a web page
                // instead of closing the task.
                if (!dialogShowing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity() else finish()
                } else {
                    finishOnError(true)
                }
            }
            is CurtainFragment -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity() else finish()
            }
            else -> {
                finishOnError(true)
            }
        }
        AppConstants.firstRunFlag = false

        // Only when the root screen alone remains is the remembered pending action dropped, so
        // that it is not replayed.
        if(fragmentStack?.size == 1)
        {
            DashboardActionHandler.pendingAction = null
        }
    }

    /**
     * Cancel of an optional update. setHeaderEnabled(true) in showUpgradeDialog blocks
     * refreshCartData, so the flag is cleared before the banner check runs, which is what
     * checkForAppUpdate does when no dialog is needed.
     */
    private fun onDialogDismissClicked(dialog: Dialog, it: View) {
        dialog.dismiss()
        (getAppContext() as DashboardActivity).dashboardViewModel.setHeaderEnabled(false)
        refreshCartData(true)
    }

    /**
     * Collapses the header: the logo frame moves into the toolbar while the header container shrinks.
     */
    private fun hideHeaderAnimated() {
        // The start callback saves and hides the header's side views. The end callback swaps the
        // toolbar to its collapsed layout and records the collapsed state. Each callback has its
        // own try, so a failure partway leaves the later views as they were.
        val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                try {

                    isResumed = true
                    val screenDensity: Float = this@DashboardActivity.resources.displayMetrics.density
                    // Fixes the title's minimum width to the expanded layout's width less 12 dp,
                    // so it does not shrink while the side views go. For example, density 3 and a
                    // width of 900 px give 864.
                    dashboardActivityBinding.textView.setMinimumWidth(toolbarBinding.expandedLayout.width - (screenDensity * 12).toInt())
                    val tv = dashboardActivityBinding.textView
                    val params = tv.layoutParams as TableRow.LayoutParams
                    // A weight that is not positive takes textView out of the row's sharing of
                    // extra space while the header is collapsed; showHeaderAnimated sets it back
                    // to 1.
                    params.weight = -1.0f
                    tv.layoutParams = params
                    savedHeaderStartVisibility = dashboardActivityBinding.view2.visibility
                    savedHeaderActionFrameVisibility = dashboardActivityBinding.cardView.visibility
                    savedHeaderActionImageVisibility = dashboardActivityBinding.imageView1.visibility
                    savedHeaderDividerVisibility = dashboardActivityBinding.view3.visibility
                    savedHeaderEndImageVisibility = dashboardActivityBinding.imageView2.visibility

                    dashboardActivityBinding.view2.visibility = View.GONE
                    dashboardActivityBinding.cardView.visibility = View.GONE
                    dashboardActivityBinding.imageView1.visibility = View.GONE
                    dashboardActivityBinding.view3.visibility = View.GONE
                    dashboardActivityBinding.imageView2.visibility = View.GONE

                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    savedExpandedLayoutVisibility = toolbarBinding.expandedLayout.visibility
                    savedCollapsedLayoutVisibility = toolbarBinding.collapsedLayout.visibility
                    savedTitleVisibility = toolbarBinding.titleText.visibility
                    savedHeaderLogoVisibility = dashboardActivityBinding.frameLayout2.visibility

                    toolbarBinding.expandedLayout.visibility = View.GONE
                    toolbarBinding.collapsedLayout.visibility = View.VISIBLE
                    toolbarBinding.titleText.visibility = View.VISIBLE
                    dashboardActivityBinding.frameLayout2.visibility = View.GONE
                    toolbarBinding.subHeaderView.visibility = View.GONE
                    // Records the collapsed state: from now on onSwipeUp does nothing, and
                    // onBackPressed restores the header instead of leaving.
                    setCartCount(0)
                    isResumed = false
                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
        val animationDuration: Long = 350
        val heightAnim: ValueAnimator

        try {
            // Both animations run together for 350 ms: frameLayout2 moves right by bannerHeight
            // and up by showInput while the container shrinks.
            dashboardActivityBinding.frameLayout2.animate()
                .xBy(bannerHeight)
                .yBy(-showInput)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(animatorListener)
                .start()

            // The expanded height is stored before it changes, as the target of the next expand.
            currentTabIndex = dashboardActivityBinding.constraintLayout1.measuredHeight
            // Shrinks constraintLayout1 from its current height to view1's height, setting its
            // layout params on each frame.
            heightAnim = ValueAnimator.ofInt(currentTabIndex, dashboardActivityBinding.view1.measuredHeight).setDuration(animationDuration)
            heightAnim.addUpdateListener {
                val layoutParams = dashboardActivityBinding.constraintLayout1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                dashboardActivityBinding.constraintLayout1.layoutParams = layoutParams
            }

            heightAnim.start()
        } catch (exp: java.lang.Exception){
            ExceptionLogger.logException(exp)
        }

    }

    /**
     * The snackbar's RESTART action. completeUpdate installs the downloaded flexible update, and
     * the app restarts.
     */
    private fun onCompleteUpdateClicked(view: View) {
        appUpdateManager.completeUpdate()
    }

    /**
     * Expands the header again and restores the visibilities saved while collapsing.
     */
    private fun showHeaderAnimated(noAnimaition: Boolean = false) {
        val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                try {
                    isResumed = true
                    // These !! throw if no collapse has saved the values yet. The catch logs it,
                    // and the remaining restores in this callback are skipped.
                    toolbarBinding.expandedLayout.visibility = savedExpandedLayoutVisibility!!
                    toolbarBinding.collapsedLayout.visibility = savedCollapsedLayoutVisibility!!
                    toolbarBinding.titleText.visibility = savedTitleVisibility!!
                    dashboardActivityBinding.frameLayout2.visibility = savedHeaderLogoVisibility!!
                    toolbarBinding.subHeaderView.visibility = View.VISIBLE

                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    dashboardActivityBinding.view2.visibility = savedHeaderStartVisibility!!
                    dashboardActivityBinding.cardView.visibility = savedHeaderActionFrameVisibility!!
                    dashboardActivityBinding.imageView1.visibility = savedHeaderActionImageVisibility!!
                    dashboardActivityBinding.view3.visibility = savedHeaderDividerVisibility!!
                    dashboardActivityBinding.imageView2.visibility = savedHeaderEndImageVisibility!!
                    val tv = dashboardActivityBinding.textView
                    val params = tv.layoutParams as TableRow.LayoutParams
                    params.weight = 1.0f
                    tv.layoutParams = params

                    // Records the expanded state, so onSwipeDown does nothing until the next
                    // collapse.
                    setCartCount(1)
                    isResumed = false

                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
        val heightAnim: ValueAnimator
        // noAnimaition only shortens both animations to 100 ms.
        val animationDuration: Long = if (noAnimaition) 100 else 350
        try {
            // Grows constraintLayout1 from view1's height back to the height saved at collapse.
            // Its end listener then switches to WRAP_CONTENT so that later content can resize the
            // container.
            heightAnim = ValueAnimator.ofInt(dashboardActivityBinding.view1.measuredHeight, currentTabIndex).setDuration(animationDuration)
            heightAnim.addUpdateListener {
                val layoutParams = dashboardActivityBinding.constraintLayout1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                dashboardActivityBinding.constraintLayout1.setLayoutParams(layoutParams)
            }
            heightAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    val layoutParams = dashboardActivityBinding.constraintLayout1.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    dashboardActivityBinding.constraintLayout1.setLayoutParams(layoutParams)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            heightAnim.start()

            dashboardActivityBinding.frameLayout2.animate()
                .xBy(-bannerHeight)
                .yBy(showInput)
                .setDuration(animationDuration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(animatorListener)
                .start()
        } catch (exp: java.lang.Exception){
            ExceptionLogger.logException(exp)
        }

    }

    /**
     * Builds a T001 "relaunch" deeplink bean and hands it to a TypedRequestThread, started with
     * start(). onCreate calls it once. A failure while starting the thread is only logged.
     */
    private fun sendRelaunchDeeplink() {
        val commonBean: CommonBean = MenuBean()
        commonBean.actionTag = "T001"
        commonBean.callActionLink = "relaunch"
        commonBean.commonActionURL = "relaunch"
        try {
            TypedRequestThread(commonBean, "type_deeplink").start()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Chooses the first screen, after init or after clearFragmentStack has emptied the stacks. The
     * view-model setup and the banner check run first, in their own try, so their failure does not
     * block the choice. A user counts as signed out only when both stored ids are empty; with
     * either id present, the user is treated as signed in.
     */
    private fun checkSessionAndLoad() {
        try {
            dashboardViewModel.initViews()
            refreshCartData(true)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        try {
            val deeplinkCode = CacheFileStore.getShowQueue()
            val customerId: String = OverlayPrefs.getString(appContext, "jiomart_customer_id", "")
            val sessionId: String = OverlayPrefs.getString(appContext, "jiomart_user_session_id", "")
            // No stored customer and session id: the user is not signed in
            if (customerId.isEmpty() && sessionId.isEmpty()) {
                // Marks guest mode. loadCartCount compares this tag with gestureTagSecondary and
                // sends userid "0" when they are equal.
                AppConstants.gestureTagPrimary = AppConstants.gestureTagSecondary
                if (deeplinkCode == 0 || dialogShowing) {
                    // A guest who has not left the introduction carousel (show_carousal) starts on it;
                    // its Skip and Done clear showCarousel and come back here for home.
                    if (showCarousel) dashboardViewModel.navigateTo(createCallActionBean("ttd_carousel_screen")) else initNewHomeScreen()
                    return
                }
                (getCurrentActivity() as DashboardActivity).openDeeplinkForScreen(deeplinkCode)
            } else {
                // Marks the signed-in mode that loadCartCount reads.
                AppConstants.gestureTagPrimary = AppConstants.logTag
                if (deeplinkCode == 0 || dialogShowing) {
                    dashboardViewModel.createCart()
                    initNewHomeScreen()
                    return
                }
                (getCurrentActivity() as DashboardActivity).openDeeplinkForScreen(deeplinkCode)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Decides at most one launch tooltip, from the mic-icon config and the stored launch count.
     * onCreate has already incremented the count, so the first launch counts as 1. When the header
     * rules match and its text is non-empty, the method returns even if the header tooltip does
     * not show because home is not on top, so the bottom tooltip is not tried.
     */
    private fun showLaunchTooltips() {
        val launchCount = OverlayPrefs.getLong(this, "appLaunchCount", 0).toInt()
        if (!backPressed) {
            backPressed = true
            val resultdetails = dashboardViewModel?.getMicIconData()

            // ---------- TOP (HEADER) TOOLTIP FRAGMENT ----------
            resultdetails?.let {
                val toolbarLayout = dashboardActivityBinding?.frameLayout1
                val isToolbarVisible = toolbarLayout?.visibility == View.VISIBLE
              if(isToolbarVisible &&  it.has("headerToolTipVisibility") && it.get("headerToolTipVisibility") == 1 && it.has("headerToolTipVisibilityCount") && it.has("headerToolTipVisibilityCondition")){
                    val headerToolTipCount = it.get("headerToolTipVisibilityCount") as Int
                    val headerToolTipCondition = it.get("headerToolTipVisibilityCondition") as Int
                    // The header tooltip shows on launch 1 and on every multiple of the condition,
                    // up to count times condition. For example, count 3 and condition 2 show it on
                    // launches 1, 2, 4 and 6.
                    if (launchCount <= (headerToolTipCount * headerToolTipCondition) &&
                        (launchCount == 1 || (launchCount % headerToolTipCondition == 0))
                    ) {
                        if (it.has("headerToolTipText")) {
                            val headerText = it.get("headerToolTipText") as String
                            if (!TextUtils.isEmpty(headerText)) {
                                if (currentFragment is BurgerMenuWebViewFragment) {
                                    val commonBeans = commonBeanStack
                                    if (!commonBeans.isEmpty() && commonBeans.lastElement().callActionLink.equals("dashboard")) {
                                        headerToolTipVisible(it)
                                    }
                                }
                                return
                            }
                        }
                    }
                }
                // ---------- BOTTOM TOOLTIP FRAGMENT ----------
                if (it.has("visibility") && it.get("visibility") == 1 && it.has("bottomMicIconVisibilityCount") && it.has("bottomMicIconVisibilityCondition")) {
                    val bottomToolTipCount = it.get("bottomMicIconVisibilityCount") as Int
                    val bottomToolTipCondition = it.get("bottomMicIconVisibilityCondition") as Int
                    // The bottom rule uses launch 2 where the header rule uses 1. For example,
                    // count 2 and condition 3 show it on launches 2, 3 and 6.
                    if (launchCount <= (bottomToolTipCount * bottomToolTipCondition) &&
                        (launchCount == 2 || (launchCount % bottomToolTipCondition == 0))
                    ) {
                        val that = this
                        // The fab is shown first and the tooltip is tried half a second later, so
                        // the fab has time to appear before the visibility check.
                        this.runOnUiThread { showBottomTooltip(that) }
                        Handler().postDelayed({ showBottomToolTipAfterDelay(it,that) }, 500)
                    }
                }
            }
        }
    }

    private fun showBottomTooltip(that: DashboardActivity) {
        that.dashboardActivityBinding.fab.show()
    }

    /**
     * Shows the fab tooltip only if bottomToolTipVisibility is 1, the text is non-empty, the fab
     * is visible, and home (a web fragment whose top bean links to "dashboard") is current. These
     * are checked after the delay, so navigating away in the meantime suppresses the tooltip.
     */
    private fun showBottomToolTipAfterDelay(it: JSONObject,that: DashboardActivity) {
        if (it.has("bottomToolTipVisibility")) {
            val visibility = it.get("bottomToolTipVisibility")
            if (visibility == 1) {
                if (it.has("bottomToolTipText")) {
                    val title = it.get("bottomToolTipText") as String
                    val isFab =
                        that.dashboardActivityBinding.fab.visibility == View.VISIBLE
                    if (!TextUtils.isEmpty(title) && isFab && that.getCurrentFragment() is BurgerMenuWebViewFragment) {
                        val commonBeans = that.commonBeanStack
                        if (!commonBeans.isEmpty() && commonBeans.lastElement().callActionLink.equals("dashboard")) {
                            that.fabToolTipVisible(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays the slide-down animation over 600 ms. The view is set GONE when the animation starts
     * and again when it ends, and isSlideOutAnimating is true in between.
     */
    private fun slideOutView(view: View) {
        try {
            val translate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_down)
            translate.duration = 600 // Animation duration in milliseconds
            translate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isSlideOutAnimating = true
                    view.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isSlideOutAnimating = false
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            view.startAnimation(translate)
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Plays the slide-up animation over 600 ms. goneView becomes VISIBLE only when the animation
     * ends, so it stays GONE while it slides.
     */
    private fun slideInView(goneView: View) {
        try {
            val translate = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up)
            translate.duration = 600 // Animation duration in milliseconds
            translate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isSlideInAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isSlideInAnimating = false
                    goneView.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            goneView.startAnimation(translate)
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Starts a Play update of the stored type: 1 is immediate and 0 is flexible, each only if Play
     * allows that type. Request code 11 brings the result back to onActivityResult. When no update
     * is available, or the stored type is any other value, only the update status is saved as
     * done.
     */
    private fun handleAppUpdateInfo(activity: DashboardActivity, info: AppUpdateInfo) {
        if ((PreferenceStore.getMyjioUpdateType(activity.getActivity()) == 0 ||
                PreferenceStore.getMyjioUpdateType(activity.getActivity()) == 1)
            && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        ) {
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                PreferenceStore.getMyjioUpdateType(activity.getActivity()) == 1
            ) {
                activity.appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.IMMEDIATE,
                    activity.getActivity()!!,
                    11
                )
            }

            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                PreferenceStore.getMyjioUpdateType(activity.getActivity()) == 0
            ) {
                activity.appUpdateManager.startUpdateFlowForResult(
                    info,
                    AppUpdateType.FLEXIBLE,
                    activity.getActivity()!!,
                    11
                )
            }
        } else {
            PreferenceStore.saveMyjioUpdateStatus(activity.getActivity(), true)
        }
    }

    // update type imm
    private fun startImmediateUpdate(activity: DashboardActivity, info: AppUpdateInfo) {
        // Resumes an immediate update that is already in progress, for example after the user left
        // its screen.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            activity.appUpdateManager.startUpdateFlowForResult(
                info,
                AppUpdateType.IMMEDIATE,
                activity,
                11
            )
        }
    }

    // update type flex
    private fun startFlexibleUpdate(activity: DashboardActivity, info: AppUpdateInfo) {
        // Resumes a flexible update that is already in progress.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            activity.appUpdateManager.startUpdateFlowForResult(
                info,
                AppUpdateType.FLEXIBLE,
                activity,
                11
            )
        }
    }

    /**
     * A flexible update that finished downloading while no listener saw it gets the restart
     * snackbar.
     */
    private fun handleUpdateDownloaded(activity: DashboardActivity, info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar()
        }
    }

    /**
     * Asks AppHelper to sync the bottom-navigation and common-contents config files. A failure is
     * logged.
     */
    private fun logBottomNavEvents() {
        try {
            AppHelper.syncConfigFile("TtdBottomNavigationBarV1")
            AppHelper.syncConfigFile("TtdCommonContentsV1")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Fetches the pin-code response on IO and hands it to handleAvailableVerticals on Main. The
     * scope is created for each call and is separate from the activity's job.
     */
    fun getAvailableVerticalsByApi() {
        CoroutineScope(Dispatchers.IO).launch {

            val response =
                async { fetchPinCodeResponse() }
            var verticals = response.await()

            withContext(Dispatchers.Main) {
                handleAvailableVerticals(verticals)
            }
        }
    }

    /**
     * The badge copies badgeIcon's visibility. A count of zero or below hides the badge and
     * leaves the badge text unchanged.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            toolbarBinding.badgeText.text = count.toString()
            toolbarBinding.badgeText.visibility = toolbarBinding.badgeIcon.visibility
        }else{
            hideBadgeCount()
        }
    }

    /**
     * Hides the cart count badge, for an empty or missing cart.
     */
    fun hideBadgeCount() {
        toolbarBinding.badgeText.visibility = View.GONE
    }

    /**
     * Observes the bottom-navigation LiveData for serviceType and appVersion. On each emission it
     * fills the bottom bar (when the converted list is non-empty), the tab strip's items and the
     * essentials. When editSelected is set, s is cast to CommonBean and opened. Tab clicks are
     * enabled again after every emission, even when it fails.
     */
    fun fetchBnbData(
        serviceType: String,
        appVersion: String,
        editSelected: Boolean,
        s: Any?,
        isBackPressed: Boolean
    ) {
        try {
            AppLogger.logDebug("getBnbData", "getBnbDataBefore")
            val data = bnbViewModel.fetchBottomNavigation(serviceType,appVersion)
            data.observe(this, Observer { bean ->
                AppLogger.logDebug("getBnbData", "getBnbData=" + BnbManager.getOrCreate().toViewContentList(bean)?.size)
                try {

                    val viewContents = BnbManager.getOrCreate().toViewContentList(bean)
                    if(viewContents?.isNotEmpty() == true){
                        // These !! throw if the bar has not been found yet or if any of the bean's
                        // action lists is null. The catch logs it and still enables tab clicks.
                        getBottomNavigationView()!!.setBnbData(viewContents,bean!!.bnbVisibleAction!!.toList(),bean.bnbDefaultMap!!.toList(),bean.bnbGoneAction!!.toList(),bean.bnbEqualCheckAction!!.toList())
                        getBottomNavigationView()!!.refreshNavigation()
                    }
                    // The tab strip and its "more" dialog read their items from the same file.
                    bean?.scrollHeaderContent?.let {
                        dashBoardTabFragment?.headerItems = it.toMutableList()
                        dashboardViewModel.setScrollHeaderContents(it)
                    }
                    dashBoardTabFragment?.wfhEssentials = bean?.workFromHomeEssentials
                            if(editSelected){
                                if (s != null){
                                    val eventIdentifiers = (s as CommonBean).callActionLink
                                    (getActivity() as com.mivazo.dashboard.activities.DashboardActivity).dashboardViewModel.navigateTo(s)
                                    when(AppConstants.errorCode){
                                        AppConstants.errorCodeNetwork, AppConstants.errorCodeAuth, AppConstants.errorCodeSession -> {
                                        }
                                        AppConstants.errorCodeServer ->{
                                        }
                                        AppConstants.errorCodeTimeout ->{
                                        }
                                    }
                                }
                            }
                            dashBoardTabFragment?.clickEnabled = true

                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    dashBoardTabFragment?.clickEnabled = true
                }
            })
        }catch (e: Exception){
        }
    }

    /**
     * Writes isAnimating, which pauses the scroll-driven slides of the bottom bar while true.
     */
    fun setWebViewOpen(isOpen: Boolean) {
        isAnimating = isOpen
    }

    /**
     * Switches the content areas by tab. 0 shows frameLayout3 and hides the menu and search
     * containers. 1 shows only the menu container and 2 only the search container. Any other
     * position changes nothing. showFragment calls this with 0 before each add.
     */
    fun updateTabLayouts(selectedTabPosition: Int) {
        when (selectedTabPosition) {
            0 -> {
                try {
                    dashboardActivityBinding.frameLayout3.visibility = View.VISIBLE

                    if (getMenuContainer().visibility == View.VISIBLE) {
                        getMenuContainer().visibility = View.GONE
                    }
                    if(getSearchContainer().visibility== View.VISIBLE){
                        getSearchContainer().visibility=View.GONE
                    }
                }catch (e : Exception){
                    ExceptionLogger.logException(e)
                }

            }
            1 -> {
                try {
                    dashboardActivityBinding.frameLayout3.visibility = View.GONE
                    if(AppConstants.verboseLogging){
                        getMenuContainer().visibility = View.VISIBLE
                    }else{
                        getMenuContainer().visibility = View.VISIBLE
                    }
                    getSearchContainer().visibility= View.GONE
                }catch (e : Exception){
                    ExceptionLogger.logException(e)
                }
            }
            2 -> {
                try {
                    dashboardActivityBinding.frameLayout3.visibility = View.GONE
                    if(AppConstants.verboseLogging){
                        getMenuContainer().visibility = View.GONE
                    }else{
                        getMenuContainer().visibility = View.GONE
                    }
                    getSearchContainer().visibility=View.VISIBLE
                }catch (e : Exception){
                    ExceptionLogger.logException(e)
                }
            }

        }

    }

    fun getBottomNavigationView(): CustomBottomNavigationView? {
        return bottomNavigationView
    }

    fun setCurrentFragment(currentFragment: Fragment?) {
        this.currentFragment = currentFragment
    }

    /**
     * Acts only when at least three screens are stacked, so the root and one more always remain.
     * It calls the fragments' onPause and onResume directly, pops both stacks, and commits the
     * removal last.
     */
    fun popFragmentFromStack() {
        if (fragmentStack != null && fragmentStack.size >= 3) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentStack.lastElement().onPause()
            fragmentTransaction.remove(fragmentStack.lastElement())
            fragmentStack[fragmentStack.size - 2].onResume()
            fragmentStack.pop()
            commonBeanStack.pop()
            fragmentTransaction.commit()
        }
    }

    /**
     * Writes isContentLoaded.
     */
    fun setFromDeepLink(fromDeepLink: Boolean){
        isContentLoaded = fromDeepLink
    }

    fun setHeaderVisible(headerVisible: Boolean) {
        this.isHeaderVisible = headerVisible
    }

    fun getCurrentUrl(): String {
        return cartUrl
    }

    fun setCurrentUrl(url: String) {
        cartUrl = url
    }

    /**
     * Writes cartVisible.
     */
    fun setRefreshing(refreshing: Boolean) {
        cartVisible = refreshing
    }

    /**
     * Marks every stacked web fragment to reload on resume. With clearOthers, only the topmost web
     * fragment gets url and the others an empty override; without it, all get url. For example,
     * with the stack [web, native, web] and clearOthers, index 2 gets url and index 0 gets an
     * empty override.
     */
    fun loadUrlInWebFragments(url: String, clearOthers: Boolean) {
        if (fragmentStack != null && fragmentStack.size > 0) {
            var firstWebIndex = 0
            for (i in fragmentStack.size - 1 downTo 0) {
                if (fragmentStack[i] != null && fragmentStack[i] is BurgerMenuWebViewFragment) {
                    if (firstWebIndex == 0) firstWebIndex = i
                    (fragmentStack[i] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                    if (clearOthers && i != firstWebIndex) {
                        (fragmentStack[i] as BurgerMenuWebViewFragment).setOverrideUrl("")
                    } else {
                        (fragmentStack[i] as BurgerMenuWebViewFragment).setOverrideUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Returns the bean of the topmost web fragment at index 1 or above. It returns null when fewer
     * than two screens are stacked, when no such fragment exists, or when anything throws. It only
     * reads the stacks.
     */
    fun getBurgerMenuCommonBean(): CommonBean? {
        try {
            AppUtils.hideKeyboard(mActivity)
            if (fragmentStack.size >= 2) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                val commonBean: CommonBean =
                    commonBeanStack.lastElement() as CommonBean
                if (commonBean.isFragmentTransitionAnim) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }
                // Walk down from the top of the stack (never below index 1) to the nearest burger menu web view
                var index = fragmentStack.size - 1
                for (i in fragmentStack.size - 1 downTo 1) {
                    index = i
                    if (fragmentStack[i] is BurgerMenuWebViewFragment) break
                }
                // After the loop, index is at least 1, so this test only confirms that the loop
                // stopped on a web fragment. For example, the stack [web, native, native] stops at
                // 1 and returns null.
                if (index > -1 && fragmentStack[index] is BurgerMenuWebViewFragment) {
                    // A web fragment with no bean throws here, and the catch returns null.
                    return (fragmentStack[index] as BurgerMenuWebViewFragment).commonBean!!
                }
            }
            return null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            return null
        }
    }

    /**
     * Shows the bottom bar only when beans are stacked, the cached showBnb flag is present and
     * non-zero, the default tab list is non-empty, and the top bean's headerVisibility is not 1.
     * Every other case hides both the list and its container.
     */
    fun updateBottomNavVisibility() {

        val flags = FlagsCache.loadFlags()

        // Hide the bottom nav if the stack is empty or the "showBnb" flag is missing or off
        if (commonBeanStack.isNullOrEmpty() ||
            flags.isNullOrEmpty() ||
            !flags.containsKey("showBnb") ||
            flags["showBnb"] == null ||
            flags["showBnb"] == 0
        ) {
            bottomNavigationView?.recyclerView?.visibility=View.GONE
            dashboardActivityBinding.constraintLayout2.visibility = View.GONE
            return
        }

        // If default bottom nav list is empty, hide the RecyclerView and nav container.
        if (bottomNavigationView?.defaultBnbList.isNullOrEmpty()) {
            bottomNavigationView?.recyclerView?.visibility=View.GONE
            dashboardActivityBinding.constraintLayout2.visibility = View.GONE
            return
        }
        if (commonBeanStack.lastElement().headerVisibility == 1) {
            // Hide bottom nav if headerVisibility == 1
            bottomNavigationView?.recyclerView?.visibility=View.GONE
            dashboardActivityBinding.constraintLayout2.visibility = View.GONE
        } else {
            bottomNavigationView?.recyclerView?.visibility=View.VISIBLE
            dashboardActivityBinding.constraintLayout2.visibility = View.VISIBLE

        }
    }

    /**
     * Despite its name, writes showCarousel, which checkSessionAndLoad reads for signed-out users;
     * the next onResume overwrites it from the preference.
     */
    fun setBackPressHandled(handled: Boolean) {
        showCarousel = handled
    }
    fun getSearchContainer(): LinearLayout{
        return bannerSection
    }

    fun setSearchMode(value: Boolean) {
        isSearchMode = value
    }

    fun getMenuContainer(): LinearLayout{
        return loadingSection
    }

    /**
     * If the deeplink table has a "jiomart_menu_search" entry tagged T003 with a URL, search opens
     * through handleCommonAction. Otherwise the header's own search fields are cleared and
     * revealed, the first one is focused, and the keyboard is toggled.
     */
    fun showSearchScreen() {
        dashboardActivityBinding?.toolbarBinding?.linearLayout?.requestLayout()
        dashboardActivityBinding?.toolbarBinding?.linearLayout?.removeAllViews()
        val bean = DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_menu_search")
        if (bean != null && !AppUtils.isNullOrEmpty(bean.commonActionURL) && !AppUtils.isNullOrEmpty(
                bean.actionTag
            )
            && "T003" == bean.actionTag
        ) {
            dashboardViewModel.handleCommonAction(bean)
        } else {
            clearHeaderFields()
            dashboardActivityBinding?.view3?.visibility= View.VISIBLE

            dashboardActivityBinding?.toolbarBinding?.frameLayout?.visibility = View.VISIBLE

            // The header search icon takes frameLayout1's visibility.
            dashboardActivityBinding?.toolbarBinding?.imageView?.visibility = dashboardActivityBinding?.frameLayout1?.visibility!!

            dashboardActivityBinding?.toolbarBinding?.editText1?.requestFocus()

            AppUtils.toggleKeyboard(mActivity)
        }
    }

    /**
     * Despite its name, writes dialogShowing, which changes back handling on the virtual queue
     * screen and makes checkSessionAndLoad go home instead of opening a queue screen.
     */
    fun setWebViewLoaded(dialogShowing: Boolean) {
        this.dialogShowing = dialogShowing
    }

    fun getBottomBarBinding(): DashboardBinding {
        return toolbarBinding
    }

    /**
     * A bean with both a URL and an action tag is opened through handleCommonAction. Otherwise a
     * fallback home bean is built (link "dashboard", tag T003, resolveHomeUrl, rich header with
     * search), and the view model also gets a clone of the burger menu bean. In both cases the
     * launch container linearLayout3 is hidden afterwards.
     */
    fun openJioAppContainer(bGActivity: CommonBean?) {
        if (bGActivity != null && !AppUtils.isNullOrEmpty(bGActivity.commonActionURL) && !AppUtils.isNullOrEmpty(
                bGActivity.actionTag
            )
        ) {
            dashboardViewModel.handleCommonAction(bGActivity)
        } else {
            val bean = CommonBean()
            bean.callActionLink = "dashboard"
            bean.actionTag = "T003"
            bean.commonActionURL = resolveHomeUrl()
            bean.title = resources.getString(R.string.jio_app_container_name)
            bean.headerVisibility = 0
            bean.bGColor = "#008ECC"
            bean.headerColor = "#008ECC"
            bean.iconColor = "#008ECC"
            bean.isWebviewBack = false
            bean.headerTypeApplicable = AppConstants.RICH_HEADER_WITH_SEARCH
            bean.webUrlSuffix = "os=android&version="
            AppConstants.featureEnabled = true
            dashboardViewModel.handleCommonAction(bean)
            dashboardViewModel.setMenuBean(BurgerMenuUtility.getInstance().getMenuBean().getClone())
        }
        try {
            if (this::dashboardActivityBinding.isInitialized) {
                dashboardActivityBinding.linearLayout3.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Returns the activity itself once onCreate has run, and null before that.
     */
    fun getAppContext(): Context? {
        return this.appContext
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    /**
     * If the drawer is open, this only closes it. Otherwise it pops every screen above the topmost
     * web fragment (pausing each), then resumes, shows and tracks that web fragment, and clears
     * isContentLoaded.
     */
    fun navigateBackToBurgerMenu() {
        try {
            AppUtils.hideKeyboard(mActivity)
            // Unlocking happens only when AppConfig.maxRetries is non-zero. Otherwise the
            // current lock mode is left as it is.
            if (AppConfig.maxRetries != 0) dashboardActivityBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
            if (dashboardActivityBinding.drawerLayout.isDrawerOpen(dashboardActivityBinding.linearLayout1)) dashboardActivityBinding.drawerLayout.closeDrawer(
                dashboardActivityBinding.linearLayout1
            ) else if (fragmentStack.size >= 1) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                val commonBean: CommonBean =
                    commonBeanStack.lastElement() as CommonBean
                if (commonBean.isFragmentTransitionAnim) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }
                var i = fragmentStack.size - 1
                // The condition tests index i while the body always pops the top, so i keeps
                // pointing at the current top as the stacks shrink.
                while (i >= 0 && !(fragmentStack[i] is BurgerMenuWebViewFragment)) {
                    (fragmentStack.lastElement() as Fragment).onPause()
                    ft.remove(fragmentStack.pop() as Fragment)
                    commonBeanStack.pop()
                    i--
                }
                (fragmentStack.lastElement() as Fragment).onResume()
                ft.show(fragmentStack.lastElement() as Fragment)
                ft.commit()
                currentFragment = fragmentStack.lastElement() as Fragment
                try {
                    dashboardViewModel.trackEvent(
                        commonBeanStack.lastElement() as CommonBean
                    )
                } catch (e2: Exception) {
                }
                isContentLoaded = false
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * When version-file data is present and non-empty and a network is available, asks the view
     * model on Dispatchers.Default to evaluate the in-app update response for the installed
     * version code. Otherwise it only logs.
     */
    fun showInAppUpdatePopUp() {
        var currentAppVersionCode = JioMartApplication.getInstance().getVersionCode()
        AppLogger.logDebug("TTD", "showInAppUpdatePopUp currentAppVersionCode :" + currentAppVersionCode)
        AppLogger.logDebug("TTD", "mActivity " + mActivity + ", mActivity?.applicationContext : " + mActivity?.applicationContext + " , dashboardViewModel : " + dashboardViewModel + " , dashboardViewModel?.versionFileResponseData : " + dashboardViewModel?.getVersionFileData())
        if (mActivity != null && mActivity?.applicationContext != null && dashboardViewModel != null && dashboardViewModel?.getVersionFileData() != null && AppHelper.isNetworkAvailable(
                mActivity
            ) && !AppUtils.isNullOrEmpty(dashboardViewModel!!.getVersionFileData())
        ) {
            CoroutineScope(Dispatchers.Default).launch {
                if (dashboardViewModel != null) {
                    dashboardViewModel!!.getInAppUpdateResponse(
                        mActivity?.applicationContext,
                        dashboardViewModel?.getVersionFileData()!!,
                        currentAppVersionCode
                    )
                }
            }
        }
    }

    /**
     * Hands the top screen to the view model's back handling, then hides constraintLayout3 and
     * makes the window touchable again. Any failure ends the task with finishAffinity; this
     * includes an empty stack, where lastElement throws.
     */
    fun finishOnError( finish: Boolean) {
        try {
            dashboardViewModel.handleBackPress(
                fragmentStack.lastElement() as Fragment
            )
            try {
                (mActivity as DashboardActivity).dashboardActivityBinding.constraintLayout3.visibility = View.GONE
                clearFullscreenFlag()
            } catch (e: Exception) {
                mActivity?.finishAffinity()
            }
        } catch (e: Exception) {
            try {
                mActivity?.finishAffinity()
                ExceptionLogger.logException(e)
            } catch (E: Exception) {
                mActivity?.finishAffinity()
                ExceptionLogger.logException(E)
            }
        }
    }

    /**
     * Reveals frameLayout8 and hides the launch container, unless the native home is current or
     * the activity is finishing. onResume calls it after stopSound has stopped a sound during a
     * back navigation.
     */
    fun showContentView() {
        try {
            if (!isFinishing && currentFragment !is DashboardFragment) {
                dashboardActivityBinding.frameLayout8.visibility = View.VISIBLE
                dashboardActivityBinding.linearLayout3.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
    fun getHomeFragment(): DashboardFragment? {
        return homeFragment
    }

    fun showContentIfNotHome() {
        // Unlike showContentView, this leaves linearLayout3 as it is and does not catch
        // exceptions.
        if (!isFinishing && currentFragment !is DashboardFragment) {
            dashboardActivityBinding.frameLayout8.visibility = View.VISIBLE
        }
    }

    fun getNavigationBinding(): AccountServiceBaseBinding {
        return headerPrepaidBinding
    }

    /**
     * Returns to the root screen. It closes the drawer, pops every screen above the root, points a
     * root web fragment at the deeplink table's dashboard bean, then shows and tracks the root.
     * Without skipNavigation, the topmost web page's bean, read beforehand, is opened again over
     * home 500 ms later.
     */
    fun navigateBack(skipNavigation: Boolean = false) {
        cartUrl=""

        var bean : CommonBean? = null
        // The burger menu bean is looked up before the stacks are collapsed. With skipNavigation
        // it stays null, as it does with no page above the root, and no follow-up navigation is scheduled.
        if (!skipNavigation) bean = getBurgerMenuCommonBean()
        AppUtils.hideKeyboard(getActivityContext())

        try {
            if(AppConfig.maxRetries != 0){
                dashboardActivityBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            if (dashboardActivityBinding.drawerLayout.isDrawerOpen(dashboardActivityBinding.linearLayout1)) {
                dashboardActivityBinding.drawerLayout.closeDrawer(dashboardActivityBinding.linearLayout1)
            }

            if (fragmentStack.size >= 2) {

                val ft = supportFragmentManager.beginTransaction()

                val currentBean = commonBeanStack.lastElement()

                if (currentBean.isFragmentTransitionAnim) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }

                // Runs size minus 1 times and leaves only index 0; for example, four stacked
                // screens pop three. After each pop, the view model's bean follows the new top.
                for (i in 1 ..fragmentStack.size - 1) {
                    fragmentStack.lastElement().onPause()
                    ft.remove(fragmentStack.pop())
                    commonBeanStack.pop()
                    dashboardViewModel.commonBean = commonBeanStack.lastElement()
                }

                // A root web fragment here takes the dashboard bean, is flagged to reload on
                // resume, and has its web view hidden, whether or not its current URL already
                // holds the home URL.
                if (fragmentStack.size == 1 && fragmentStack[0] is BurgerMenuWebViewFragment) {
                    try {
                        val deeplinkMenu =
                            DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")

                        (fragmentStack[0] as BurgerMenuWebViewFragment).commonBean =
                            deeplinkMenu as CommonBean
                        if (!AppUtils.isNullOrEmpty(deeplinkMenu.commonActionURL) && !((fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.url + "").contains(
                                deeplinkMenu.commonActionURL
                            )
                        ) {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.visibility = View.GONE
                        } else {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.visibility = View.GONE
                        }
                        resetState()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }

                }

                fragmentStack.lastElement().onResume()

                ft.show(fragmentStack.lastElement())

                ft.commit()

                currentFragment = fragmentStack.lastElement()

                try {
                    dashboardViewModel.trackEvent(commonBeanStack.lastElement())

                } catch (e: Exception) {

                }

                // Runs after the pops and the root's resume, so the reopened page is stacked on
                // top of home.
                if (!skipNavigation && bean != null) {
                    val handler = Handler()

                    handler.postDelayed({
                        dashboardViewModel.navigateTo(bean as Object)
                        bean = null
                    }, 500)

                }

            } else if (fragmentStack.size == 1) {
                // With only the root stacked, a web view that already shows the home URL stays
                // visible and is not reloaded on resume. Otherwise it is hidden and flagged to
                // reload. loadPage runs in both cases.
                if (fragmentStack[0] is BurgerMenuWebViewFragment) {
                    try {
                        val deeplinkMenu =
                            DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")

                        (fragmentStack[0] as BurgerMenuWebViewFragment).commonBean =
                            deeplinkMenu as CommonBean
                        if (!AppUtils.isNullOrEmpty(deeplinkMenu.commonActionURL) && !((fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.url + "").contains(
                                deeplinkMenu.commonActionURL
                            )
                        ) {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.visibility = View.GONE
                        } else {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(false)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).getBinding()?.wvMyVoucher?.visibility = View.VISIBLE
                        }
                        resetState()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    (fragmentStack[0] as BurgerMenuWebViewFragment).loadPage()
                }
            }
            // The header and the bottom bar follow the top bean. An empty bean stack throws here,
            // and the exception is logged.
            showCommonBean(commonBeanStack.lastElement())
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The Play install-state callback registered in onCreate. A finished download brings up the
     * restart snackbar, and every other state is ignored.
     */
    override fun onStateUpdate(installState: InstallState) {
        try {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {

            } else {
                installState.installStatus()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Tries the launch tooltips first, then reads the version JSON. It stores updatelink as the
     * Play Store URL. When all four update keys exist, it decides whether to show the update
     * dialog. Every outcome without a dialog clears the header flag and starts the in-app banner
     * check.
     */
    fun checkForAppUpdate() {

        try {
            showLaunchTooltips()

            val currentVersion = dashboardViewModel.getVersionFileData()
            // If the version data is null or not valid JSON, the exception is swallowed and
            // neither a dialog nor refreshCartData happens.
            val jsonObject: JSONObject = JSONObject(currentVersion!!)

            // Set the Global variable : PlayStore URL
            if(jsonObject.has("updatelink")){
                AppConfig.playStoreUrl = jsonObject.getString("updatelink")
            }

            if (jsonObject.has("updateCurrentVersion") && jsonObject.has("updateTypeImmediate")
                && jsonObject.has("updateVersion") && jsonObject.has("updateVersionsArray")
            ) {
                var updateMessage: String
                // A missing or empty message uses a fixed default text.
                if (!AppUtils.isNullOrEmpty(jsonObject.optString("versionUpdateMsg"))) {
                    updateMessage = jsonObject.getString("versionUpdateMsg")
                }else{
                    updateMessage = "update version"
                }
                jsonObject.has("updateButtonText")
                val updateButtonText: String
                if (jsonObject.has("updateButtonText") && !AppUtils.isNullOrEmpty(jsonObject.getString("updateButtonText"))) {
                    updateButtonText = jsonObject.getString("updateButtonText")
                }else{
                    updateButtonText = ""
                }

                val updateDialogTitle: String
                if (jsonObject.has("updateDialogTitle") && !AppUtils.isNullOrEmpty(jsonObject.getString("updateDialogTitle"))) {
                    updateDialogTitle = jsonObject.getString("updateDialogTitle")
                }else{
                    updateDialogTitle = ""
                }
                AppLogger.logDebug("DemoApp", "updateDialogTitle: " + updateDialogTitle)
                AppLogger.logDebug("DemoApp", "updateButtonText: " + updateButtonText)

                // get Smart-update value
                val smart_update = jsonObject.getString("updateVersion")

                // With "1", an update is shown only when the installed version code appears in
                // updateVersionsArray. With "2", it is shown only when updateCurrentVersion is
                // greater than the installed one. Any other value refreshes home.
                val installedVersionCode = JioMartApplication.getInstance().getVersionCode()
                if (smart_update=="1"){
                    var updateArray = jsonObject.getJSONArray("updateVersionsArray")
                    var isShowUpdate = false

                    if (updateArray.length()>0){
                        for (i in 0..updateArray.length()-1) {
                            // Entries are compared as integers after toString, so numbers and
                            // numeric strings both match; for example, installed 120 and the array
                            // [118, "120"] show the dialog. A non-numeric entry throws into the
                            // empty catch, so neither a dialog nor the banner check follows.
                            if (installedVersionCode == updateArray.get(i).toString().toInt()){
                                isShowUpdate = true
                                break
                            }
                        }
                    }

                    if (isShowUpdate){

                        //shown force update dialog

                        if (jsonObject.getString("updateTypeImmediate") == "1"){
                            // updateTypeImmediate "1" gives a dialog without cancel. Any other
                            // value gives one with cancel.
                            showUpgradeDialog(
                                updateMessage,
                                updateButtonText,
                                updateDialogTitle,
                                "1"
                            )
                        } else {
                            jsonObject.getString("updateTypeImmediate") == "0"
                            showUpgradeDialog(
                                updateMessage,
                                updateButtonText,
                                updateDialogTitle,
                                "0"
                            )
                        }

                    } else {

                        dashboardViewModel.setHeaderEnabled(false)
                        refreshCartData(true)

                    }
                } else if (smart_update=="2") {
                    var updateVersion = jsonObject.getString("updateCurrentVersion")

                    // For example, installed 120 and updateCurrentVersion "125" show the dialog,
                    // while "120" refreshes home instead. A non-numeric value throws into the
                    // empty catch.
                    if (installedVersionCode < updateVersion.toInt()){

                        //shown force update dialog

                        if (jsonObject.getString("updateTypeImmediate") == "1"){
                            showUpgradeDialog(
                                updateMessage,
                                updateButtonText,
                                updateDialogTitle,
                                "1"
                            )
                        } else {
                            jsonObject.getString("updateTypeImmediate") == "0"
                            showUpgradeDialog(
                                updateMessage,
                                updateButtonText,
                                updateDialogTitle,
                                "0"
                            )
                        }

                    } else {

                        dashboardViewModel.setHeaderEnabled(false)
                        refreshCartData(true)

                    }
                } else {

                    dashboardViewModel.setHeaderEnabled(false)
                    refreshCartData(true)

                }

            } else {

                dashboardViewModel.setHeaderEnabled(false)
                refreshCartData(true)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scroll events from the web page arrive as strings. "0" goes to onSwipeDown (expand) and "1"
     * to onSwipeUp (collapse), both with the top bean. Other values, and an empty stack, do
     * nothing.
     */
    fun scrollToBean(scrollType: String) {
        var bean: CommonBean? = if (commonBeanStack.isEmpty()) null else commonBeanStack.lastElement()
        if (bean != null) {
            if (scrollType == "0") { // 0 Down
                navigationListener.onSwipeDown(bean)
            } else if (scrollType == "1") { // 1 Up
                navigationListener.onSwipeUp(bean)
            }
        }
    }

    /**
     * Shows a non-cancellable update dialog with an optional title and button text; the message
     * falls back to a default when it is empty. setHeaderEnabled(true) comes first, so
     * refreshCartData stays blocked until cancel clears it. Back inside the dialog calls
     * navigateBack instead of closing the dialog.
     */
    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    fun showUpgradeDialog(
        updateMessage: String?,
        updateButtonText: String,
        updateDialogTitle: String,
        smart_update: String?
    ) {
        dashboardViewModel.setHeaderEnabled(true)
        try {
            var msg = updateMessage
            if (msg == null || msg.isEmpty()) {
                msg = "Please update DemoApp"
            }
            AppLogger.logDebug("DashBoardActivity : ", "showUpgradeDialog is called : ")
            // If no activity context is available, the !! throws. The catch logs it, no dialog
            // shows, and the header flag stays set.
            val activity: Activity = getActivityContext()!!
            val dialog = object : Dialog(activity, R.style.NoTittleWithDimDialogTheme) {
                override fun onBackPressed() {
                    if (getActivityContext() is DashboardActivity)
                        (getActivityContext() as DashboardActivity).navigateBack()
                }
            }

            // Non cancellable dialog
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.dialog_update_alert)

             if (updateDialogTitle.isNotEmpty()) {
                 val title = dialog.findViewById<View>(R.id.update_title_text) as TextView
                 title.text = updateDialogTitle
            }

            if (updateButtonText.isNotEmpty()) {
                val btnText = dialog.findViewById<View>(R.id.tv_confirm) as TextView
                btnText.text = updateButtonText
            }

            val msgTxt = dialog.findViewById<View>(R.id.tv_update_less_txt) as TextView
            msgTxt.text = msg

            val ll_bottom = dialog.findViewById<View>(R.id.ll_bottom) as LinearLayout
            val rl_update = dialog.findViewById<View>(R.id.rl_update) as RelativeLayout
            rl_update.setOnClickListener { v -> onUpdateDialogClick(this, dialog, v) }
            // Posted to the message view, so setupUpdateDialogButtons runs on a later main-thread turn,
            // after dialog.show() has returned.
            msgTxt.post { setupUpdateDialogButtons(dialog, smart_update, ll_bottom) }
            dialog.show()
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * While the header is collapsed (retryCount 0) and beans are stacked, the top bean's header is
     * reset first and the screen is shown 400 ms later. Otherwise it is shown at once.
     */
    fun pushMyJioFragment(fragment: MyJioFragment) {
        if (!commonBeanStack.isNullOrEmpty() && retryCount == 0) {
            resetHeader((commonBeanStack.lastElement()))

            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    showFragment(fragment)
                }
            }, 400)
        } else {
            showFragment(fragment)
        }
    }

    //check index condition and returns the respective bnb menu pos
    fun findTabIndex(url: String): Int {
        // Returns the first bottom-bar position whose default action URL matches url according to
        // isNavigationUrl and the equal-check list, and stores that tab's common action as
        // defaultScreen. Returns -1 when there is no bar, no list, or no match.
        if (bottomNavigationView != null) {
            var tabPos: Int
            if (!bottomNavigationView!!.defaultBnbList.isNullOrEmpty()) {
                for (i in 0..bottomNavigationView!!.defaultBnbList!!.size - 1) {
                    val actionUrl = bottomNavigationView!!.defaultBnbList!!.get(i)
                    AppUtils.isNullOrEmpty(actionUrl)
                    if (CustomBottomNavigationView.isNavigationUrl(
                            bottomNavigationView!!.equalCheckActionList,
                            url + "",
                            actionUrl + ""
                        )
                    ) {
                        AppConstants.defaultScreen =
                            bottomNavigationView!!.commonActionList?.get(i)
                        tabPos = i
                        return tabPos
                    }
                }
            }
        }
        return -1
    }

    /**
     * A cartUrl holding the my-orders key gets "_native" appended, only once, and the deeplink
     * menu is looked up by the result. For native-key beans, a T001 bean has "_native" removed
     * from its link, and any other tag has its link cleared. cartUrl ends up empty in every case.
     */
    fun openMyOrders() {
        if (cartUrl.contains(OrderConstants.myOrdersKey) && !cartUrl.endsWith("_native")) {
            cartUrl = "${cartUrl}_native"
        }

        val bean: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu(cartUrl)
        if (bean != null) {
            if (cartUrl.contains(OrderConstants.myOrdersNativeKey)) {
                if ((bean.actionTag + "").equals("T001")) {
                    val link = bean.callActionLink
                    bean.callActionLink = link.replace("_native","")
                } else {
                    bean.callActionLink = ""
                }
            }
            dashboardViewModel?.navigateTo(bean)
        }
        cartUrl = ""
    }

    /**
     * Main plus job, so launch in this class runs on the UI thread as a child of job.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    /**
     * The BooleanCallback result is passed to popFragment as isFromPopup.
     */
    override fun onResult(b: Boolean) {
        popFragment(b)
    }

    // Returns the keys whose values are neither empty nor "null".
    @Throws(JSONException::class)
    fun getNonEmptyKeys(jsonObject: JSONObject): List<String> {
        var list = ArrayList<String>()
        // An object with no keys returns the empty list.
        val array = jsonObject.names() ?: return list
        val length = array.length()
        for (i in 0 until length) {
            if (!AppUtils.isNullOrEmpty(array.get(i).toString())
                && !AppUtils.isNullOrEmpty(jsonObject.optString(array.get(i).toString()))
                && !jsonObject.optString(array.get(i).toString()).equals("null", true)
            ) {
                if (list.isEmpty()) {
                    list = ArrayList()
                }
                list.add(array.get(i).toString())
            }
        }
        return list
    }

    override fun onSwipeUp(mCommonBean: CommonBean) {
        // Beans whose collapseHeader is 0 keep a fixed header. Any other value allows swipes to
        // collapse and expand it.
        if (mCommonBean.collapseHeader != 0) {
            // An up-swipe does nothing while retryCount is 0 (set when a collapse ends), and a
            // down-swipe does nothing while it is 1 (set when an expand ends).
            if (!this.headerCollapsed && this.retryCount != 0) {
                hideHeaderAnimated()
            }
        }
    }

    override fun onSwipeDown(mCommonBean: CommonBean) {
        if (mCommonBean.collapseHeader != 0) {
            if (!this.headerCollapsed && this.retryCount != 1) {
                showHeaderAnimated()
            }
        }
    }

    fun isHomeVisible(): Boolean {
        return isHomeVisible
    }

    /**
     * A DashboardFragment request with screens stacked pops non-home screens until a
     * DashboardFragment is on top, then resumes, shows and tracks it. Any other request adds the
     * fragment into layout_home_screen over the hidden previous top, and pushes it with the view
     * model's current bean. On failure, the current bean's header is applied anyway. The first-run
     * flag is cleared after every call.
     */
    fun showFragment(mFragment: MyJioFragment) {
        try {
            clearHomeLayout()
            dashboardActivityBinding.appBarLayout.setExpanded(true, true)
            isAnimating = false
            if (mActivity != null) {
                if (mFragment is DashboardFragment && fragmentStack.size > 0) {
                    val mFragmentTransaction = supportFragmentManager.beginTransaction()
                    var i = 0
                    val s = fragmentStack.size - 1
                    while (i <= s) {
                        if (fragmentStack.lastElement() is DashboardFragment) {
                            // When the top entry is the Home with nothing popped, the view model's current bean is
                            // tracked and shown, not the top of commonBeanStack.
                            if (i == 0) {
                                fragmentStack.lastElement().onResume()
                                mFragmentTransaction.show(fragmentStack.lastElement())
                                mFragmentTransaction.commit()
                                currentFragment = fragmentStack.lastElement()
                                dashboardViewModel.trackEvent(dashboardViewModel.commonBean)
                                showCommonBean(dashboardViewModel.commonBean)
                            } else {
                                fragmentStack.lastElement().onResume()
                                mFragmentTransaction.show(fragmentStack.lastElement())
                                mFragmentTransaction.commit()
                                currentFragment = fragmentStack.lastElement()
                                dashboardViewModel.trackEvent(commonBeanStack.lastElement())
                                showCommonBean(commonBeanStack.lastElement())
                            }
                            break
                        } else {
                            mFragmentTransaction.remove(fragmentStack.pop())
                            commonBeanStack.pop()
                            i++
                        }
                    }
                } else {
                    var mCommonBean = dashboardViewModel.commonBean
                    try {
                        dashboardViewModel.trackEvent(mCommonBean)
                    } catch (e: Exception) { ExceptionLogger.logException(e) }

                    // A DashboardFragment that is already added gets no new transaction, but it is
                    // still pushed onto both stacks below.
                    if (mFragment !is DashboardFragment || (mFragment is DashboardFragment && !mFragment.isAdded)) {
                        val mFragmentTransaction = supportFragmentManager.beginTransaction()
                        // Only non-home screens whose bean asks for the slide get it, and only
                        // when two or more screens are already stacked, so the first page over the
                        // root appears without it.
                        if (mFragment !is DashboardFragment && mCommonBean.isFragmentTransitionAnim && fragmentStack.size > 1) {
                            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                        }
                        // the tabs' layouts as on home: a screen shows in the home container, the tab strip stays
                        updateTabLayouts(0)
                        mFragmentTransaction.add(R.id.layout_home_screen, mFragment)
                        try {
                            if (fragmentStack.size > 0) {
                                // a page added over a screen keeps that screen's view in the container
                                isFirstLoad = false
                                fragmentStack.lastElement().onPause()
                                mFragmentTransaction.hide(fragmentStack.lastElement())
                            }
                        } catch (e: Exception) { }
                        mFragmentTransaction.commit()
                    }
                    fragmentStack.push(mFragment)
                    currentFragment = mFragment
                    commonBeanStack.push(mCommonBean)
                    showCommonBean(mCommonBean)
                }
                // Tab clicks are enabled again after every push or return to home.
                dashBoardTabFragment?.clickEnabled = true
            }
        } catch (e: Exception) {
            showCommonBean(dashboardViewModel.commonBean)
            ExceptionLogger.logException(e)
        }
        AppConstants.firstRunFlag = false
    }

    /**
     * A deep link the dashboard was launched with opens over the home screen (once: the view model clears it), and so
     * does the launcher's "dl" extra (once: cleared here): a launcher shortcut's menu link opens that menu item, any
     * other link as a deep link, a page's address as that page.
     */
    private fun replayLaunchDeeplink() {
        if (hasValidDeeplink()) dashboardViewModel.handleInitialIntent()
        val link = SdkActivityHolder.getLabel()
        if (link.isEmpty()) return
        SdkActivityHolder.setLabel("")
        launch {
            // The shortcut list is read on IO, and the rest of the coroutine runs on Main in this
            // activity's scope.
            val item = withContext(Dispatchers.IO) { BurgerMenuUtility.getInstance().getAppShortCutData() }
                ?.firstOrNull { it.callActionLink == link }
            // A link that matches no shortcut goes to handleDeeplink, which also gets it as a page
            // address when it starts with "http".
            if (item != null) dashboardViewModel.navigateTo(item)
            else dashboardViewModel.handleDeeplink(link, null, link.takeIf { it.startsWith("http") })
        }
    }

    /**
     * Replays a supported launch deep link if the intent has one. Otherwise it clears the loading
     * flag and opens the dashboard tab. onNewIntent calls this once the stack is back at the root.
     */
    fun retryLoad() {
        try {
            if (hasValidDeeplink()) {
                dashboardViewModel.handleInitialIntent()
            } else {
                dashboardViewModel.getLoadingLiveData().value = false
                dashboardViewModel.openDashboardTab()
            }
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    /**
     * Offline: stops the web page's load once, hides the header network icon and shows the page's
     * offline view. Online: hides the full-screen error and the no-internet bar, makes the window
     * touchable, calls onScreenAction on the web page, and syncs three config files again. Both
     * paths then set Utility's context and show the no-internet bar if a direct check finds no
     * network.
     */
    override fun onConnectionChanged() {
        AppLogger.logDebug("block UI", "onNetworkChanged onCreate Start")
        if (isBackgrounded) return
        if (!AppConfig.networkConnected) {
            try {
                if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment && !isCachingComplete) {
                    (currentFragment as BurgerMenuWebViewFragment).stopLoading()
                }
            } catch (e: Exception) { }
            // Set after the first offline event, so a repeated event skips stopLoading.
            isCachingComplete = true
            toolbarBinding.ivHeaderNetworkState.visibility = View.GONE
            if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
                (currentFragment as BurgerMenuWebViewFragment).showOfflineView()
            }
        } else {
            isCachingComplete = false
            try {
                dashboardActivityBinding.constraintLayout3.visibility = View.GONE
                clearFullscreenFlag()
            } catch (e: Exception) { }
            try {
                snackbarBinding.noInternetLayout.visibility = View.GONE
                toolbarBinding.ivHeaderNetworkState.visibility = View.GONE
                if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
                    (currentFragment as BurgerMenuWebViewFragment).onScreenAction()
                }
            } catch (e: Exception) { ExceptionLogger.logException(e) }
            try {
                AppHelper.syncConfigFile("TtdFilesVersionV1")
                AppHelper.syncConfigFile("TtdDeeplinkV1")
                AppHelper.syncConfigFile("TtdCommonContentsV1")
            } catch (e: Exception) { ExceptionLogger.logException(e) }
        }
        AppLogger.logDebug("block UI", "onNetworkChanged onCreate End")
        Utility.setContext(mActivity!!.applicationContext)
        try {
            // Re-checks availability directly, independent of AppConfig.networkConnected above.
            if (!AppHelper.isNetworkAvailable(mActivity)) {
                onNetworkUnavailable()
            }
        } catch (ex: Exception) { }
    }

    /**
     * Removes every stacked screen in one transaction and pops both stacks. When index 0 goes, it
     * sets cartVisible and calls checkSessionAndLoad, so the new first screen is chosen before
     * this removal commits. An empty stack commits an empty transaction and chooses nothing.
     */
    fun clearFragmentStack() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        if (commonBeanStack.size > 0 && commonBeanStack.lastElement().isFragmentTransitionAnim) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
        val s = fragmentStack.size - 1
        for (i in s downTo 0) {
            mFragmentTransaction.remove(fragmentStack.pop())
            commonBeanStack.pop()
            if (i == 0) {
                cartVisible = true
                checkSessionAndLoad()
            }
        }
        mFragmentTransaction.commit()
    }

    /**
     * Plays the bundled raw audio resource, looping when shouldLoop is set; soundNamePassed is
     * only stored as currentScreenName. The previous player is released first, so only one plays.
     * The back-navigation mark left by stopSound is cleared here.
     */
    fun playSound(soundNamePassed: String, shouldLoop: Boolean) {
        isBackNavigating = false
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        currentScreenName = soundNamePassed
        isDrawerTransition = shouldLoop
        try {
            val afd: AssetFileDescriptor = resources.openRawResourceFd(R.raw.ttd_audio) ?: return
            mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns.
            afd.close()
            mediaPlayer!!.isLooping = isDrawerTransition
            // prepare is synchronous, so the resource is prepared on the calling thread before
            // start.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    /**
     * Stops and releases the player. With isBackNavigation true and a sound playing, it marks
     * isBackNavigating, so the next onResume calls showContentView. onPause calls it with true.
     */
    fun stopSound(isBackNavigation: Boolean) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    if (isBackNavigation) isBackNavigating = true
                    mediaPlayer!!.stop()
                }
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun hideProgressView() {
        try {
            if (!isFinishing) {
                dashboardActivityBinding.progressBar1.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Runs before each showFragment: hides the linearLayout5 panel and the keyboard if that panel
     * is shown, hides frameLayout4, and empties frameLayout5.
     */
    fun clearHomeLayout() {
        if (dashboardActivityBinding?.linearLayout5?.visibility == View.VISIBLE) {
            AppUtils.hideKeyboard(mActivity)
            dashboardActivityBinding?.linearLayout5?.visibility = View.GONE
        }
        dashboardActivityBinding?.frameLayout4?.visibility = View.GONE
        dashboardActivityBinding?.frameLayout5?.requestLayout()
        dashboardActivityBinding?.frameLayout5?.removeAllViews()
    }

    open fun popFragment(isFromPopup: Boolean) {
        // If not from a popup and burgerMenuIds differs from its default, at least 3 fragments
        // must be stacked before one is removed; otherwise 2. A current bean linking to home
        // ("dashboard") blocks removal unless the call comes from a popup. (Not the selected tab's
        // errorCodeNone nor the tab-set dashboardScreen: both made every tab's page a dead end.)
        if (!isFromPopup && !AppConstants.burgerMenuIds.equals(AppConstants.burgerMenuIdsDefault, true)) {
            if (fragmentStack.size >= 3 && (!dashboardViewModel.commonBean.callActionLink.equals(
                    "dashboard",
                    true
                ) || isFromPopup)
            ) {
                removeTopFragment()
            }
        } else {
            if (fragmentStack.size >= 2 && (!dashboardViewModel.commonBean.callActionLink.equals(
                    "dashboard",
                    true
                ) || isFromPopup)
            ) {
                removeTopFragment()
            }
        }
    }

    /**
     * Callers check that at least two screens are stacked, so a top remains after the pop.
     */
    private fun removeTopFragment() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.remove(fragmentStack.lastElement())
        fragmentStack.pop()
        commonBeanStack.pop()
        // The screen below was hidden when the removed one was pushed: shown and resumed again, as
        // navigateBack does for the root.
        mFragmentTransaction.show(fragmentStack.lastElement())
        fragmentStack.lastElement().onResume()
        currentFragment = fragmentStack.lastElement()
        mFragmentTransaction.commit()
        showCommonBean(commonBeanStack.lastElement())
    }

    /**
     * Despite its name, unregisters the SDK-event receiver from onCreate. Calling it again throws
     * IllegalArgumentException, which onDestroy catches.
     */
    fun unregisterNetworkReceiver() {
        unregisterReceiver(lifecycleListener)
    }

    /**
     * Hides the frameLayout7 overlay, except while the activity is finishing.
     */
    fun hideLoadingView() {
        try {
            if (!isFinishing) {
                dashboardActivityBinding.frameLayout7.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Shows the overlay that hideLoadingView and hideOverlay hide, while a web page or a request such
     * as the session check loads.
     */
    fun showLoader() {
        try {
            if (!isFinishing) {
                dashboardActivityBinding.frameLayout7.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Reloads the page of the web fragment on top, as after a change of the available verticals or
     * a refresh request. Native screens are left as they are.
     */
    fun reloadContent() {
        if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
            (currentFragment as BurgerMenuWebViewFragment).loadPage()
        }
    }

    /**
     * Shows the no-internet bar of the included layout when a connectivity change finds no network.
     */
    private fun onNetworkUnavailable() {
        snackbarBinding.noInternetLayout.visibility = View.VISIBLE
    }

    /**
     * An indefinite snackbar on layout_home_screen whose RESTART action completes the flexible
     * update. If the view is not found, the !! throws into the empty catch and nothing shows.
     */
    fun showUpdateSnackbar() {
        try {
            val snackbar = Snackbar.make(
                findViewById<View>(R.id.layout_home_screen)!!,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART") { onCompleteUpdateClicked(it) }
            snackbar.setActionTextColor(resources.getColor(R.color.black))
            snackbar.show()
        } catch (e: Exception) { }
    }

    /**
     * Opens AppConfig.playStoreUrl, set from the version file's updatelink, with request code 0.
     * onActivityResult then only checks the network.
     */
    fun openPlayStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(AppConfig.playStoreUrl)
            startActivityForResult(intent, headerRequestCode)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * frameLayout7 is hidden directly, and then hideLoadingView does the same under its own try.
     */
    fun hideOverlay() {
        if (!isFinishing) {
            dashboardActivityBinding.frameLayout7.visibility = View.GONE
            hideLoadingView()
        }
    }

    /**
     * A Main coroutine posts init with zero delay, so init runs on a later main-thread message.
     * GlobalScope keeps this work outside the activity's job.
     */
    fun initBottomNavigationbar() {
        GlobalScope.launch(Dispatchers.Main) {
            val handler = Handler()
            handler.postDelayed({ init() }, 0)
        }
    }

    /**
     * Removing FLAG_NOT_TOUCHABLE lets the window receive touches again.
     */
    fun clearFullscreenFlag() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Creates the native home and drawer fragments once, makes the drawer fragment current, looks
     * up the bottom bar and tab strip by id, and then chooses the first screen. The AppConstants
     * counters are reset last. Any failure is logged.
     */
    fun init() {
        try {
            if (homeFragment == null) {
                homeFragment = DashboardFragment()
            }
            if (defaultFragment == null) {
                defaultFragment = BurgerMenuFragment()
            }
            currentFragment = defaultFragment
            try {
                if (supportFragmentManager != null && supportFragmentManager.findFragmentById(R.id.bottomNavigationBarFragment) != null) {
                    bottomNavigationView = supportFragmentManager.findFragmentById(R.id.bottomNavigationBarFragment) as CustomBottomNavigationView
                }
                if (supportFragmentManager != null && supportFragmentManager.findFragmentById(R.id.tab_fragment) != null) {
                    dashBoardTabFragment = supportFragmentManager.findFragmentById(R.id.tab_fragment) as DashBoardTabFragment
                }
            } catch (e: Exception) { ExceptionLogger.logException(e) }
            // The drawer menu, the bottom bar and the tab strip show the cached config files, and
            // are filled again whenever one of those files is stored anew.
            initLeftMenu()
            RefreshModelRunnable(this).run()
            com.mivazo.utilities.CoroutinesUtil.getInstance().fileResponseLiveData.observe(this, Observer { response ->
                // LiveData hands on only the last of values posted in a row, so either file refreshes both
                if (response?.fileName == "TtdBottomNavigationBarV1" || response?.fileName == "JioMartDynamicBurgerMenuV2") {
                    RefreshModelRunnable(this).run()
                    bannerManager?.refreshMenu()
                }
            })
            checkSessionAndLoad()
            AppConstants.counterA = 0
            AppConstants.counterB = 0
            AppConstants.zeroCode = "0"
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    /**
     * Each call replaces the drawer slot with a new BurgerMenuFragment, tagged by its class name.
     */
    fun initLeftMenu() {
        bannerManager = BurgerMenuFragment()
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.replace(R.id.layout_left_menu_options, bannerManager!!, bannerManager!!.javaClass.simpleName)
        mFragmentTransaction.commit()
    }

    /** "1": the web page shows its content or its error view, so the loading view goes. */
    fun updateErrorState(state: String) {
        if (state == "1") hideLoadingView()
    }

    /** A page closed from the web bridge: the dashboard goes back past it. */
    fun onExternalCall(close: Boolean) {
        if (close) navigateBack()
    }

    /** The header title is replaced and the header shown or hidden. */
    fun updateHeaderTitle(title: String, visible: Boolean) {
        dashboardViewModel.setHeaderTitle(title)
        setHeaderVisible(visible)
    }

    /**
     * The SDK-exit broadcast comes here and rebuilds home through initNewHomeScreen.
     */
    fun resetToHome() {
        initNewHomeScreen()
    }

    fun showAppRating() {
        AppRatingUtility.askForReview(this)
    }

    /**
     * Below API 30 without WRITE_EXTERNAL_STORAGE (0 is PERMISSION_GRANTED), it requests the
     * permission with code 113 and keeps the URL and type; onRequestPermissionsResult starts the
     * download when the permission is granted. Otherwise the download starts at once.
     */
    fun checkPermissionAndDownload(url: String, contentType: String) {
        pendingUrl = url
        this.contentType = contentType
        if (Build.VERSION.SDK_INT < 30
            && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
        ) {
            ActivityCompat.requestPermissions(mActivity!!, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 113)
        } else {
            startDownload(url, contentType)
        }
    }

    /**
     * Needs at least two screens stacked. The fragment stack always pops, while the bean stack
     * pops only when it holds two or more, so its root bean is kept. The view model's bean,
     * tracking and header follow only when a bean was popped.
     */
    fun goBack() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        if (commonBeanStack.lastElement().isFragmentTransitionAnim) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
        fragmentStack.lastElement().onPause()
        mFragmentTransaction.remove(fragmentStack.pop())
        fragmentStack.lastElement().onResume()
        mFragmentTransaction.show(fragmentStack.lastElement())
        mFragmentTransaction.commit()
        currentFragment = fragmentStack.lastElement()
        if (commonBeanStack.size >= 2) {
            commonBeanStack.pop()
            dashboardViewModel.commonBean = commonBeanStack.lastElement()
            dashboardViewModel.trackEvent(dashboardViewModel.commonBean)
            showCommonBean(dashboardViewModel.commonBean)
        }
    }

	// Resetting header
	fun resetHeader(commonBean: CommonBean) {
		// applyHeaderConfig runs on Main only after applyThemeAndStatusBar has been posted to the UI
		// thread from IO. This scope is separate from the activity's own.
		CoroutineScope(Dispatchers.IO).launch {
			// Run a task in a background thread and wait for it
			// to finish before executing another task in the UI thread
			val taskA = async { runOnUiThread { DashboardHeaderUtils.getInstance().applyThemeAndStatusBar(this@DashboardActivity) } }
			taskA.await()
			withContext(Dispatchers.Main) {
				DashboardHeaderUtils.getInstance().applyHeaderConfig(this@DashboardActivity, commonBean)
			}
		}
	}

	/**
	 * Clears the selected tab index. Sets defaultScreen to the bean's link only while the current
	 * web page has no URL yet. Stores the bean as the pending action, applies its header, lets the
	 * view model handle its call-action link, and refreshes the bottom bar.
	 */
	fun showCommonBean(commonBean: CommonBean) {
		try {
			AppConstants.bnbSelectedIndex = -1
			AppConstants.defaultScreen = ""
			if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
				if (AppUtils.isNullOrEmpty((currentFragment as BurgerMenuWebViewFragment).getCurrentPageUrl())) {
					AppConstants.defaultScreen = commonBean.callActionLink
				}
			}
			// home shown again: no tab's page is open, so a tab's tap opens its page (not the back of a shown one)
			if (commonBean.callActionLink == "dashboard") AppConstants.dashboardScreen = "dashboard"
			DashboardActionHandler.pendingAction = commonBean
			// the screen shown gets its own header: title and the icons its header type lists
			DashboardHeaderUtils.getInstance().applyHeaderConfig(this, commonBean)

			if (getActivity() != null)
				dashboardViewModel.handleCallActionLink(false, commonBean, false, "")
			if (bottomNavigationView != null) {
				bottomNavigationView!!.refreshNavigation()
			}
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	//clear header search bar
	fun clearHeaderFields() {
		// Empties the header's suggestion container and its three text fields, and focuses the
		// first field.
		dashboardActivityBinding?.toolbarBinding?.linearLayout?.removeAllViews()
		dashboardActivityBinding?.toolbarBinding?.editText1?.setText("")
		dashboardActivityBinding?.toolbarBinding?.editText2?.setText("")
		dashboardActivityBinding?.toolbarBinding?.editText3?.setText("")
		dashboardActivityBinding?.toolbarBinding?.editText1?.requestFocus()
	}

	//method to update bottom navigation
	fun updateBottomNavVisibility(isScrollingDown: String?) {
		// With a default tab list present: showBnb 0 hides the bar. scrollPositionEvent 1 slides
		// the bar out on "1" and in otherwise, only from the opposite state and only while neither
		// the keyboard nor the web view flag blocks it. Without that flag, the fixed rules of
		// updateBottomNavVisibility() apply. An empty tab list changes nothing.
		val defaultBnbList = bottomNavigationView?.defaultBnbList
		if (!defaultBnbList.isNullOrEmpty()) {
			val flagsMap: Map<String, Any?>? = FlagsCache.loadFlags()
			if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey("showBnb") && flagsMap["showBnb"] != null && flagsMap["showBnb"] == 0) {
				dashboardActivityBinding?.constraintLayout2?.setVisibility(View.GONE)
				bottomNavigationView?.recyclerView?.setVisibility(View.GONE)
			} else {
				if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey(
						"scrollPositionEvent"
					) && flagsMap["scrollPositionEvent"] != null && flagsMap["scrollPositionEvent"] == 1
				) {
					if (!AppUtils.isNullOrEmpty(isScrollingDown) && isScrollingDown.equals(
							"1",
							ignoreCase = true
						)
					) {
						if (!isKeyboardShown && !isAnimating) {
							if (dashboardActivityBinding?.constraintLayout2!!.getVisibility() == View.VISIBLE) {
								this@DashboardActivity.slideOutView(dashboardActivityBinding?.constraintLayout2!!)
							}
						}
					} else {
						if (!isKeyboardShown && !isAnimating) {
							if (dashboardActivityBinding?.constraintLayout2!!.getVisibility() == View.GONE) {
								this@DashboardActivity.slideInView(dashboardActivityBinding?.constraintLayout2!!)
							}
						}
					}
				} else {
					updateBottomNavVisibility()
				}
			}
		}
	}

	//initializing new dashboard
	fun initNewHomeScreen() {
		// Sets the app name as the title when the menu table check fails, then opens the deeplink
		// table's dashboard bean. A launch deep link is replayed only after home has been opened,
		// so it lands on top of home.
		try {
			if (!DbMenuUtil.getOrCreateInstance().checkMenuTable()) {
				dashboardViewModel.setHeaderTitle(dashboardViewModel.getAppName())
			}
			val commonBean =
				DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")
			// With no "dashboard" deeplink menu, the deeplink table (stored copy, else the bundled
			// one) is read on IO and its home page shown on Main once that finishes; the native
			// home only when the table has none.
			if (commonBean == null) {
				CoroutineScope(Dispatchers.IO).launch {
					// Run a task in a background thread and wait for it
					// to finish before executing another task in the UI thread
					val taskA = async { DashboardFileRepository.loadDeeplinkItems(this@DashboardActivity) }
					taskA.await()
					withContext(Dispatchers.Main) {
						val home = DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")
						if (home != null) openJioAppContainer(home) else showFragment(homeFragment!!)
						replayLaunchDeeplink()
					}
				}
			} else {
				openJioAppContainer(commonBean)
				replayLaunchDeeplink()
			}
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	//clear and hide the message text
	fun hideMessageText() {
		// Empties the message text and hides it.
		dashboardActivityBinding.textView.text = ""
		dashboardActivityBinding.textView.visibility = View.GONE
	}

	//select the bottom navigation item that matches the url
	fun openByCallActionLink(url: String) {
		// Clears the selected index and defaultScreen, then selects the tab that matches url.
		// showBnb 0 hides the bar instead. A match stores its index, sets featureEnabled and
		// refreshes the bar, while no match hides the tab list.
		val flagsMap: Map<String, Any?>? = FlagsCache.loadFlags()
		if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey("showBnb") && flagsMap["showBnb"] != null && flagsMap["showBnb"] == 0) {
			dashboardActivityBinding?.constraintLayout2?.setVisibility(View.GONE)
			bottomNavigationView?.recyclerView?.setVisibility(View.GONE)
		} else {
			AppConstants.bnbSelectedIndex = -1
			AppConstants.defaultScreen = ""
			val bnbIndex = findTabIndex(url)
			try {
				if (bottomNavigationView != null) {
					val defaultBnbList = bottomNavigationView!!.defaultBnbList
					if (!defaultBnbList.isNullOrEmpty()) {
						if (bnbIndex > -1) {
							AppConstants.bnbSelectedIndex = bnbIndex
							AppConstants.featureEnabled = true
							if (bottomNavigationView != null) {
								bottomNavigationView!!.refreshNavigation()
							}
						} else {
							val bnbList = bottomNavigationView!!.defaultBnbList
							if (!bnbList.isNullOrEmpty()) {
								bottomNavigationView?.recyclerView!!.setVisibility(View.GONE)
							} else {
								bottomNavigationView?.recyclerView!!.setVisibility(View.GONE)
							}
						}
					}
				}
			} catch (e: Exception) {
				ExceptionLogger.logException(e)
			}
		}
	}

	//open the notification screen
	fun openNotifications() {
		// Uses the table's notification entry when it has a URL and a tag. Otherwise it builds a
		// native T001 bean with a back-and-title header, applies that header at once, and clears
		// featureEnabled.
		try {
			var deeplinkMenu: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_notification")
			val viewModel: DashboardActivityViewModel
			if (deeplinkMenu != null && !AppUtils.isNullOrEmpty(deeplinkMenu.commonActionURL) && !AppUtils.isNullOrEmpty(deeplinkMenu.actionTag)) {
				viewModel = dashboardViewModel
			} else {
				deeplinkMenu = CommonBean()
				deeplinkMenu.callActionLink = "jiomart_notification"
				deeplinkMenu.actionTag = "T001"
				deeplinkMenu.commonActionURL = "jiomart_notification"
				deeplinkMenu.title = getString(R.string.text_notification)
				deeplinkMenu.headerVisibility = 0
				deeplinkMenu.bGColor = "#008ECC"
				deeplinkMenu.headerColor = "#008ECC"
				deeplinkMenu.iconColor = "#008ECC"
				deeplinkMenu.isWebviewBack = true
				deeplinkMenu.headerTypeApplicable = "jiomart_back,jiomart_title"
				AppConstants.featureEnabled = false
				DashboardHeaderUtils.getInstance().applyHeaderConfig(this, deeplinkMenu)
				viewModel = dashboardViewModel
			}
			viewModel.navigateTo(deeplinkMenu)
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	//Scroll the dashboard with respect to label the header
	fun scrollToHeaderType(commonBean: CommonBean) {
		// Forwards to the view model only for beans with a non-empty header type that differs from
		// errorCodeNone and with the tab strip visible.
		val headerVisibility = commonBean.headerTypeApplicable
		if (headerVisibility?.isNotEmpty() == true
			&& AppConstants.errorCodeNone != commonBean.headerTypeApplicable && commonBean.isDashboardTabVisible
		) {
			dashboardViewModel.scrollToHeaderType(commonBean)
		}
	}

	// Override method to get result of various values
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Request 500 while the native home is current reopens the dashboard tab with the root
		// bean. With data present, each request code has its own branch below; without data, only
		// 1012 reaches the current fragment.
		try{
			if (requestCode == 500 &&
				currentFragment != null && currentFragment is DashboardFragment
			) {
				// Index 0 is the root bean. An empty stack throws, and the outer catch logs it.
				DashboardActionHandler.pendingAction = commonBeanStack.get(0)
				AppConstants.featureEnabled = true
				AppConstants.dashboardScreen = "dashboard"
				AppConstants.defaultScreen = "dashboard"
				AppConstants.errorCodeNone = AppConstants.burgerMenuIds
				dashboardViewModel.openDashboardTab(true, null, false, false)
			}
			if (data != null) {
				super.onActivityResult(requestCode, resultCode, data)
				try {
					if (requestCode == headerRequestCode) {
						AppHelper.isNetworkAvailable(getApplicationContext());
					} else if (requestCode == appUpdateRequestCode) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							Settings.canDrawOverlays(this)
						}
					} else if (requestCode == 11) {
						// For 11, OK and codes other than cancel or RESULT_IN_APP_UPDATE_FAILED
						// stop here. Cancel stores update type 2, which handleAppUpdateInfo does
						// not start. Only a failure tries again through checkForAppUpdate2.
						if (resultCode != Activity.RESULT_OK) {
							if (resultCode == Activity.RESULT_CANCELED) {
								PreferenceStore.saveMyjioUpdateType(getActivity(), 2)
								return
							}
							if (resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
								return
							}
						} else return
						checkForAppUpdate2()
					} else if (requestCode != AppConstants.delayMillis) {
						if (currentFragment != null) {
							currentFragment!!.onActivityResult(
								requestCode,
								resultCode,
								data
							)
						}
					}
				} catch (e: Exception) {
					ExceptionLogger.logException(e)
				}
			} else if (requestCode == 1012) {
				super.onActivityResult(requestCode, resultCode, data)
				currentFragment!!.onActivityResult(
					requestCode,
					resultCode,
					data
				)
			}
		}catch (e:Exception){
			ExceptionLogger.logException(e)
		}
	}

	/**
	 * While the header is collapsed (retryCount 0) and beans are stacked, back restores the top
	 * bean's header and checks session expiry 400 ms later instead of leaving. Otherwise
	 * handleBackPress runs.
	 */
	override fun onBackPressed() {
		val dataEmpty = !commonBeanStack.isNullOrEmpty() && retryCount == 0

		if (dataEmpty) {
			val callActionLink: CommonBean = commonBeanStack.lastElement()
			resetHeader(callActionLink)
			Handler().postDelayed({
				refreshDashboard()
			}, 400)
		} else {
			handleBackPress()
		}
	}

	/**
	 * The binding is set before anything reads the lazy bindings, which all depend on it. The
	 * launch count is incremented before showLaunchTooltips reads it, so the first launch counts
	 * as 1. instance points the companion at this activity.
	 */
	@AddTrace(enabled = true, name = "onCreateTraceDashboardActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTheme(R.style.DashBoardTheme)
		appContext = this
		WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
		AppConstants.lastMessage = ""
		try {
			appUpdateManager?.registerListener(this)
			pendingStrings.clear()
		} catch (e: Exception) {
		}
		val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.dashboard_activity)
		dashboardActivityBinding = binding as DashboardActivityBinding
		dashboardActivityBinding!!.setVariable(1, dashboardViewModel)
		dashboardActivityBinding!!.executePendingBindings()
		dashboardViewModel.initialize(this)
		AppConstants.unsetLabel = OverlayPrefs.getString(appContext, "FCMTOKEN", "Not yet set")
		AppConstants.unsetLabelEllipsis = OverlayPrefs.getString(appContext, "FCMERROR", "Not yet set")
		// A stored count of 0 means the first launch, which getScannerOpened reports later.
		if (OverlayPrefs.getLong(appContext, "appLaunchCount", 0) == 0L) {
			isBackPressed = true
		}
		showCarousel = OverlayPrefs.getBoolean(appContext, "show_carousal", true)
		//Increase the count of app launch in preference
		OverlayPrefs.setLong(
			appContext,
			"appLaunchCount",
			OverlayPrefs.getLong(appContext, "appLaunchCount", 0) + 1L
		)
		AppConstants.dashboardScreen = "dashboard"
		AppConstants.defaultScreen = "dashboard"
		AppConstants.errorCodeNone = AppConstants.burgerMenuIds
		launchIntent = intent
		AppConstants.verboseLogging = false
		isBackgrounded = false
		instance = this
		SdkActivityHolder.setCurrentActivity(this)
		// The app's own "sdk-exit-new" events bring the dashboard home; onDestroy unregisters it.
		ContextCompat.registerReceiver(this, lifecycleListener, IntentFilter(SDK_EVENT_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
		AppConstants.featureEnabled = true
		AppConstants.bnbSelectedIndex = 0
		AppConstants.defaultScreen = "dashboard"
		// the action an earlier dashboard of this process remembered would drop this one's home as its repeat
		DashboardActionHandler.pendingAction = null
		sendRelaunchDeeplink()
		hideLoadingView()
		// posted: the bottom bar it fills has its view only once the launch has run
		try {
			initBottomNavigationbar()
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
		try {
			AppRatingUtility.initInAppReviews(this)
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	override fun onDestroy() {
		// The globals and the intent's data are reset before the activity is torn down.
		AppConstants.pendingToken = null
		AppConstants.dashboardScreen = "dashboard"
		AppConstants.defaultScreen = "dashboard"
		val intent: Intent? = getActivity()?.getIntent()
		intent?.data = null
		super.onDestroy()
		try {
			AppConstants.errorCodeNone = AppConstants.burgerMenuIds
			AppConstants.pendingToken = null
			try {
				appUpdateManager?.unregisterListener(this)
			} catch (e: Exception) {
				ExceptionLogger.logException(e)
			}
			AppLogger.logDebug(TAG, "onDestroy")
			try {
				unregisterNetworkReceiver()
			} catch (e: Exception) {
				ExceptionLogger.logException(e)
			}
			if (appUpdateReceiver != null) {
				AppLogger.logDebug(
					TAG,
					"brNewapp onDestroy() calledbrNewapp"
				)
				unregisterReceiver(appUpdateReceiver)
				appUpdateReceiver = null
			}
			System.gc()
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

    /**
     * The new intent replaces the old one, so hasValidDeeplink reads it. With a single stacked
     * screen, the load is retried at once. With a deeper stack, the activity first returns to the
     * root without reopening the top page, then retries after 2 s.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            setIntent(intent)
            AppLogger.logDebug("Storefront", "onNewIntent")
            if (fragmentStack != null) {
                if (fragmentStack.size == 1) {
                    retryLoad()
                } else if (fragmentStack.size > 1) {
                    navigateBack(true)

                    Handler().postDelayed({
                        retryLoad()
                    }, 2000)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
    /**
     * Marks the activity inactive, leaves search mode, stops a playing sound as a back navigation
     * (so the next resume shows the content view), and unregisters the connectivity receiver that
     * onResume registered.
     */
    override fun onPause() {
        super.onPause()
        try{
            active=false
            isSearchMode = false
            stopSound(true)
            try {
                connectivityReceiver?.let { unregisterReceiver(it) }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Passes results to a PermissionHandler created on first use and to the current fragment.
     * Request 113, granted with a pending URL, starts the download that checkPermissionAndDownload
     * put off. With no current fragment, request 113 starts nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (adHelper == null) adHelper = PermissionHandler(activity!!)
            adHelper?.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
            try {
                currentFragment?.let { frag ->
                    frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    if (requestCode == 113 && pendingUrl.isNotBlank() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startDownload(pendingUrl,contentType)
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }
    override fun onRestart() {
        super.onRestart()
        AppLogger.logDebug("LAUNCH APIS","onRestart")
        // onStart, which follows, fetches the version file again
    }

    /**
     * Reads show_carousal again, with the current value as the default, and registers the
     * connectivity receiver for CONNECTIVITY_CHANGE. Each pause unregisters it again.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logDebug(logTag, "onResume")
        showCarousel = OverlayPrefs.getBoolean(appContext, "show_carousal", showCarousel)
        try{
            active=true
            fragmentCount = 0
            if (isBackNavigating) {
                showContentView()
            }
            if (connectivityReceiver == null) {
                connectivityReceiver = NetworkConnectionBroadcastReceiver()
                connectivityReceiver?.setNetworkStateListener(this)
            }
            registerReceiver(
                connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )

        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The view model is initialized and the version file observed only while the cached network
     * flag is set.
     */
    override fun onStart() {
        super.onStart()
        if (AppConfig.networkConnected) {
            dashboardViewModel.initialize(this)
            dashboardViewModel.observeVersionFile(this)
        }
    }

    override fun onStop() {
        try {
            super.onStop()
            AppLogger.logDebug(logTag, "onStop")
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Consumes every touch it receives. On a web view, a finger-up also calls performClick, as
     * ClickableViewAccessibility expects.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if(view is android.webkit.WebView ){
            AppLogger.logDebug("next","yeyy")
            if(motionEvent.action == MotionEvent.ACTION_UP){
                view.performClick()
            }

        }
        return true
    }

    /**
     * Starts the in-app banner observation, passing callApi through, only when no banner has
     * shown, the update dialog is not holding the header, the data is ready and tab navigation is
     * not active.
     */
    fun refreshCartData(callApi: Boolean) {
        try {
            if (!dashboardViewModel.isInAppBannerShown() && !dashboardViewModel.isHeaderEnabled() && (dashboardViewModel.isDataReady()) && !dashboardViewModel.isTabNavigationEnabled()) {
                dashboardViewModel.observeInAppBanner(callApi)
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Uses the table's scanner entry when it has a URL and a tag. Otherwise it builds a native
     * T001 bean with headerVisibility 1, applies its header at once and clears featureEnabled.
     */
    fun openScanner() {
        try {
            AppUtils.hideKeyboard(activity!!)
            var codeScannerMenu =
                com.mivazo.bean.DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_scanner")
            if (codeScannerMenu == null || AppUtils.isNullOrEmpty(codeScannerMenu.commonActionURL) || AppUtils.isNullOrEmpty(codeScannerMenu.actionTag)) {
                codeScannerMenu = CommonBean()
                codeScannerMenu.callActionLink = "jiomart_scanner"
                codeScannerMenu.actionTag = "T001"
                codeScannerMenu.commonActionURL = "jiomart_scanner"
                codeScannerMenu.title = "Storefront"
                codeScannerMenu.headerVisibility = AppConstants.INT_ONE
                codeScannerMenu.bGColor = "#008ECC"
                codeScannerMenu.headerColor = "#008ECC"
                codeScannerMenu.iconColor = "#008ECC"
                codeScannerMenu.isWebviewBack = true
                codeScannerMenu.headerTypeApplicable = AppConstants.emptyIds
                AppConstants.featureEnabled = false
                DashboardHeaderUtils.getInstance()
                    .applyHeaderConfig(this, codeScannerMenu)
            }
            dashboardViewModel.navigateTo(codeScannerMenu)
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Adds the os and version query parameters unless the URL already contains them, checked
     * ignoring case. "?" or "&" is chosen by whether a query exists. For example, "/p" becomes
     * "/p?os=android&version=" followed by the version name, and "/p?a=1" gets
     * "&os=android&version=" instead.
     */
    fun appendAppVersion(url: String): String {
        return if (!url.lowercase(Locale.getDefault()).contains("os=android&version=")) {
            if (url.contains("?")) {
                "$url&os=android&version=${JioMartApplication.versionName}${""}"
            } else {
                "$url?os=android&version=${JioMartApplication.versionName}${""}"
            }
        } else {
            url
        }
    }

    /**
     * Delegates to the view model's session-expiry check.
     */
    fun refreshDashboard() {
        dashboardViewModel.checkSessionIdExpiration()
    }

    /**
     * Saves the update status, then attaches four success listeners to the Play update-info task.
     * They start an update of the stored type, resume an immediate or flexible update in progress,
     * and show the snackbar for a downloaded update; each listener decides on its own.
     */
    fun checkForAppUpdate2() {
        try {
            val activity = this
            PreferenceStore.saveMyjioUpdateStatus(this.activity, true)
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
                handleAppUpdateInfo(activity, info)
            }
            appUpdateManager.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                startImmediateUpdate(activity, appUpdateInfo)
            }
            appUpdateManager.appUpdateInfo?.addOnSuccessListener { appUpdateInfo2: AppUpdateInfo ->
                startFlexibleUpdate(activity, appUpdateInfo2)
            }
            appUpdateManager.appUpdateInfo?.addOnSuccessListener { appUpdateInfo3: AppUpdateInfo ->
                handleUpdateDownloaded(activity, appUpdateInfo3)
            }

        } catch (e: Exception) {}
    }

    fun getUpdateDownloading(): Boolean = updateDownloading
    fun getCarouselShown(): Boolean = carouselShown
    fun setUpdateDownloading(b: Boolean) {
        updateDownloading = b
    }
    /**
     * Returns isBackPressed, which is true only on the first launch.
     */
    fun getScannerOpened(): Boolean = isBackPressed

    fun setCarouselShown(b: Boolean) {
        carouselShown = b
    }
    /**
     * True until the first web page has replaced the launch container.
     */
    fun isFirstLaunch(): Boolean = isFirstLoad
    fun setFirstLaunch(b: Boolean) {
        isFirstLoad = b
    }
    /**
     * Returns isTabChangeEnabled.
     */
    fun getNetworkRestored(): Boolean = isTabChangeEnabled
    fun setBackPressed(pressed: Boolean) { backPressed2 = pressed }

    /**
     * Despite its name, true when the top screen is the negative-cases screen. An empty stack
     * throws.
     */
    fun isLastFragmentWebView(): Boolean {
    return fragmentStack.lastElement() is NegativeCasesScreenHandlingFragment
}

    /**
     * A URL that matches a gone-list entry hides the header layout and the tab list. A match is an
     * http or https URL containing the entry, or a URL equal to the entry, ignoring case. For
     * example, entry "cart" matches an absolute URL containing "cart" but not the relative
     * "cart/view". An empty URL, bean stack or gone list changes nothing.
     */
    fun updateHeaderVisibility(currentUrl: String?) {
        if (!AppUtils.isNullOrEmpty(currentUrl) && !commonBeanStack.isNullOrEmpty() && bottomNavigationView?.goneList?.isNotEmpty() == true) {
            var toGone = false
            for (index in 0 until bottomNavigationView?.goneList!!.size) {
                var lastHost = bottomNavigationView?.goneList!![index]
                AppUtils.isNullOrEmpty(lastHost)
                if ((currentUrl!!.startsWith("http://") || currentUrl.startsWith("https://")) && currentUrl.lowercase(
                        Locale.getDefault()
                    ).contains((lastHost + "").lowercase(Locale.getDefault()))
                    || lastHost.equals(currentUrl, ignoreCase = true)
                ) {
                    toGone = true
                    break
                }
            }
            if (toGone) {
                toolbarBinding.headerLayout.visibility = View.GONE
                bottomNavigationView?.recyclerView?.visibility = View.GONE
            } else {
                // A back-header top bean (type 1) keeps the app bar and hides the bottom bar. The
                // adapter is refreshed only on this path, not when a gone-list entry matched.
                if (commonBeanStack.lastElement().headerVisibility == AppConstants.INT_ONE) {
                    toolbarBinding.headerLayout.visibility = View.GONE
                    bottomNavigationView?.recyclerView?.visibility = View.GONE
                } else {
                    updateBottomNavVisibility()
                }
                bottomNavigationView?.refreshAdapter()
            }
        }
    }
    fun resetState() {}
    /**
     * True only when the intent's data has a path and its host equals one of the five hosts listed
     * below, ignoring case.
     */
    fun hasValidDeeplink(): Boolean {
        if (intent!=null && intent.data != null && intent.data!!.path != null) {
            if(intent.data!!.host.equals("app.storefront.example", ignoreCase = true)||
                intent.data!!.host.equals("storefront.example", ignoreCase = true)||
                intent.data!!.host.equals("www.storefront.example", ignoreCase = true)||
                intent.data!!.host.equals("www.test-storefront.example", ignoreCase = true)||
                intent.data!!.host.equals("test-storefront.example", ignoreCase = true)
            ){
                return true
            }
        }
        return false
    }

    /**
     * A upi://pay launch link is not handled, as the action dispatcher drops UPI links; it is only
     * logged.
     */
    fun handleUpiIntent() {
        AppLogger.logDebug(logTag, "UPI link not handled: " + intent?.data)
    }

    /**
     * Guest mode sends userid "0". Otherwise the stored customer id is Base64-decoded, and so is
     * the session token. pin is the selected pin code, or empty if none is stored.
     */
    fun loadCartCount() {
        val userId = if (AppConstants.gestureTagPrimary.equals(AppConstants.gestureTagSecondary)) "0" else AppUtils.decodeBase64(
            OverlayPrefs.getString(activity, "jiomart_customer_id", "0")
        )
        val authToken = AppUtils.decodeBase64(
            OverlayPrefs.getString(
                activity,
                "jiomart_user_session_id",
                ""
            )
        )
        val tokenJson = JSONObject()
        tokenJson.put("userid", userId)
        tokenJson.put("authtoken", authToken)
        tokenJson.put("pin", OverlayPrefs.getString(appContext, "pinCodeSelected", ""))
        // The count is fetched on the IO dispatcher and applied on Main, so processCartCount may
        // touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val countDeferred = async { getCartCountResponse(tokenJson) }
            withContext(Dispatchers.Main) {
                processCartCount(countDeferred)
            }
        }
    }
    fun getCartVisible(): Boolean = cartVisible
    fun setCartCount(count: Int) { retryCount = count }

    /**
     * Shows a progress snackbar, then enqueues a DownloadManager request into the public Downloads
     * folder, over Wi-Fi or mobile, with a notification when it completes. The file name is the
     * URL's last path segment. For example, "/files/a.pdf" with type "x" saves "a.pdf" as
     * application/pdf.
     */
    fun startDownload(url: String, contentType: String) {
        try {
            AppUtils.showSnackbar(activity as DashboardActivity, activity?.getString(R.string.download_in_progress), true)
            val manager = activity?.getSystemService(DOWNLOAD_SERVICE) as DownloadManager?

            val uri = Uri.parse(url)
            val requestBuilder = android.app.DownloadManager.Request(uri)
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            var mimeType = contentType

            // The MIME type from the URL's extension, when known, wins over contentType. If the
            // result is empty, no MIME type is set.
            if (!extension.isNullOrBlank()) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { fromMap ->
                    mimeType = fromMap
                }
            }

            requestBuilder
                .setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            if (mimeType.isNotEmpty()) {
                requestBuilder.setMimeType(mimeType)
            }
            val fileName = url.substringAfterLast("/")
            AppLogger.logDebug("PATH", Environment.DIRECTORY_DOWNLOADS + "${File.separator}${fileName}")

            requestBuilder.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            manager!!.enqueue(requestBuilder)
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    fun getInAppUpdateSetting(): Boolean = inAppUpdateSetting
    fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    /**
     * Runs preExecute, then evaluateJavascript, on the topmost stacked web fragment, even when a
     * native screen is on top. Does nothing while finishing or when no web fragment is stacked.
     * Any exception is logged.
     */
    fun callWebViewMethod(methodName: String, data: String, preExecute: (BurgerMenuWebViewFragment) -> Unit, callback: (String) -> Unit) {
        try {
            if (isFinishing) return
            findBurgerMenuFragment()?.let { fragment ->
                preExecute(fragment)
                fragment.evaluateJavascript(methodName,data, callback)
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }
    fun getFullScreen(): Boolean = fullScreen
    fun setDownloadUrl(url: String) {
        pendingUrl = url
    }

    /**
     * getInstance returns the DashboardActivity that most recently ran onCreate, or null before
     * any has.
     */
    companion object {
        private var instance: DashboardActivity? = null

        /** The broadcast whose "data" extra carries the app's SDK events, such as "sdk-exit-new". */
        const val SDK_EVENT_ACTION = "com.mivazo.SDK_EVENT"

        fun getInstance(): DashboardActivity? {
            return instance
        }

        /**
         * The update button opens the Play Store URL with requestCode2, then dismisses the dialog
         * even if opening the URL failed.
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
