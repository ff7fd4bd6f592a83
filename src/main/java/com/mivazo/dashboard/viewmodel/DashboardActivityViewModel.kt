/*
 * Backs the dashboard activity by turning header, search, deeplink, tab and bottom-bar events into
 * CommonBean entries and passing them through navigateTo. navigateTo either refreshes the screen
 * already on top or hands the bean to handleCommonAction, which opens it through the activity. The
 * view model also runs the screen's network work: fetching and creating the cart, checking the
 * session (which can end in logout), applying in-app update rules, and downloading the config
 * files once the version file arrives. Results come back to the main thread before they touch the
 * UI. initialize must run before almost any other call, because most methods reach the activity
 * through the lateinit mActivity. State is shared both here (cached search bean, translations,
 * navigable links, header flag, loading LiveData) and in process-wide AppConstants fields that
 * navigation and login read and write.
 */
package com.mivazo.dashboard.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.gson.Gson
import com.mivazo.AppConfig
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.bean.Cart
import com.mivazo.bean.CommonBean
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.bean.MenuBean
import com.mivazo.bnb.data.ScrollHeaderContent
import com.mivazo.service.TttdVideosDownloadWorkManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mivazo.bnb.utility.BnbManager
import com.mivazo.coroutines.FileDataCoroutines
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.dashboard.utilities.DashboardFileRepository
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.db.CacheFileStore
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.jetpackComponents.createCallActionBean
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.jioInAppBanner.utilities.InAppBannerUtility
import com.mivazo.menu.utility.BurgerMenuUtility
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.OrderConstants
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore
import com.mivazo.utilities.AnalyticsManager
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Tools
import com.mivazo.utilities.AppRatingUtility
import com.mivazo.utilities.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An AndroidViewModel, so readFileFromAkamie, loadVideoData and getCertificateFile can reach the
 * application context through getApplication without going through the activity.
 */
class DashboardActivityViewModel(application: Application) : AndroidViewModel(application) {

    // The review manager and info that AppRatingUtility.initInAppReviews obtained.
    private val reviewManager: ReviewManager? get() = AppRatingUtility.reviewManager
    /**
     * Both values are computed getters that read AppRatingUtility on every access. Nothing is
     * stored here, so launchReviewFlow sees whatever that utility holds at the moment of the call.
     */
    private val reviewInfo: ReviewInfo? get() = AppRatingUtility.reviewInfo
    /**
     * Filled by getSearchBean on its first successful parse and reused after that. It stays null
     * while the file is missing or unparsable, so every later call tries the read again.
     */
    private var searchBean: CommonBean? = null
    /**
     * Set only by initialize. Any method that touches it before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: DashboardActivity
    /**
     * Guards observeInAppBanner. Only the first true value opens the banner dialog, unless
     * setInAppBannerShown(false) resets the flag.
     */
    private var inAppBannerShown = false
    private var menuBean: MenuBean? = null
    /**
     * Holds the last bean handled. handleCommonAction stores most beans here (but not the five
     * excluded action tags), and the refresh path of navigateTo stores its bean too.
     * handleSearchClick passes this bean to updateSearchVisibility.
     */
    var commonBean: CommonBean = CommonBean()
    private var versionFileData: String? = null
    private var cart: Cart? = null
    private var suppressRefresh = false
    private var refreshAllowed = false
    private var gson: Gson? = null
    /**
     * Cache for getTranslations. It stays null when neither the stored copy nor the asset has
     * content, so the read is retried on the next call.
     */
    private var extras: Map<String, Any>? = null
    /**
     * Replaced as a whole by setNavigableLinks. handleCallActionLink matches a link against it
     * either exactly or with a leading "/" added.
     */
    private var navigableLinks: MutableList<String> = ArrayList()
    private var scrollHeaderContents: MutableList<ScrollHeaderContent> = ArrayList()
    private val logTag = "DBActivityViewModel"
    private val inAppBannerLiveData = MutableLiveData<InAppBanner>()
    private val localInAppBannerLiveData = MutableLiveData<LocalInAppBanner>()
    private val itemsLiveData = MutableLiveData<List<Item>>()
    private var tabNavigationEnabled = false
    /**
     * Starts true. getInAppUpdateResponse sets it to false in the branch that has neither update
     * rules nor the custom popup. isHeaderEnabled and isInAppBannerBlocked both return this same
     * value.
     */
    private var headerEnabled = true
    private var defaultTabType = "master_vertical"
    /**
     * Stays false until the file batch in callFilesForDashboard completes and posts true.
     * isDataReady reads this value.
     */
    private var loadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Filled from the stored map of the "ttdVideoData" file the first time loadVideoData finds it
     * empty. Later calls reuse it without reading the file again.
     */
    private var videoData: HashMap<String, String> = HashMap()
    /**
     * The lifecycle owner already observing the version file. observeVersionFile compares against
     * it so that one owner gets only one observer.
     */
    private var versionFileOwner: LifecycleOwner? = null

    /**
     * Must be the first call on this view model. It also creates a new Gson, which replaces any
     * value set earlier through setGson.
     */
    fun initialize(activity: DashboardActivity) {
        this.mActivity = activity
        this.gson = Gson()
    }

