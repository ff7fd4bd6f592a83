package com.mivazo.dashboard.activities

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.broadcastreceiver.ConnectivityReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeDetector
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.home.fragments.HomeFragment
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppRatingUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class DashboardActivity : BaseActivity(), ConnectivityReceiver.NetworkStateListener, BooleanCallback,
    View.OnTouchListener, InstallStateUpdatedListener, SwipeDetector.SwipeListener, CoroutineScope {
    private var isAnimating = false
    private var carouselShown = false
    private var contentType: String? = null
    private var isBackNavigating = false
    private var isBackgrounded = false
    private val appUpdateRequestCode = 0
    private val headerRequestCode = 0
    private var isDrawerTransition = false
    private var cartVisible = false
    private var dashBoardTabFragment: DashBoardTabFragment? = null
    private var currentScreenName: String? = null
    private var cachedMenuId: Int? = null
    private var cachedTabId: Int? = null
    private var cachedPageId: Int? = null
    private var pendingUrl: String? = null
    private val lifecycleListener = SdkExitReceiver()
    private var mediaPlayer: MediaPlayer? = null
    private var isContentLoaded = false
    private var isHomeVisible = false
    private var isNetworkView = false
    private val job = Job()
    private var bannerManager: BurgerMenuFragment? = null
    private var defaultFragment: BurgerMenuFragment? = null
    private var homeFragment: HomeFragment? = null
    private var currentFragment: Fragment? = null
    private var bottomNavigationView: CustomBottomNavigationView? = null
    private var headerCollapsed = false
    private var headerState = 0
    private var isCachingComplete = false

    /**
     * Coroutines started here run on the main thread and share job, so cancelling job cancels all
     * of them.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    override fun onResult(b: Boolean) {
        popFragment(b)
    }

    // Returns the keys whose values are neither empty nor "null".
    @Throws(JSONException::class)
    fun getNonEmptyKeys(jsonObject: JSONObject): List<String> {
        var list = ArrayList<String>()
        // An object with no keys gives an empty list, never null.
        val array = jsonObject.names() ?: return list
        val length = array.length()
        for (i in 0 until length) {
            // A key is kept only if the key is non-empty and its value, read as a string, is
            // non-empty and not "null" in any case. For example,
            // {"a":"x","b":"","c":null,"d":"NULL"} gives ["a"]. Numbers and booleans are kept as
            // their string forms.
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
        if (mCommonBean.collapseHeader != 0) {
            // An up-swipe does nothing while headerState is 0, and a down-swipe does nothing while
            // it is 1.
            if (!this.headerCollapsed && this.headerState != 0) {
                hideHeaderAnimated()
            }
        }
    }

    override fun onSwipeDown(mCommonBean: CommonBean) {
        if (mCommonBean.collapseHeader != 0) {
            if (!this.headerCollapsed && this.headerState != 1) {
                expandHeader()
            }
        }
    }

    fun isHomeVisible(): Boolean {
        return isHomeVisible
    }

    fun showFragment(mFragment: MyJioFragment) {
        try {
            clearHomeLayout()
            dashboardActivityBinding.appbar.setExpanded(true, true)
            isAnimating = false
            if (mActivity != null) {
                if (mFragment is HomeFragment && fragmentStack.size > 0) {
                    val mFragmentTransaction = supportFragmentManager.beginTransaction()
                    var i = 0
                    val s = fragmentStack.size - 1
                    while (i <= s) {
                        if (fragmentStack[i] is HomeFragment) {
                            // When the first entry is the Home, the view model's current bean is
                            // tracked and shown, not the top of commonBeanStack.
                            if (i == 0) {
                                fragmentStack.lastElement().onResume()
                                mFragmentTransaction.t(fragmentStack.lastElement())
                                mFragmentTransaction.i()
                                currentFragment = fragmentStack.lastElement()
                                dashboardViewModel.trackEvent(dashboardViewModel.commonBean)
                                showCommonBean(dashboardViewModel.commonBean)
                            } else {
                                fragmentStack.lastElement().onResume()
                                mFragmentTransaction.t(fragmentStack.lastElement())
                                mFragmentTransaction.i()
                                currentFragment = fragmentStack.lastElement()
                                dashboardViewModel.trackEvent(commonBeanStack.lastElement())
                                showCommonBean(commonBeanStack.lastElement())
                            }
                            break
                        } else {
                            // Each miss pops one entry from fragmentStack and commonBeanStack
                            // together, so the two stacks stay the same depth.
                            mFragmentTransaction.o(fragmentStack.pop())
                            commonBeanStack.pop()
                            i++
                        }
                    }
                } else {
                    var mCommonBean = dashboardViewModel.commonBean
                    try {
                        dashboardViewModel.trackEvent(mCommonBean)
                    } catch (e: Exception) { ExceptionLogger.logException(e) }

                    // A HomeFragment that is already added gets no new transaction, but it is
                    // still pushed onto both stacks below.
                    if (mFragment !is HomeFragment || (mFragment is HomeFragment && !mFragment.isAdded)) {
                        val mFragmentTransaction = supportFragmentManager.beginTransaction()
                        // The slide-in animation applies only to non-Home fragments whose bean
                        // asks for it, and only once at least two fragments are stacked.
                        if (mFragment !is HomeFragment && mCommonBean.isFragmentTransitionAnim && fragmentStack.size > 1) {
                            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                        }
                        (mActivity as DashboardActivity).dashboardActivityBinding.tabLayout.visibility = View.GONE
                        mFragmentTransaction.b(R.id.layout_home_screen, mFragment)
                        try {
                            // An exception while handling the previous top fragment is ignored, so
                            // the new fragment's transaction still commits.
                            if (fragmentStack.size > 0) {
                                fragmentStack.lastElement().onPause()
                                mFragmentTransaction.n(fragmentStack.lastElement())
                            }
                        } catch (e: Exception) { }
                        mFragmentTransaction.i()
                    }
                    // Both stacks are pushed together; goBack, clearFragmentStack and
                    // removeTopFragment rely on popping them in pairs.
                    fragmentStack.push(mFragment)
                    currentFragment = mFragment
                    commonBeanStack.push(mCommonBean)
                    showCommonBean(mCommonBean)
                }
                dashBoardTabFragment?.clickEnabled = true
            }
        } catch (e: Exception) {
            // On any failure the view model's current bean is still shown.
            showCommonBean(dashboardViewModel.commonBean)
            ExceptionLogger.logException(e)
        }
        // Cleared on every call, including after a caught exception.
        AppConstants.firstRunFlag = false
    }

    fun retryLoad() {
        try {
            // A valid deeplink is replayed through the view model. Otherwise loading is cleared
            // and the dashboard loads from scratch.
            if (hasValidDeeplink()) {
                dashboardViewModel.handleInitialIntent()
            } else {
                dashboardViewModel.setLoading(false)
                loadDashboard()
            }
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    override fun onConnectionChanged() {
        AppLogger.logDebug("block UI", "onNetworkChanged onCreate Start")
        // Network changes are ignored while the activity is in the background.
        if (isBackgrounded) return
        if (!AppConfig.debugEnabled) {
            try {
                // The page is stopped only on the first offline event; the flag set below skips it
                // on later ones until the network returns.
                if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment && !isCachingComplete) {
                    (currentFragment as BurgerMenuWebViewFragment).stopLoading()
                }
            } catch (e: Exception) { }
            isCachingComplete = true
            toolbarBinding.ivHeaderNetworkState.visibility = View.GONE
            if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
                (currentFragment as BurgerMenuWebViewFragment).showOfflineView()
            }
        } else {
            // Coming back online resets the flag, so the next offline event stops the page again.
            isCachingComplete = false
            try {
                dashboardActivityBinding.ivAppLogo.visibility = View.GONE
                clearFullscreenFlag()
            } catch (e: Exception) { }
            try {
                toolbarBinding.ivHeaderNetworkState.visibility = View.GONE
                if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
                    (currentFragment as BurgerMenuWebViewFragment).reloadPage()
                }
            } catch (e: Exception) { ExceptionLogger.logException(e) }
            // All three syncs share one try, so a failure in one skips the syncs after it.
            try {
                AppHelper.syncConfigFile("TtdFilesVersionV1")
                AppHelper.syncConfigFile("TtdDeeplinkV1")
                AppHelper.syncConfigFile("TtdCommonContentsV1")
            } catch (e: Exception) { ExceptionLogger.logException(e) }
        }
        AppLogger.logDebug("block UI", "onNetworkChanged onCreate End")
        // mActivity must be non-null here; the !! throws otherwise.
        Utility.setContext(mActivity!!.applicationContext)
        try {
            // Re-checks availability directly, independent of AppConfig.debugEnabled above.
            if (!AppHelper.isNetworkAvailable(mActivity)) {
                onNetworkUnavailable()
            }
        } catch (ex: Exception) { }
    }

    fun clearFragmentStack() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        // The exit animation is taken from the top bean before anything is popped.
        if (commonBeanStack.size > 0 && commonBeanStack.lastElement().isFragmentTransitionAnim) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
        val s = fragmentStack.size - 1
        // Pops every entry from the top down, each fragment together with its bean.
        // checkSessionAndLoad runs once, after the bottom entry (i == 0) is gone. With an empty
        // stack s is -1, so nothing is popped and nothing is loaded.
        for (i in s downTo 0) {
            mFragmentTransaction.o(fragmentStack.pop())
            commonBeanStack.pop()
            if (i == 0) {
                cartVisible = true
                checkSessionAndLoad()
            }
        }
    }

    fun playSound(soundNamePassed: String, shouldLoop: Boolean) {
        isBackNavigating = false
        mediaPlayer = MediaPlayer()
        currentScreenName = soundNamePassed
        isDrawerTransition = shouldLoop
        try {
            // If no descriptor is returned, the method exits before any data source is set, and
            // the new player is never prepared.
            val afd: AssetFileDescriptor = resources.openRawResourceFd(R.raw.ttd_audio) ?: return
            mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The descriptor can be closed once setDataSource returns.
            afd.close()
            mediaPlayer!!.isLooping = isDrawerTransition
            // prepare() is synchronous and blocks the calling thread until the resource is ready.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    fun stopSound(isBackNavigation: Boolean) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    // isBackNavigating is set only when something was actually playing.
                    if (isBackNavigation) isBackNavigating = true
                    mediaPlayer!!.stop()
                }
            }
            // Cleared whether or not playback was running, so the next playSound starts a new
            // player.
            mediaPlayer = null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun hideProgressView() {
        try {
            if (!isFinishing) {
                dashboardActivityBinding.progressBar.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun clearHomeLayout() {
        // The keyboard is hidden only when the home layout was visible; the container is cleared
        // in every case.
        if (dashboardActivityBinding?.llHomeLayout?.homelayout?.visibility == View.VISIBLE) {
            AppUtils.hideKeyboard(mActivity)
            dashboardActivityBinding?.llHomeLayout?.homelayout?.visibility = View.GONE
        }
        dashboardActivityBinding?.flHomeLayout?.visibility = View.GONE
        dashboardActivityBinding?.llHomeLayout?.llMainContainer?.requestLayout()
        dashboardActivityBinding?.llHomeLayout?.llMainContainer?.removeAllViews()
    }

    open fun popFragment(isFromPopup: Boolean) {
        // If not from a popup and burgerMenuIds differs from ErrorCodeNone, at least 3 fragments
        // must be stacked before one is removed; otherwise 2. A current bean linking to the
        // dashboard blocks removal unless the call comes from a popup. For example, with 2
        // fragments in the first case nothing is removed.
        if (!isFromPopup && !AppConstants.burgerMenuIds.equals(AppConstants.errorCodeNone, true)) {
            if (fragmentStack.size >= 3 && (!dashboardViewModel.commonBean.callActionLink.equals(
                    AppConstants.dashboardScreen,
                    true
                ) || isFromPopup)
            ) {
                removeTopFragment()
            }
        } else {
            if (fragmentStack.size >= 2 && (!dashboardViewModel.commonBean.callActionLink.equals(
                    AppConstants.dashboardScreen,
                    true
                ) || isFromPopup)
            ) {
                removeTopFragment()
            }
        }
    }

    private fun removeTopFragment() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.o(fragmentStack.lastElement())
        fragmentStack.remove(fragmentStack.pop())
        commonBeanStack.remove(commonBeanStack.pop())
        mFragmentTransaction.i()
    }

    fun unregisterNetworkReceiver() {
        unregisterReceiver(lifecycleListener)
    }

    fun hideLoadingView() {
        try {
            if (!isFinishing) {
                dashboardActivityBinding.progressBarOverlay.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun showUpdateSnackbar() {
        try {
            val snackbar = Snackbar.make(
                findViewById(R.id.layout_home_screen),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            // LENGTH_INDEFINITE keeps the bar up until RESTART is tapped or it is dismissed.
            snackbar.setAction("RESTART") { onCompleteUpdateClicked() }
            snackbar.setActionTextColor(resources.getColor(R.color.black))
            snackbar.show()
        } catch (e: Exception) { }
    }

    fun openPlayStore() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(AppConfig.playStoreUrl)
            startActivityForResult(intent, headerRequestCode)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun hideOverlay() {
        if (!isFinishing) {
            dashboardActivityBinding.progressBarOverlay.visibility = View.GONE
            hideLoadingView()
        }
    }

    companion object {
        private var instance: DashboardActivity? = null

        fun getInstance(): DashboardActivity? {
            return instance
        }
    }

    fun initBottomNavigationbar() {
        // Posting with zero delay runs init after the current main-thread message instead of
        // inline.
        GlobalScope.launch(Dispatchers.Main) {
            val handler = Handler()
            handler.postDelayed({ init() }, 0)
        }
    }

    fun clearFullscreenFlag() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun init() {
        try {
            if (homeFragment == null) {
                homeFragment = HomeFragment()
            }
            if (defaultFragment == null) {
                defaultFragment = BurgerMenuFragment()
            }
            currentFragment = defaultFragment
            try {
                // Each fragment is looked up only if it exists; a missing one leaves its field
                // unchanged.
                if (supportFragmentManager != null && supportFragmentManager.findFragmentById(R.id.bottomNavigationBarFragment) != null) {
                    bottomNavigationView = supportFragmentManager.findFragmentById(R.id.bottomNavigationBarFragment) as CustomBottomNavigationView
                }
                if (supportFragmentManager != null && supportFragmentManager.findFragmentById(R.id.tab_fragment) != null) {
                    dashBoardTabFragment = supportFragmentManager.findFragmentById(R.id.tab_fragment) as DashBoardTabFragment
                }
            } catch (e: Exception) { ExceptionLogger.logException(e) }
            checkSessionAndLoad()
            AppConstants.counterA = 0
            AppConstants.counterB = 0
            AppConstants.zeroCode = "0"
        } catch (e: Exception) { ExceptionLogger.logException(e) }
    }

    fun initLeftMenu() {
        bannerManager = BurgerMenuFragment()
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.p(R.id.layout_left_menu_options, bannerManager!!, bannerManager!!.javaClass.simpleName)
        mFragmentTransaction.i()
    }

    fun resetToHome() {
        loadHomeScreen()
    }

    fun showAppRating() {
        AppRatingUtility.askForReview(this)
    }

    fun checkPermissionAndDownload(url: String, contentType: String) {
        pendingUrl = url
        this.contentType = contentType
        // From API 30 the storage permission is not checked. Below that, the download waits for
        // the result of request 113, so url and contentType are kept in fields until then.
        if (Build.VERSION.SDK_INT < 30
            && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
        ) {
            ActivityCompat.requestPermissions(mActivity!!, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 113)
        } else {
            downloadFile(url, contentType)
        }
    }

    /**
     * Needs at least two entries in fragmentStack: one is popped, and the next becomes current and
     * is resumed.
     */
    fun goBack() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        // The animation follows the bean of the screen being left.
        if (commonBeanStack.lastElement().isFragmentTransitionAnim) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
        fragmentStack.lastElement().onPause()
        mFragmentTransaction.o(fragmentStack.pop())
        fragmentStack.lastElement().onResume()
        mFragmentTransaction.t(fragmentStack.lastElement())
        mFragmentTransaction.i()
        currentFragment = fragmentStack.lastElement()
        // The bottom bean is never popped: the bean stack shrinks only while it holds 2 or more,
        // and the new top becomes the view model's current bean.
        if (commonBeanStack.size >= 2) {
            commonBeanStack.remove(commonBeanStack.pop())
            dashboardViewModel.commonBean = commonBeanStack.lastElement()
            dashboardViewModel.trackEvent(dashboardViewModel.commonBean)
            showCommonBean(dashboardViewModel.commonBean)
        }
    }
}
