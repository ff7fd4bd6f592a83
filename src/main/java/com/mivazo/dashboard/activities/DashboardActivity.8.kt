package com.mivazo.dashboard.activities

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.fragments.NegativeCasesScreenHandlingFragment
import com.mivazo.permissions.PermissionHandler
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DashboardActivity : BaseActivity(),
    NetworkConnectionBroadcastReceiver.NetworkStateListener,
    BooleanCallback, View.OnTouchListener, InstallStateUpdatedListener, SwipeNavigationTouchListener.SwipeListener, CoroutineScope {
    private val appUpdateRequestCode=0
    private var updateDownloading: Boolean = false
    private var cartUrl: String?=null
    lateinit var binding:DashboardActivityBinding
    private var isSearchMode = false
    private var mediaPlayer: MediaPlayer? = null
    private var connectivityReceiver:NetworkConnectionBroadcastReceiver?=null
    private var currentScreenName: String? = null
    private val logTag = DashboardActivity::class.java.simpleName
    private var isBackNavigating = false
    private var fragmentCount = 0
    private var carouselShown = false
    private var isBackPressed = false
    private var backPressed2 = false
    private var cartVisible = false
    private var bottomNavigationView: CustomBottomNavigationView? = null
    private var currentFragment: Fragment? = null
    private var adHelper: PermissionHandler? = null
    private var isTabChangeEnabled = false
    private var appContext: Context? = null
    private var resumed = false
    private var showCarousel = false
    private var active = false
    private var fullScreen: Boolean = false
    private var retryCount = 0
    private var dialogShowing = false
    private var inAppUpdateSetting = false
    private var cachedTabId: Int? = null
    private var cachedMenuId: Int? = null
    private var isHandled = false
    private var pendingCount: Int? = null
    private var pendingUrl: String = ""
    private var contentType: String = ""

    /**
     * With one fragment on the stack the load is retried at once. With more, the activity
     * navigates back first and retries 2000 ms later. An empty stack does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // This replaces the stored intent, so later reads such as hasValidDeeplink see the new
            // deeplink rather than the launch one.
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
     * Results go to PermissionHandler, which is created here if absent, and then to the current
     * fragment. A download deferred by setDownloadUrl is started again for request code 113 only
     * when a current fragment exists. pendingUrl is not cleared afterwards.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (adHelper == null) adHelper = PermissionHandler(activity!!)
            adHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            try {
                currentFragment?.let { frag ->
                    frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    if (requestCode == 113 && pendingUrl.isNotBlank()) {
                        startDownload2(pendingUrl,contentType)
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
        if (AppConfig.debugEnabled)
            dashboardViewModel.observeVersionFile(this,true)
    }

    /**
     * fragmentCount is reset on every resume, and the carousel flag keeps its current value when
     * no preference is stored.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logDebug(logTag, "onResume")
        showCarousel = OverlayPrefs.getBoolean(appContext, "show_carousal", showCarousel)
        try{
            active=true
            fragmentCount = 0
            if (isBackNavigating) {
                showPendingContent()
            }
            if (connectivityReceiver == null) {
                connectivityReceiver = NetworkConnectionBroadcastReceiver()
                connectivityReceiver?.setNetworkStateListener(this)
            }
            // The receiver instance is reused and registered on each resume; onPause unregisters
            // it, keeping the two calls paired.
            registerReceiver(
                connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )

        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        if (AppConfig.debugEnabled) {
            dashboardViewModel.activity = this
            dashboardViewModel.loadScreen(this)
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
     * This always returns true, so every touch on a view using this listener is consumed. A click
     * is performed only for the web view on ACTION_UP.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if(view == dashboardActivityBinding.includedBinding2.composeView.webView ){
            AppLogger.logDebug("next","yeyy")
            if(motionEvent.action == MotionEvent.ACTION_UP){
                view.performClick()
            }

        }
        return true
    }

    fun refreshCartData(callApi: Boolean) {
        try {
            // The in-app banner is observed only when it is not yet shown, the header and tab
            // navigation are off, and data is ready.
            if (!dashboardViewModel.isInAppBannerShown() && !dashboardViewModel.isHeaderEnabled() && (dashboardViewModel.isDataReady()) && !dashboardViewModel.isTabNavigationEnabled()) {
                dashboardViewModel.observeInAppBanner(callApi)
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    fun openScanner() {
        try {
            AppUtils.hideKeyboard(activity!!)
            var codeScannerMenu =
                com.mivazo.bean.DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_scanner")
            // The fallback bean is built when the scanner menu is missing or lacks an action URL
            // or action tag. Only this path clears AppConstants.featureEnabled and applies its own
            // header config.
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
                codeScannerMenu.webviewBack = true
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



    fun refreshDashboard() {
        dashboardViewModel.checkSessionIdExpiration()
    }

    /**
     * The update status is saved as true before any result arrives. Four separate success
     * listeners each receive update info; failures inside this block are dropped without logging.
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
     * This returns isBackPressed.
     */
    fun getScannerOpened(): Boolean = isBackPressed

    fun setCarouselShown(b: Boolean) {
        carouselShown = b
    }
    /**
     * This returns isTabChangeEnabled.
     */
    fun getNetworkRestored(): Boolean = isTabChangeEnabled
    fun setBackPressed(pressed: Boolean) { backPressed2 = pressed }

    fun isLastFragmentWebView(): Boolean {
    return fragmentStack.lastElement() is NegativeCasesScreenHandlingFragment
}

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
                dashboardActivityBinding?.headerLayout?.visibility = View.GONE
                bottomNavigationView?.recyclerView?.visibility = View.GONE
            } else {
                // The top bean can still hide the bars. The adapter is refreshed only on this
                // path, not when a gone-list entry matched.
                if (commonBeanStack.lastElement().headerVisibility == AppConstants.INT_ONE) {
                    dashboardActivityBinding?.headerLayout?.visibility = View.GONE
                    bottomNavigationView?.recyclerView?.visibility = View.GONE
                } else {
                    updateBottomNavVisibility()
                }
                bottomNavigationView?.refreshAdapter()
            }
        }
    }
    fun resetState() {}
    fun hasValidDeeplink(): Boolean {
        // This is true only when the intent carries data with a path and its host is one of the
        // five listed hosts, compared ignoring case.
        if (intent!=null && intent.data != null && intent.data.path != null) {
            if(intent.data.host.equals("app.storefront.example", ignoreCase = true)||
                intent.data.host.equals("storefront.example", ignoreCase = true)||
                intent.data.host.equals("www.storefront.example", ignoreCase = true)||
                intent.data.host.equals("www.test-storefront.example", ignoreCase = true)||
                intent.data.host.equals("test-storefront.example", ignoreCase = true)
            ){
                return true
            }
        }
        return false
    }

    fun loadCartCount() {
        // userId is "0" when both gesture tags are equal. Otherwise it is the Base64-decoded
        // stored customer id, whose stored default "0" is decoded too.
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
        // The pin code is sent as stored, without decoding.
        tokenJson.put("pin", OverlayPrefs.getString(appContext, "pinCodeSelected", ""))
        // The count is fetched on the IO dispatcher and applied on Main, so updateCartCount may
        // touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val countDeferred = async { fetchCartCount(this@DashboardActivity, tokenJson) }
            withContext(Dispatchers.Main) {
                updateCartCount(countDeferred, this@DashboardActivity)
            }
        }
    }
    fun getCartVisible(): Boolean = cartVisible
    /**
     * The count is stored in retryCount.
     */
    fun setCartCount(count: Int) { retryCount = count }

    fun startDownload2(url: String, contentType: String) {
        try {
            AppUtils.showSnackbar(activity as DashboardActivity, activity?.getString(R.string.download_in_progress), true)
            val manager = activity?.getSystemService(DOWNLOAD_SERVICE) as DownloadManager?

            val uri = Uri.parse(url)
            val requestBuilder = android.app.DownloadManager.Request(uri)
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            var mimeType = contentType

            if (!extension.isNullOrBlank()) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { fromMap ->
                    mimeType = fromMap
                }
            }

            requestBuilder
                .setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // An empty type is never passed to the request; the DownloadManager is left to decide.
            if (mimeType.isNotEmpty()) {
                requestBuilder.setMimeType(mimeType)
            }
            // This is everything after the last "/", so any query string stays in the saved file
            // name, although getFileExtensionFromUrl ignores it.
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
     * Nothing runs while finishing or when no burger menu fragment is found. preExecute always
     * runs before the script on the same fragment.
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
    companion object {
        /**
         * getInstance returns whatever is held here, which is null when unset.
         */
        private var instance: DashboardActivity? = null

        fun getInstance(): DashboardActivity? {
            return instance
        }
    }
    /**
     * This URL is replayed by onRequestPermissionsResult for request code 113.
     */
    fun setDownloadUrl(url: String) {
        pendingUrl = url
    }

}