    /**
     * Handle search icon click: opens the configured search bean or the universal search
     */
    fun handleSearchClick() {
        // Nothing happens unless AppConfig.networkConnected is set. Universal search opens only when
        // maxRetries is 0 or 5.
        try {
            if (AppConfig.networkConnected) {
                // With the search header type, the search bean read from the common contents file
                // is opened. If that bean cannot be read, the click does nothing.
                if (AppConstants.currentHeaderType.equals(AppConstants.SEARCH_HEADER_TYPE)) {
                    val searchBean = getSearchBean()
                    if (searchBean != null) {
                        // Search visibility is updated from the current commonBean, not from the
                        // search bean, before the search bean is navigated to.
                        DashboardHeaderUtils.getInstance()
                            .updateSearchVisibility(mActivity, commonBean)

                        navigateTo(searchBean)
                    }
                } else {
                    if (AppConfig.maxRetries == 0 || AppConfig.maxRetries == 5) {
                        openUniversalSearch()
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Web storage and cookies are cleared and flushed before the sign-in menu opens, so the new
     * login starts without the old web session. The ttd_sign_in menu is looked up in
     * DeeplinkHandler first, then built by createCallActionBean.
     */
    private fun resetUserCacheAndShowLogin(isFromChangeNumber: Boolean) {
        try {
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            // A web-view menu screen on top also has clearWebViewData called on it, in addition to
            // the process-wide WebStorage and cookie clearing above.
            if (mActivity.fragmentStack.size >= 1 && mActivity.getCurrentFragment() != null
                && (mActivity.getCurrentFragment() is BurgerMenuWebViewFragment)
            ) {
                (mActivity.getCurrentFragment() as BurgerMenuWebViewFragment).clearWebViewData()
            }

            // Runs on viewModelScope, whose default dispatcher is the main thread, so navigateTo
            // touches the activity on the UI thread. The job is cancelled if the view model is
            // cleared first.
            viewModelScope.launch {
                try {
                    var deeplinkMenu = DeeplinkHandler.getInstance().getDeeplinkMenu("ttd_sign_in")
                    if (deeplinkMenu == null) {
                        deeplinkMenu = createCallActionBean("ttd_sign_in")
                    }
                    if (deeplinkMenu != null) {
                        mActivity.dashboardViewModel?.navigateTo(deeplinkMenu)
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Returns true only when all of these hold: the raw body text is non-empty, the response
     * status is 1, the parsed entity's "status" equals statusFail, and the entity has a "reason"
     * key. For example, status 1 with a fail status and a reason gives true, while status 0 gives
     * false whatever the body holds. checkSessionIdExpiration logs out on true.
     */
    fun isFailureResponse(response: CoroutinesResponse?): Boolean {
        if (!AppUtils.isNullOrEmpty(response?.responseDataString) && response!!.status == 1
            && response.responseEntity != null
        ) {
            val responseEntity = response.responseEntity!!
            if (responseEntity.containsKey("status")
                && JioMartCoroutinesUtils.statusFail == (responseEntity["status"] as String?) + ""
                && responseEntity.containsKey("reason")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Mirror of isFailureResponse. It needs response status 0, an entity "status" equal to
     * statusSuccess, and a "result" key. getCurrentCart and createCart act on the response only
     * when this returns true.
     */
    fun isSuccessResponse(response: CoroutinesResponse?): Boolean {
        if (!AppUtils.isNullOrEmpty(response?.responseDataString) && response!!.status == 0
            && response.responseEntity != null
        ) {
            val responseEntity = response.responseEntity!!
            if (responseEntity.containsKey("status")
                && JioMartCoroutinesUtils.statusSuccess == (responseEntity["status"] as String?) + ""
                && responseEntity.containsKey("result")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Customer id and session id are stored Base64-encoded and decoded here. The pin code is read as
     * stored. Missing values default to "".
     */
    private fun buildUserHeaders(): JSONObject {
        // Shared by getCurrentCart and createCart, so both cart requests carry the same "userid",
        // "authtoken" and "pin" keys. Missing values default to "", as the doc comment above
        // notes.
        val headers = JSONObject()
        headers.put("userid", AppUtils.decodeBase64(OverlayPrefs.getString(mActivity, "jiomart_customer_id", "")))
        headers.put("authtoken", AppUtils.decodeBase64(OverlayPrefs.getString(mActivity, "jiomart_user_session_id", "")))
        headers.put("pin", OverlayPrefs.getString(mActivity, "pinCodeSelected", ""))
        return headers
    }

    /**
     * Load current cart information for the user
     *
     * @param cartId Optional cart ID to use instead of the cached value
     */
    fun getCurrentCart(cartId: Long? = null) {
        // The headers are read from preferences on the caller's thread, before the request is
        // launched, so the request sends the values that were current at call time.
        val jPostMethodHeader = buildUserHeaders()
        val jPostMethodBody = JSONObject()

        // Use passed cartId or fetch from cache, default to 0
        val recordID = cartId
            ?: OverlayPrefs.getLong(mActivity, "jiomart_user_cart_id", 0)

        // Only a positive id is sent. For example, no argument and a stored 0 leave the body as
        // {}, so no "cart_id" goes out; an argument of 42 gives {"cart_id":42}. A negative passed
        // id is left out as well.
        if (recordID > 0L) {
            jPostMethodBody.put("cart_id", recordID)
        }

        // A new scope that is not tied to viewModelScope, so the request is not cancelled when the
        // view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val job = async { getCartRequest(jPostMethodHeader, jPostMethodBody) }
            val cartResponse = job.await()
            // The success check and handleGetCartResponse run on the main thread. A response that
            // is not a success is dropped without further action.
            withContext(Dispatchers.Main) {
                if (isSuccessResponse(cartResponse)) {
                    handleGetCartResponse(cartResponse)
                }
            }
        }
    }

    fun getCart(): Cart? {
        return cart
    }

    fun setCart(cartData: Cart?) {
        this.cart = cartData
    }

    /**
     * updateDashboardView, onRefresh and refreshActivity all end in mActivity.reloadContent; they
     * differ only in name.
     */
    fun updateDashboardView() {
        activityRefresh()
    }

    private fun activityRefresh() {
        mActivity.reloadContent()
    }

    fun onRefresh() {
        refreshActivity()
    }

    fun refreshActivity() {
        mActivity.reloadContent()
    }

    fun getAppName(): String {
        return mActivity.resources.getString(R.string.app_name)
    }

    /**
     * Creates a shopping cart for the logged-in user
     *
     * Runs only when customer ID and session ID are stored; the request is sent with
     * the user's authentication headers.
     */
    fun createCart() {
        // Runs only when both the stored customer id and the stored session id are non-empty.
        // After logout blanks them, this method does nothing.
        if (!AppUtils.isNullOrEmpty(OverlayPrefs.getString(mActivity, "jiomart_customer_id", "")) &&
            !AppUtils.isNullOrEmpty(OverlayPrefs.getString(mActivity, "jiomart_user_session_id", ""))
        ) {
            // Build authentication headers
            val jPostMethodHeader = buildUserHeaders()

            CoroutineScope(Dispatchers.Main).launch {
                val job = async { createCartRequest(jPostMethodHeader) }
                val cartResponse = job.await()
                withContext(Dispatchers.Main) {
                    // After a successful create, getCurrentCart runs with no argument, so the cart
                    // id is taken from preferences, not from this response.
                    if (isSuccessResponse(cartResponse)) {
                        getCurrentCart()
                    }
                }
            }
        }
    }

    /**
     * Fetches from the server only when CacheFileStore reports the file as due for an update and
     * the network is up. Otherwise it falls back to AppHelper.syncConfigFile. Exceptions are
     * logged, not rethrown, so when callFilesForDashboard runs several of these in parallel, one
     * failing file does not cancel the others. A null name on the server branch throws at the !!
     * and is logged.
     */
    suspend fun readFileFromAkamie(fileName: String?) {
        try {
            if (CacheFileStore.shouldUpdateFile(fileName) && AppHelper.isNetworkAvailable(getApplication<Application>())) {
                DashboardFileRepository.fetchFileFromServer(fileName!!)
            } else {
                AppHelper.syncConfigFile(fileName)
                AppLogger.logDebug("TAG", "FILE INSERTED read asset on offline=$fileName")
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Read fresh on every call, with no caching as in getSearchBean. It uses the stored common
     * contents file, else the bundled asset, and returns the micIconData object. It returns null
     * when that key is absent, when both sources are empty, or when parsing fails.
     */
    fun getMicIconData(): JSONObject? {
        try {
            var jsonString: String? = CacheFileStore.readFileContent("TtdCommonContentsV1")
            if (AppUtils.isNullOrEmpty(jsonString)) {
                jsonString = AppHelper.readAssetFile("TtdCommonContentsV1.txt")
            }

            // Parse the JSON and extract the micIconData
            if (!AppUtils.isNullOrEmpty(jsonString)) {
                try {
                    val request = JSONObject(jsonString!!)
                    if (request.has("micIconData")) {
                        return request.getJSONObject("micIconData")
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return null
    }

    fun getGson(): Gson? = gson

    fun isInAppBannerShown(): Boolean = inAppBannerShown

    /**
     * Picks the first header whose headerTypeApplicable equals the bean's. For example, headers
     * with types [A, B, C] and a bean of type B give index 1, and the tab strip smooth-scrolls to
     * position 1. Because Kotlin's nullable equals is used, a null type matches a null type. The
     * scroll happens only when the recycler already has children.
     */
    fun scrollToHeaderType(common: CommonBean) {
        try {
            val dashBoardTabFragment = mActivity.dashBoardTabFragment
            val objectTag = dashBoardTabFragment?.headerItems
            if (objectTag != null && objectTag.isNotEmpty()) {
                var headerIndex: Int? = null
                for (headerCounter in objectTag.indices) {
                    if (objectTag[headerCounter]?.headerTypeApplicable.equals(common.headerTypeApplicable)) {
                        headerIndex = headerCounter
                        break
                    }
                }

                val fragment = mActivity.dashBoardTabFragment
                if (fragment?.recyclerView!!.childCount > 0 && headerIndex != null) {
                    // Scroll to the selected tab
                    val headerHorizontalRecyclerView = mActivity.dashBoardTabFragment?.recyclerView
                    headerHorizontalRecyclerView!!.smoothScrollToPosition(headerIndex)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Returns at once, without touching preferences or banners, when the context is null or the
     * data is empty. Rule handling needs all five keys plus customPopUp 0. customPopUp 1 goes to
     * checkForAppUpdate instead. Any other shape turns the header flag off and refreshes the cart.
     * Each path that does not throw ends by observing the in-app banner on the main thread. A
     * non-numeric version string throws, is logged, and skips the banner observation.
     */
    suspend fun getInAppUpdateResponse(context: Context?, inAppUpdateData: String?, versionCode: Int) {
        try {
            AppLogger.logDebug("TTD", "inside getInAppUpdateResponse")
            if (context == null || AppUtils.isNullOrEmpty(inAppUpdateData)) {
                return
            }
            val jsonObject = JSONObject(inAppUpdateData!!)
            if (jsonObject.has("updateCurrentVersion") && jsonObject.has("updateTypeImmediate") && jsonObject.has("updateVersion") && jsonObject.has("updateVersionsArray") && jsonObject.has("customPopUp") && jsonObject.getInt("customPopUp") == 0) {
                // Rule "1" means an update is due when the installed code is lower than any listed
                // version. For example, versionCode 120 with ["110","125"] skips 110, hits 125,
                // saves the type and status false, and calls checkForAppUpdate2 once. With no hit,
                // the type is -1 and the status true. This loop and its preference writes run on
                // the main thread.
                if (jsonObject.getString("updateVersion") == "1") {
                    val versions = jsonObject.getJSONArray("updateVersionsArray")
                    if (versions != null && versions.length() > 0) {
                        withContext(Dispatchers.Main) {
                            var found = false
                            for (i in 0 until versions.length()) {
                                // Check if the installed version is older than a listed version
                                if (versionCode < versions.getString(i).toInt()) {
                                    // updateTypeImmediate "1" is saved as type 1, "0" as type 0,
                                    // and any other value as -1. The same mapping is used in the
                                    // "2" branch below.
                                    if (jsonObject.getString("updateTypeImmediate") == "1") {
                                        PreferenceStore.saveMyjioUpdateType(context, 1)
                                    } else if (jsonObject.getString("updateTypeImmediate") == "0") {
                                        PreferenceStore.saveMyjioUpdateType(context, 0)
                                    } else {
                                        PreferenceStore.saveMyjioUpdateType(context, -1)
                                    }
                                    PreferenceStore.saveMyjioUpdateStatus(context, false)
                                    mActivity.checkForAppUpdate2()
                                    found = true
                                    break
                                }
                            }
                            if (!found) {
                                PreferenceStore.saveMyjioUpdateType(context, -1)
                                PreferenceStore.saveMyjioUpdateStatus(context, true)
                            }
                        }
                    } else {
                        PreferenceStore.saveMyjioUpdateStatus(context, true)
                        PreferenceStore.saveMyjioUpdateType(context, -1)
                    }
                } else if (jsonObject.getString("updateVersion") == "2") {
                    val latestVersion = jsonObject.getString("updateCurrentVersion")
                    if (versionCode < latestVersion.toInt()) {
                        if (jsonObject.getString("updateTypeImmediate") == "1") {
                            PreferenceStore.saveMyjioUpdateType(context, 1)
                        } else if (jsonObject.getString("updateTypeImmediate") == "0") {
                            PreferenceStore.saveMyjioUpdateType(context, 0)
                        } else {
                            PreferenceStore.saveMyjioUpdateType(context, -1)
                        }
                        PreferenceStore.saveMyjioUpdateStatus(context, false)
                        withContext(Dispatchers.Main) { mActivity.checkForAppUpdate2() }
                    } else {
                        PreferenceStore.saveMyjioUpdateType(context, -1)
                    }
                } else {
                    PreferenceStore.saveMyjioUpdateType(context, -1)
                }
            } else if (jsonObject.has("customPopUp") && jsonObject.getInt("customPopUp") == 1) {
                withContext(Dispatchers.Main) {
                    mActivity.checkForAppUpdate()
                }
            } else {
                // This branch runs on the caller's dispatcher, not on the main thread as the other
                // activity calls here do.
                mActivity.dashboardViewModel.setHeaderEnabled(false)
                mActivity.refreshCartData(true)
            }
            withContext(Dispatchers.Main) {
                observeInAppBanner(false)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Beans with action tag "T022" are not scrolled. Otherwise the scroll runs delayMS later (500
     * by default) on the main thread, after openDashboardTab has already called fetchBnbData. The
     * delay runs in a new scope that is not cancelled with the view model.
     */
    fun scrollTabOnDeeplink(common: CommonBean, delayMS: Long = 500) {
        try {
            if (!common.actionTag.equals("T022")) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(delayMS)
                    scrollToHeaderType(common)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the stored common contents file, else the bundled asset, and maps its search object
     * into a CommonBean with a new Gson instance. Only a non-null result is cached, so a failed
     * read is tried again on the next call.
     */
    fun getSearchBean(): CommonBean? {
        try {
            if (searchBean == null) {
                var jsonString: String? = CacheFileStore.readFileContent("TtdCommonContentsV1")
                if (AppUtils.isNullOrEmpty(jsonString)) {
                    jsonString = AppHelper.readAssetFile("TtdCommonContentsV1.txt")
                }
                // Parse the JSON and extract the JioMartSearch
                if (!AppUtils.isNullOrEmpty(jsonString)) {
                    try {
                        val request = JSONObject(jsonString!!)
                        if (request.has("JioMartSearch")) {
                            val searchData = request.getJSONObject("JioMartSearch")
                            if (searchData != null) {
                                searchBean = Gson().fromJson(
                                    searchData.toString(),
                                    CommonBean::class.java
                                )
                            }
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return searchBean
    }

    fun getLocalInAppBannerLiveData(): MutableLiveData<LocalInAppBanner> = localInAppBannerLiveData

    fun initViews() {}

    /**
     * Hindi texts by id from the strings file JioMartLocalizationStringsV1_hi_IN: the stored copy,
     * else the bundled asset. Read once.
     */
    fun getTranslations(): Map<String, Any>? {
        if (extras == null) {
            var content = CacheFileStore.readFileContent("JioMartLocalizationStringsV1_hi_IN")
            if (content.isNullOrBlank()) {
                content = AppHelper.readAssetFile("JioMartLocalizationStringsV1_hi_IN.json")
            }
            // JSONObject parse errors are not caught here, so malformed content reaches the caller
            // as an exception.
            if (!content.isNullOrBlank()) extras = AppHelper.toMap(JSONObject(content))
        }
        return extras
    }

    /**
     * The content description is set only for two fixed titles, matched ignoring case. Any other
     * title leaves the previous description in place.
     */
    fun setHeaderTitle(title: String) {
        if (mActivity.toolbarBinding.headerTitle != null) {
            mActivity.toolbarBinding.headerTitle.text = title
            if (title.equals("Jio Prime", true) || title.equals("MyJio", true)) {
                mActivity.toolbarBinding.headerTitle.contentDescription = title
            }
        }
    }

    fun setHeaderEnabled(enabled: Boolean) { this.headerEnabled = enabled }

    fun getScrollHeaderContents(): List<ScrollHeaderContent> = scrollHeaderContents
    /**
     * Stores a new mutable copy, so later changes to the caller's list do not show up here.
     */
    fun setScrollHeaderContents(contents: List<ScrollHeaderContent>) { scrollHeaderContents = contents.toMutableList() }

    /**
     * Clears the list before copying. A null argument leaves the list empty, so no link matches in
     * handleCallActionLink.
     */
    fun setNavigableLinks(links: List<String>?) {
        this.navigableLinks.clear()
        if (links != null) { this.navigableLinks.addAll(links) }
    }

    fun getVersionFileData(): String? = versionFileData

    /**
     * A non-empty disableDeelink wins and is opened as a call action link. Otherwise the home tab
     * is selected only when isHomeIconClicked is set and the bottom bar exists.
     * handleCallActionLink passes its isBottomNavigationShow value in as isHomeIconClicked.
     */
    fun openLinkOrTab(isHomeIconClicked: Boolean, isHomeTabShown: Boolean, disableDeelink: String?) {
        if (!AppUtils.isNullOrEmpty(disableDeelink)) {
            mActivity.openByCallActionLink(disableDeelink!!)
        } else if (isHomeIconClicked) {
            val bottomNavigationViewMd = mActivity.getBottomNavigationView()
            if (bottomNavigationViewMd != null) { bottomNavigationViewMd.selectHomeTab() }
        }
    }

    /**
     * Handle back button press for the dashboard
     */
    fun handleBackPress(currentFragment: Fragment): Boolean {
        // On a web-view menu screen that is past its first page, back is forwarded to the page's
        // handleBackKey() script and no fragment is popped. Every web-view case returns true.
        if (currentFragment is BurgerMenuWebViewFragment) {
            if (!currentFragment.isFirstPage()) {
                currentFragment.getBinding()?.wvMyVoucher?.evaluateJavascript("handleBackKey();", null)
            } else {
                // With only one fragment on the stack, back closes the task's activities through
                // finishAffinity instead of popping.
                if (mActivity.fragmentStack.size > 1) { mActivity.popFragment(false) }
                else { mActivity.finishAffinity() }
            }
            return true
        }
        // Other screens pop or finish in the same way, and the method returns false for them.
        if (mActivity.fragmentStack.size > 1) { mActivity.popFragment(false) }
        else { mActivity.finishAffinity() }
        return false
    }

    /**
     * Handle deeplink navigation
     */
    fun handleDeeplink(path: String?, bundle: Bundle?, intentData: String?) {
        try {
            // A null path throws at the !!. The exception is logged, and the intent data is then
            // left in place because the clearing line below is skipped.
            val menuBean: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu(path!!)
            // The table keys each row by its link (callActionLink); a native screen's row names
            // the screen in commonActionURL, e.g. "profile" -> "jiomart_my_profile".
            if (menuBean != null && menuBean.actionTag == "T001" && !AppUtils.isNullOrEmpty(menuBean.commonActionURL)) {
                menuBean.callActionLink = menuBean.commonActionURL
            }
            // The bundle from handleDeepLink, holding the query values, travels to the opened
            // screen on the bean.
            if (menuBean != null && bundle != null) {
                menuBean.bundle = bundle
            }

            // A known path opens its table entry. An unknown path that still has link text opens
            // that full link as a plain-header web bean with action tag "T003", with the app
            // version appended to its URL.
            if (menuBean != null) {
                navigateTo(menuBean)
            } else if (!AppUtils.isNullOrEmpty(intentData)) {
                val bean: CommonBean = CommonBean()
                bean.callActionLink = intentData!!
                bean.actionTag = "T003"
                bean.commonActionURL = mActivity.appendAppVersion(intentData)
                bean.title = mActivity.resources.getString(R.string.jio_app_container_name)
                bean.headerVisibility = 2
                bean.bGColor = "#008ECC"
                bean.headerColor = "#008ECC"
                bean.iconColor = "#008ECC"
                bean.isWebviewBack = false
                bean.headerTypeApplicable = AppConstants.PLAIN_HEADER
                AppConstants.isNavigableLink = true
                mActivity.dashboardViewModel.navigateTo(bean)
            }
            // The intent data is cleared after handling, so later reads of the activity's intent
            // do not see the same link again.
            mActivity.intent.data = null
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun refreshBurgerMenu() {
        BurgerMenuUtility.getInstance().refreshMenu()
    }

    // Setters and getters for the remaining properties
    fun setTabNavigationEnabled(enabled: Boolean) { this.tabNavigationEnabled = enabled }
    fun isTabNavigationEnabled(): Boolean = tabNavigationEnabled
    fun isHeaderEnabled(): Boolean = headerEnabled
    /** Banners wait while the update check or its dialog holds the screen (the same flag). */
    fun isInAppBannerBlocked(): Boolean = headerEnabled
    fun getInAppBannerLiveData(): MutableLiveData<InAppBanner> = inAppBannerLiveData
    fun getItemsLiveData(): MutableLiveData<List<Item>> = itemsLiveData
    /** The dashboard's files (campaign file included) are read: set by callFilesForDashboard. */
    fun isDataReady(): Boolean = loadingLiveData.value == true

    /**
     * Fetches "<fileName>.txt" on IO within viewModelScope. When the status is 0 and the entity is
     * non-null, the entity's "Response" text is stored under the plain name through setFilesInDb.
     * Any other result is only logged. The call returns as soon as the coroutine is launched.
     */
    fun callCertificateFileResponse(fileName: String) {
        try {
            AppLogger.logDebug("TTD", "dashboardActivityModel callCertificateFileResponse called")
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    coroutineScope {
                        val job = async{
                            getCertificateFile(fileName)
                        }
                        val response = job.await()
                        try {
                            if (response.status == 0
                                && null != response.responseEntity) {
                                var fileContents = response.responseEntity!!["Response"].toString()
                                AppLogger.logDebug(
                                    "TTD",
                                    "callCertificateFileResponse response.status=" + response.status
                                )
                                AppLogger.logDebug(
                                    "TTD",
                                    "callCertificateFileResponse fileContents=" + fileContents
                                )
                                CoroutinesUtil.getInstance().setFilesInDb(fileName,
                                    fileContents)

                            } else {
                                AppLogger.logDebug(
                                    "TTD",
                                    "callCertificateFileResponse response.status=" + response.status
                                )
                                AppLogger.logDebug(
                                    "TTD",
                                    "callCertificateFileResponse response.responseEntity=" + response.responseEntity
                                )

                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun setGson(gson: Gson?) { this.gson = gson }
    fun setInAppBannerShown(shown: Boolean) { this.inAppBannerShown = shown }
    fun setMenuBean(menuBean: MenuBean?) { this.menuBean = menuBean }
    fun setVersionFileData(data: String?) { this.versionFileData = data }

    /**
     * Uses the same first-match search as scrollToHeaderType, but it clicks the header through
     * onItemClick(index, null) instead of scrolling. With no match, or with a missing tab fragment
     * or header list, nothing is selected.
     */
    fun selectTabByHeaderType(tag: CommonBean) {
        try {
            val dashBoardTabFragment = mActivity.dashBoardTabFragment
            val objectTag = dashBoardTabFragment?.headerItems
            val size = objectTag!!.size
            var headerIndex: Int? = null

            for (headerCounter in 0 until size) {
                if (objectTag[headerCounter]?.headerTypeApplicable.equals(tag.headerTypeApplicable)) {
                    headerIndex = headerCounter
                    break
                }
            }

            if (headerIndex != null) {
                val fragment = mActivity.dashBoardTabFragment
                fragment?.onItemClick(headerIndex, null)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The title-click link is cleared first on every call. The app navigates back only when the
     * click came from the secondary header, or when the header-title-clickable preference (default
     * true) allows it, and only if at least one fragment is stacked. For example, a primary-header
     * click with the preference false clears the link and does nothing else.
     */
    fun handleHeaderTitleClick(isFromSecondaryHeader: Boolean) {
        AppConstants.headerTitleClickLink = ""
        if ((isFromSecondaryHeader || OverlayPrefs.getBoolean(mActivity, "JIOMART_HEADER_TITLE_CLICKABLE", true)) && mActivity.fragmentStack != null && mActivity.fragmentStack.size >= 1) {
            mActivity.navigateBack(true)
        }
    }

    /**
     * Goes through navigateTo, so if "universal_search" with "T001" is already on top, the call
     * only closes the drawer and returns without reopening the screen.
     */
    fun openUniversalSearch() {
        val bean = CommonBean()
        bean.commonActionURL = "universal_search"
        bean.callActionLink = "universal_search"
        bean.actionTag = "T001"
        bean.headerVisibility = 0
        DashboardHeaderUtils.getInstance().updateSearchVisibility(mActivity, bean)
        navigateTo(bean)
    }

    fun updateActivityUi() {
        mActivity.showSearchScreen()
    }

    /**
     * Open dashboard tab based on conditions
     */
    fun openDashboardTab(
        shouldResetCount: Boolean = false,
        menuItem: Any? = null,
        showProgress: Boolean = false,
        shouldAutoSwitchDashboard: Boolean = true
    ) {
        try {
            // String concatenation, so the version passed on is text even when versionName is
            // null.
            val currentVersion = "" + JioMartApplication.versionName

            mActivity.fetchBnbData(
                BnbManager.getOrCreate().getAppUserType(),
                currentVersion,
                shouldResetCount,
                menuItem,
                showProgress
            )

            // A menuItem that is not a CommonBean throws at the cast. The exception is logged
            // after fetchBnbData has already been called.
            if (shouldAutoSwitchDashboard) {
                if (menuItem != null) {
                    scrollTabOnDeeplink(menuItem as CommonBean)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Does nothing unless versionFileEnabled is set. isFromCertificate is carried unchanged to
     * callFilesForDashboard through onVersionFileLoaded.
     */
    fun observeVersionFile(owner: LifecycleOwner, isFromCertificate: Boolean = false) {
        if (AppConstants.versionFileEnabled) {
            val versionFile = DashboardFileRepository.loadVersionFile(mActivity)
            // one observer for the screen's life: a later start fetches the file again for it
            if (versionFileOwner === owner) return
            versionFileOwner = owner
            // the value an earlier screen's fetch left is not this fetch's
            val earlier = versionFile.value
            versionFile.observe(owner) {
                if (it !== earlier) onVersionFileLoaded(isFromCertificate, it)
            }
        }
    }

    private fun onVersionFileLoaded(isFromCertificate: Boolean, responseData: CoroutinesResponse) {
        // Only status 0 starts work: the "viewRender" fetch and the dashboard file batch. Both
        // only launch coroutines, so the try catches launch-time errors only. For any other
        // status, loadingLiveData stays false.
        if (responseData.status == 0) {
            try {
                AppLogger.logDebug(
                    "TTD",
                    "loadVersionFile versionFileResponseData : " + getVersionFileData()
                )
                callCertificateFileResponse("viewRender")
                callFilesForDashboard(isFromCertificate)
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
                AppLogger.logDebug("TTD", "loadVersionFile Exception: $ex")
            }
        }
    }

    fun updateSearchVisibility(commonBean: CommonBean) {
        DashboardHeaderUtils.getInstance().updateSearchVisibility(mActivity, commonBean)
    }

    fun launchReviewFlow() {
        // Starts the review flow only when both the manager and the info are present. The
        // listeners only log. The complete listener fires after a failure as well as after a
        // success.
        if (reviewManager != null && reviewInfo != null) {
            val flow = reviewManager?.launchReviewFlow(mActivity, reviewInfo!!)
            flow?.addOnFailureListener {
                AppLogger.logDebug("TAG", "GOOGLE REVIEW FAILED")
            }
                ?.addOnCompleteListener {
                    AppLogger.logDebug("TAG", "GOOGLE REVIEW COMPLETE")
                }
        }
    }

    /**
     * Logout user and navigate to login screen
     */
    fun logout(isFromChangeNumber: Boolean) {
        // Making the two gesture tags equal is the state that navigateTo and
        // checkSessionIdExpiration test. Afterwards, session checks send customer id "0" and go to
        // the cart endpoint, and profile or orders requests are redirected to sign-in.
        AppConstants.gestureTagPrimary = AppConstants.gestureTagSecondary
        try {
            // Starts a fresh "viewRender" fetch in the background. The rest of logout does not
            // wait for it.
            callCertificateFileResponse("viewRender")
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        if (mActivity.bannerManager != null) {
            mActivity.bannerManager!!.onLogout()
        }

        // Blanking the stored ids makes createCart skip from now on, and it makes buildUserHeaders
        // send decoded empty values.
        OverlayPrefs.setString(mActivity, "jiomart_customer_id", "")
        OverlayPrefs.setString(mActivity, "jiomart_user_session_id", "")
        OverlayPrefs.setString(mActivity, "jiomart_session_response_data", "")
        OverlayPrefs.setBoolean(mActivity, "show_carousal", true)

        // isFromChangeNumber is passed on, and this step clears web storage and cookies before the
        // sign-in menu opens.
        resetUserCacheAndShowLogin(isFromChangeNumber)
    }

    /**
     * Go back or close the drawer depending on the dashboard state
     */
    fun handleBackKey2() {
        // With the header flag set, this acts as a back press. Otherwise it calls closeDrawer,
        // which toggles the drawer.
        if (DashboardHeaderUtils.isHeaderFlagSet()) {
            performBackPress()
        } else {
            closeDrawer()
        }
    }

    /**
     * Close the navigation drawer
     */
    fun closeDrawer() {
        try {
            Tools.closeSoftKeyboard(mActivity)
            // The drawer toggles: a closed drawer is opened, and the overlay is hidden if it is
            // visible; an open drawer is closed. The keyboard is hidden first in both cases, and
            // the banner manager is told about the toggle afterwards.
            if (!mActivity.dashboardActivityBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                mActivity.dashboardActivityBinding.drawerLayout.openDrawer(Gravity.START)
                if (mActivity.toolbarBinding.overlayView.visibility == View.VISIBLE) {
                    mActivity.toolbarBinding.overlayView.visibility = View.GONE
                }
            } else {
                mActivity.dashboardActivityBinding.drawerLayout.closeDrawer(Gravity.START)
            }

            if (mActivity.bannerManager != null) {
                mActivity.bannerManager!!.onDrawerToggled()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Handle call action link based on various conditions
     */
    fun handleCallActionLink(isBottomNavigationShow: Boolean, commonBean: CommonBean, shouldShowHome: Boolean, disableDeelink: String?) {
        try {
            val callActionLink = commonBean.callActionLink
            if (callActionLink != null) {
                // An exact match marks the link as navigable. The selected link is cleared again
                // when the current web-view screen already has a page URL, and the call then goes
                // on to openLinkOrTab.
                if (navigableLinks.contains(callActionLink)) {
                    AppConstants.selectedCallActionLink = callActionLink
                    if (mActivity.getCurrentFragment() != null) {
                        if (mActivity.getCurrentFragment() is BurgerMenuWebViewFragment) {
                            if (!AppUtils.isNullOrEmpty((mActivity.getCurrentFragment() as BurgerMenuWebViewFragment).getCurrentPageUrl())) {
                                AppConstants.selectedCallActionLink = ""
                            }
                        }
                    }
                    AppConstants.isNavigableLink = true
                } else if (navigableLinks.contains("/$callActionLink")) {
                    AppConstants.selectedCallActionLink = callActionLink
                    AppConstants.isNavigableLink = true
                    if (isBottomNavigationShow) {
                        // If the bottom bar view is missing, the method returns before selecting a
                        // tab.
                        val bottomNavigationViewMd = mActivity.getBottomNavigationView() ?: return
                        bottomNavigationViewMd.selectHomeTab()
                    }
                    return
                } else if (navigableLinks.contains(callActionLink)) {
                    AppConstants.selectedCallActionLink = callActionLink
                    AppConstants.isNavigableLink = true
                } else {
                    // An unlisted link is opened directly whenever the bottom bar has default
                    // items. Only without those items is it marked: navigable for "dashboard", not
                    // navigable for anything else.
                    val menuItems = mActivity.getBottomNavigationView()?.defaultBnbList
                    if (!menuItems.isNullOrEmpty()) {
                        mActivity.openByCallActionLink(callActionLink)
                        return
                    }
                    AppConstants.isNavigableLink = false
                    if (callActionLink == "dashboard") {
                        AppConstants.isNavigableLink = true
                    }
                    AppConstants.selectedCallActionLink = callActionLink
                }

                openLinkOrTab(isBottomNavigationShow, shouldShowHome, disableDeelink)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun showHomeScreen() {
        mActivity.initNewHomeScreen()
    }

    fun onViewPaused() {}

    fun refreshViews() {
        initViews()
    }

    /**
     * Starts seven file reads at once as children of one job. The job completes only after every
     * child finishes, so invokeOnCompletion sees the whole batch. The children catch their own
     * errors, so one failed file does not cancel the rest. The video map is read only after the
     * batch, which includes its own "ttdVideoData" fetch.
     */
    private fun callFilesForDashboard(isFromCertificate: Boolean) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                async { readFileFromAkamie("TtdCommonContentsV1") }
                async { readFileFromAkamie("ttdVideoData") }
                async { readFileFromAkamie("viewRender") }
                async { readFileFromAkamie("TtdInAppBannerV1") }
                async { readFileFromAkamie("TtdBottomNavigationBarV1") }
                async { readFileFromAkamie("JioMartDynamicBurgerMenuV2") }
                // Unlike the other reads, the deeplink file is fetched every time, with no
                // freshness check and no offline fallback.
                async { readDeeplinkFile() }
            }.invokeOnCompletion {
                AppLogger.logDebug("FILE INSERTED=", "FILE INSERTED=FULLY")
                // postValue is used because the completion callback can run on a background
                // thread.
                getLoadingLiveData().postValue(true)
                viewModelScope.launch(Dispatchers.IO) {
                    loadVideoData()
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Pull-to-refresh on the home list and the header refresh icons re-check the session, as the
     * activity's refreshDashboard does.
     */
    fun refreshDashboard() {
        checkSessionIdExpiration()
    }

    /**
     * Records the screen of the bean shown through the app's analytics.
     */
    fun trackEvent(commonBean: CommonBean) {
        AnalyticsManager.getInstance().logCustomEvent("screen_view", commonBean.callActionLink, commonBean.title)
    }

    fun checkSessionIdExpiration() {
        // Without a network connection, nothing happens and no loader is shown.
        if (AppHelper.isNetworkAvailable(mActivity)) {
            mActivity.showLoader()
            var customerId = "0"
            // The stored customer id is sent only when logged in. In the state logout leaves, "0"
            // is sent instead, and checkSessionIdExpirationJob picks the cart endpoint.
            if (AppConstants.gestureTagPrimary != AppConstants.gestureTagSecondary) {
                customerId = AppUtils.decodeBase64(
                    OverlayPrefs.getString(mActivity, "jiomart_customer_id", "0")
                )
            }
            val sessionId = AppUtils.decodeBase64(
                OverlayPrefs.getString(mActivity, "jiomart_user_session_id", "")
            )
            val jPostMethodHeader = JSONObject()
            jPostMethodHeader.put("userid", customerId)
            jPostMethodHeader.put("authtoken", sessionId)

            CoroutineScope(Dispatchers.IO).launch {
                val job = async { checkSessionIdExpirationJob(jPostMethodHeader) }
                // The result is awaited on the main thread, and the loader is hidden there. Only a
                // response that isFailureResponse accepts (status 1 with a fail status and a
                // reason) triggers logout(false).
                withContext(Dispatchers.Main) {
                    val response = job.await()
                    mActivity.hideLoadingView()
                    if (isFailureResponse(response)) {
                        logout(false)
                    }
                }
            }
        }
    }

    fun hideLayoutAndRefresh() {
        // The navigation container is hidden before the content reloads.
        val container = mActivity.getNavigationBinding().container
        if (container != null) {
            container.visibility = View.GONE
        }
        mActivity.reloadContent()
    }

    fun closeDrawerIfShown() {
        if (mActivity.dashboardActivityBinding.drawerLayout != null && mActivity.dashboardActivityBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mActivity.dashboardActivityBinding.drawerLayout.closeDrawer(Gravity.START)
        }
    }

    /**
     * Handle deeplink path
     */
    fun handleDeepLink(deepLink: String) {
        // The counter is raised even for an empty link. The argument is used only for the empty
        // check and the prefix test. Path and query are read again from the activity's current
        // intent data.
        AppConstants.deeplinkCount++
        if (!AppUtils.isNullOrEmpty(deepLink)) {
            var query = ""
            try {
                if (deepLink.startsWith(AppConstants.DEEPLINK_PATH_PREFIX)) {
                    if (mActivity.intent.data!!.query != null) {
                        val bundle = Bundle()
                        // The whole query goes into "Q_PARAMS", and only the first parameter's
                        // value becomes "PATH". For example, "page=offers&x=1" gives PATH
                        // "offers". A first parameter without "=" throws at pairs[1]; the
                        // exception is logged and nothing opens.
                        val params = mActivity.intent.data!!.query?.split("&")
                        bundle.putString("Q_PARAMS", mActivity.intent.data!!.query)
                        if (params != null && params.isNotEmpty()) {
                            if (params[0] != null) {
                                val pairs = params[0].split("=")
                                if (pairs != null && pairs[1] != null) {
                                    query = pairs[1]
                                }
                            }
                            if (!AppUtils.isNullOrEmpty(query)) {
                                bundle.putString("PATH", query)
                            }
                            // With the prefix, the prefix is removed and then every "/". Without
                            // it (below), only the slashes are removed, so "/a/b" becomes "ab"
                            // before the table lookup.
                            val actionTag = mActivity.intent.data!!.path
                                ?.replace(AppConstants.DEEPLINK_PATH_PREFIX, "")
                                ?.replace("/", "")
                            if (actionTag != null) {
                                handleDeeplink(
                                    actionTag.replace("/", ""),
                                    bundle,
                                    mActivity.intent.data.toString()
                                )
                            }
                        }
                    } else {
                        val actionTag = mActivity.intent.data!!.path
                            ?.replace(AppConstants.DEEPLINK_PATH_PREFIX, "")
                            ?.replace("/", "")
                        if (actionTag != null) {
                            handleDeeplink(
                                actionTag.replace("/", ""),
                                null,
                                mActivity.intent.data.toString()
                            )
                        }
                    }
                } else {
                    if (mActivity.intent.data!!.query != null) {
                        val bundle = Bundle()
                        val params = mActivity.intent.data!!.query?.split("&")
                        bundle.putString("Q_PARAMS", mActivity.intent.data!!.query)
                        if (params != null && params.isNotEmpty()) {
                            if (params[0] != null) {
                                val pairs = params[0].split("=")
                                if (pairs != null && pairs[1] != null) {
                                    query = pairs[1]
                                }
                            }
                            if (!AppUtils.isNullOrEmpty(query)) {
                                bundle.putString("PATH", query)
                            }
                            val path = mActivity.intent.data!!.path
                            if (path != null) {
                                handleDeeplink(
                                    path.replace("/", ""),
                                    bundle,
                                    mActivity.intent.data.toString()
                                )
                            }
                        }
                    } else {
                        val path = mActivity.intent.data!!.path
                        if (path != null) {
                            handleDeeplink(
                                path.replace("/", ""),
                                null,
                                mActivity.intent.data.toString()
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }
    }

    fun handleCommonAction(commonBean: CommonBean) {
        // Beans with the five listed tags are acted on without replacing the stored commonBean.
        // Every other bean becomes the stored commonBean first.
        when (commonBean.actionTag) {
            "T005",
            "T010",
            "T017",
            "T022",
            "T023" -> {
            }
            else -> {
                commonBean.callActionLink
                this.commonBean = commonBean
            }
        }
        try {
            Utility.prepareForNavigation(mActivity)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        // The action handler runs before the activity opens the link. The link is concatenated
        // with "", so a null link is passed on as the text "null".
        DashboardActionHandler.handleAction(mActivity, commonBean)
        mActivity.openByCallActionLink("" + commonBean.callActionLink)
    }

    /**
     * Handle intent data for deeplinks
     */
    fun handleIntentData() {
        if (mActivity.hasValidDeeplink()) {
            if (mActivity.intent != null && mActivity.intent.data != null) {
                if (mActivity.intent.data!!.path != null) {
                    val path = mActivity.intent.data!!.path
                    if (path != null) {
                        handleDeepLink(path)
                    }
                }
            }
        } else {
            val appLinkData = mActivity.intent.data!!.toString()
            if (appLinkData.startsWith("upi://pay", true)) {
                mActivity.handleUpiIntent()
            }
        }
    }

    /**
     * Open the screen for the given bean; a repeated request for the screen on top only refreshes it
     */
    fun navigateTo(data: Any) {
        // The cast is not caught, so any argument other than a CommonBean throws
        // ClassCastException to the caller.
        val tag = data as CommonBean
        val commonBeanStack = mActivity.commonBeanStack
        // This is the same-screen path: the stack is not empty, the link is not empty, the tag is
        // "T001", and the top bean has the same tag and link. The drawer then closes. Most links
        // stop there. The profile link, or the orders link when the top fragment is
        // MyOrdersTabFragment, refreshes the top screen instead of opening a second copy.
        if (!commonBeanStack.isNullOrEmpty() && !AppUtils.isNullOrEmpty(tag.callActionLink)
            && ("" + tag.actionTag) == "T001"
        ) {
            if ("" + mActivity.commonBeanStack?.lastElement()!!.actionTag == "" + tag.actionTag) {
                if ("" + mActivity.commonBeanStack?.lastElement()!!.callActionLink == "" + tag.callActionLink) {
                    val binding = mActivity.dashboardActivityBinding
                    val drawerOpen: Boolean? = binding?.drawerLayout
                        ?.isDrawerOpen(mActivity.dashboardActivityBinding.linearLayout1)
                    if (drawerOpen!!) {
                        mActivity.dashboardActivityBinding?.drawerLayout
                            ?.closeDrawer(mActivity.dashboardActivityBinding.linearLayout1)
                    }
                    if (tag.callActionLink != "jiomart_my_profile") {
                        if (tag.callActionLink != OrderConstants.myOrdersKey) {
                            return
                        }
                        if (mActivity.fragmentStack.lastElement() !is MyOrdersTabFragment) {
                            return
                        }
                    }

                    commonBean = tag
                    try {
                        updateSearchVisibility(tag)
                        // The refresh calls onResume directly, shows the top fragment, commits,
                        // marks it as current and resets the header from the new bean.
                        val transaction = mActivity.supportFragmentManager.beginTransaction()
                        (mActivity.fragmentStack.lastElement() as Fragment).onResume()
                        transaction.show(mActivity.fragmentStack.lastElement() as Fragment)
                        transaction.commit()
                        mActivity.setCurrentFragment(mActivity.fragmentStack.lastElement() as Fragment)
                        mActivity.resetHeader(tag)
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    return
                }
            }
        }
        // In the logged-out state, a "T001" request for profile or orders opens the sign_in menu,
        // and setCurrentUrl records the requested link. If no sign_in entry exists, the request
        // falls through and opens as asked.
        if (AppConstants.gestureTagPrimary == AppConstants.gestureTagSecondary && !AppUtils.isNullOrEmpty(tag.callActionLink) &&
            !AppUtils.isNullOrEmpty(tag.actionTag) &&
            (tag.callActionLink == "jiomart_my_profile" ||
                    tag.callActionLink == OrderConstants.myOrdersKey) &&
            tag.actionTag == "T001"
        ) {
            val deeplinkMenu = DeeplinkHandler.getInstance().getDeeplinkMenu("sign_in")
            if (deeplinkMenu != null) {
                mActivity.setCurrentUrl(tag.callActionLink)
                handleCommonAction(deeplinkMenu)
                return
            }
        }
        handleCommonAction(tag)
    }

    fun performBackPress() {
        mActivity.onBackPressed()
    }

    fun onViewResumed() {}

    /**
     * Handle initial intent processing
     */
    fun handleInitialIntent() {
        try {
            // The stored deeplink URL and the pending DashboardActionHandler action are reset before
            // this intent is processed.
            PreferenceStore.savePreferenceString(mActivity, "deeplinkUrl", "")
            DashboardActionHandler.pendingAction = null
            if (mActivity.intent != null && mActivity.intent.data != null) {
                handleIntentData()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Select the tab of the menu bean, then open its extra action after a short delay
     */
    fun openDifferentTabScreenFromBottom(menuBean: CommonBean) {
        // Selects the bean's tab and, 300 ms later, opens a clone whose actionTag is actionTagXtra
        // and whose header type is taken from headerTypes. Nothing opens when actionTagXtra is
        // empty. The wait runs in a scope not tied to the view model.
        CoroutineScope(Dispatchers.Main).launch {
            selectTabByHeaderType(menuBean)
            delay(300L)
            if (!menuBean.actionTagXtra.isNullOrEmpty()) {
                val clone: CommonBean = menuBean.clone1()
                clone.headerTypeApplicable = "" + menuBean.headerTypes
                clone.actionTag = menuBean.actionTagXtra
                mActivity.getCurrentFragment()
                mActivity.dashboardViewModel.navigateTo(clone)
            }
        }
    }

    /**
     * Select the tab of the menu bean, then open its extra action after a short delay
     */
    fun openDifferentTabWithAnotherScreen(menuBean: CommonBean) {
        // Same steps as openDifferentTabScreenFromBottom, except that the clone keeps the bean's
        // own headerTypeApplicable.
        CoroutineScope(Dispatchers.Main).launch {
            selectTabByHeaderType(menuBean)
            delay(300L)
            if (!menuBean.actionTagXtra.isNullOrEmpty()) {
                val clone: CommonBean = menuBean.clone1()
                clone.actionTag = menuBean.actionTagXtra
                mActivity.getCurrentFragment()
                mActivity.dashboardViewModel.navigateTo(clone)
            }
        }
    }

    fun openActionBanner() {
        try {
            val bean: CommonBean = CommonBean()
            bean.commonActionURL = "action_banner"
            bean.callActionLink = "action_banner"
            bean.actionTag = "T001"
            bean.title = mActivity.resources.getString(R.string.message_name)
            // Routed through navigateTo, so a request made while this screen is already on top
            // only closes the drawer.
            navigateTo(bean)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun switchHeaderTab(commonBean: CommonBean) {
        // The header type and the selected tab link are stored in AppConstants before the tab
        // opens. The clone then carries actionTagXtra as its tag into openDashboardTab, so the
        // later tab scroll is skipped when that tag is "T022".
        AppConstants.currentHeaderType = commonBean.headerTypeApplicable
        AppConstants.selectedTabCallActionLink = commonBean.callActionLink
        val bean = commonBean.clone1()
        bean.actionTag = commonBean.actionTagXtra
        mActivity.dashboardViewModel.openDashboardTab(true, bean)
    }

    fun openQrScanner() {
        try {
            val bean = CommonBean()
            // the scanner screen's key in the screen table
            bean.commonActionURL = "jiomart_scanner"
            bean.callActionLink = "jiomart_scanner"
            bean.actionTag = "T001"
            bean.headerVisibility = 0
            bean.title = mActivity.resources.getString(R.string.universal_scanner)
            navigateTo(bean)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun observeInAppBanner(isFromHome: Boolean) {
        // Only the first true value shows the dialog while the shown flag is unset. The flag is
        // set before the dialog opens, so later true values are ignored. The activity is the
        // lifecycle owner, and isFromHome is passed on to the dialog.
        CoroutinesUtil.getInstance().getInAppBannerLiveData().observe(mActivity) { t ->
            if (t && !isInAppBannerShown()) {
                setInAppBannerShown(true)
                AppLogger.logDebug("DashboardActivityModel", "-- Inside showInAppBanner()----")
                InAppBannerUtility.getInstance()
                    .showInAppBannerDialogFragment2(mActivity, isFromHome)
            }
        }
    }

    fun resetRefreshFlags() {
        try {
            suppressRefresh = false
            refreshAllowed = true
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun showLogoutPopup() {
        try {
            // The dialog appears only with a network connection. Confirm calls logout(false), and
            // cancel does nothing.
            if (AppHelper.isNetworkAvailable(mActivity)) {
                AppUtils.showLogoutDialog(
                    mActivity,
                    "" + mActivity.getString(R.string.logout_popup_title),
                    "" + mActivity.getString(R.string.logout_popup_subtitle),
                    "" + mActivity.getString(R.string.button_yes),
                    "" + mActivity.getString(R.string.button_no),
                    object : AppUtils.DialogListener {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            try {
                                logout(false)
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun loadVideoData() {
        if (videoData.isEmpty()) {
            videoData.clear()
            videoData = Utility.getStringMap("ttdVideoData")
        }

        val savedVersion = OverlayPrefs.getLong(getApplication<Application>(), "ttd_video_version", 0)
        // A newer version triggers the download. For example, a saved version of 3 and a file
        // value of "4" enqueue the worker with zipUrl, dirSubPath and zipPath, then save 4. A
        // missing version enqueues nothing.
        val videoVersion = videoData["videoVersion"]?.toLong()
        // A newer video set than the one fetched before is downloaded and unpacked by the worker.
        if (videoVersion != null && videoVersion > savedVersion) {
            WorkManager.getInstance(getApplication<Application>()).enqueue(
                OneTimeWorkRequestBuilder<TttdVideosDownloadWorkManager>().setInputData(workDataOf(
                    "zipUrl" to videoData["zipUrl"], "dirSubPath" to videoData["dirSubPath"],
                    "zipPath" to videoData["zipPath"])).build())
            // The version is saved as soon as the work is enqueued, not when the download
            // finishes. A later call with the same version therefore does not enqueue again.
            OverlayPrefs.setLong(getApplication<Application>(), "ttd_video_version", videoVersion)
        }
    }

    /**
     * Shared by callCertificateFileResponse and readDeeplinkFile. Both read the file text from the
     * entity's "Response" entry, and only when the status is 0.
     */
    private suspend fun getCertificateFile(fileName: String): CoroutinesResponse {
        var coroutines: FileDataCoroutines = FileDataCoroutines()
        // Config files are served as "<fileName>.txt" from the config server's folder
        var url:String = PreferenceStore.getAkamaizedServerAddress(getApplication()) + fileName + ".txt"
        return coroutines.getFileFromAkamaized(url)
    }

    private suspend fun readDeeplinkFile() {
        // A ".txt" suffix is appended to this name when the URL is built.
        try {
            // The file is stored only when the status is 0 and the entity is non-null. Any other
            // result leaves the stored copy unchanged.
            val response = getCertificateFile("TtdDeeplinkV1")
            if (response.status == 0 && null != response.responseEntity) {
                CoroutinesUtil.getInstance().setFilesInDb("TtdDeeplinkV1",
                    response.responseEntity!!["Response"].toString())
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    private suspend fun readCommonContentsFile() {
        callCertificateFileResponse("TtdCommonContentsV1")
    }

    private suspend fun readBottomNavigationBarFile() {
        callCertificateFileResponse("TtdBottomNavigationBarV1")
    }

    private fun refreshVideoAfterFiles() {
        loadVideoData()
    }

    private suspend fun checkSessionIdExpirationJob(header: JSONObject?) : CoroutinesResponse {
        // In the logged-out state (equal gesture tags), the session is probed through the cart get
        // endpoint. Otherwise the customer details endpoint is used. Both send the same userid and
        // authtoken header.
        return if (AppConstants.gestureTagPrimary == AppConstants.gestureTagSecondary) {
            JioMartCoroutinesUtils().getCartCountDataAsync(mActivity, "mst/rest/v1/cart/get", "",
                null, header)
        } else {
            JioMartCoroutinesUtils().getDataAsync(
                mActivity,
                "mst/rest/v1/entity/customer/get_details", "", null, header
            )
        }
    }

    private suspend fun handleSessionIdExpiration(job:Deferred<CoroutinesResponse>) {
        mActivity.hideLoadingView()
        val response = job.await()
        try {
            if (isFailureResponse(response)) {
                val jsonObject = JSONObject(response.responseDataString!!)
                val reasonObj = jsonObject.optJSONObject("reason")
                if (reasonObj != null &&
                    !AppUtils.isNullOrEmpty(reasonObj.optString("reason_code")) &&
                    "UNAUTHORIZED".equals(
                        reasonObj.optString("reason_code"),
                        ignoreCase = true
                    )
                ) {

                    GlobalScope.launch(Dispatchers.Main) {
                        mActivity.dashboardViewModel.logout(true)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
