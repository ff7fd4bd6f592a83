/*
 * Hosts a WebView inside a DashboardActivity and loads the page described by commonBean. After
 * onViewCreated, loadInitialUrl runs 300 ms later. It configures the WebView and, in caching modes
 * 1 and 3, first runs AssetCheckTask to tidy the on-disk "webviewtempcart" folder off the main
 * thread; then loadPage builds currentUrl and calls loadUrl. The WebViewClient set in
 * configureWebView sends page start, finish, error, override and intercept events back into this
 * class, which toggles the loader, error layout, header and activity flags. commonBean must be set
 * before the view is created, because many paths dereference it with !!, and onStop prunes cached
 * files the page no longer used.
 */
package com.mivazo.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.perf.metrics.AddTrace
import com.mivazo.AppConfig
import com.mivazo.JioMartApplication
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.bean.WebViewLoopingUrlContain
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.databinding.ContentBaseBinding
import com.mivazo.db.CacheFileStore
import com.mivazo.db.deeplink.ConfigSyncThread
import com.mivazo.jetpackComponents.FontFamilies
import com.mivazo.jetpackComponents.ColorPalette
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageScreenContent
import com.mivazo.messageCurtainVirtualQueue.views.compose.RoundedButton
import com.mivazo.messagecurtain.viewmodel.MessageScreenViewModel
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.JavascriptWebviewInterface
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.PdfDownloadUtility
import com.mivazo.utilities.PreferenceStore
import com.mivazo.utilities.TimeFormatUtils
import com.mivazo.utilities.webcache.WebViewCache
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Most callbacks cast mActivity to DashboardActivity, so this fragment can only run inside that
 * activity; onScreenAction from NegativeCasesScreenListener reuses reloadContent.
 */
class BurgerMenuWebViewFragment : MyJioFragment(), NegativeCasesScreenHandlingFragment.NegativeCasesScreenListener {
    private var assetCheckTask: AssetCheckTask? = null
    /**
     * Set from outside through setReloadOnResume; onResume reloads once and clears it, and
     * onPageLoaded also clears it, so a page that already finished is not loaded again.
     */
    private var reloadOnResume: Boolean = false
    private var loaderView: LottieAnimationView? = null
    /**
     * When non-empty, loadPage uses it instead of commonActionURL; onPageLoaded, onPageError and
     * onHttpErrorReceived reset it to "", so it applies to one load only.
     */
    private var overrideUrl: String? = null
    var mBinding: ContentBaseBinding? = null
    private lateinit var messageScreenViewModel: MessageScreenViewModel
    private var webviewBackEnabled: Boolean = false
    var commonBean: CommonBean? = null

    private var jsInterface: JavascriptWebviewInterface? = null
    /**
     * Sent with the page only when a non-empty GA campaign key is stored (see loadUrl); nothing in
     * this class adds entries.
     */
    private var extraHeaders: MutableMap<String, String> = HashMap<String, String>()
    private var enabled: Boolean = true
    private var callActionLink: String = ""
    private var currentUrl: String = ""
    /**
     * Passed to LanguageUtility.appendLanguageParam on every load; loadPage refreshes it from
     * langCodeEnable and falls back to "0" when that is null.
     */
    private var langCode: String = "0"
    private var permissionEnabled: String = "0"
    /**
     * Reset to "" at the start of each loadPage and refilled only from a non-empty "Q_PARAMS"
     * entry in the bean's bundle.
     */
    private var queryParams: String? = ""
    /**
     * Created only when webviewCachingEnabled is 1 or 3; it stays null in other modes, and onStop
     * skips cleanup in that case.
     */
    private var webViewCache: WebViewCache? = null
    private var downloadUrl: String = ""
    private var baseUrl = ""
    /**
     * Cleared and then set to null in onDestroyView.
     */
    private var cachedFilePaths: MutableList<String>? = ArrayList()
    private var loadingUrl = ""
    private var lastUrl = ""
    /**
     * Holds the commonActionURL of the "dashboard" deeplink menu, read in onCreateView; while a
     * page whose URL contains it starts loading, the WebView is hidden.
     */
    private var deeplinkUrl = ""
    /**
     * Updated when a page finishes and on HTTP errors, and exposed through getCurrentPageUrl.
     */
    private var currentPageUrl = ""
    /**
     * Set by setRetryUrl; the retry image reloads only when this is non-empty.
     */
    private var retryUrl = ""

    private fun appendQueryParams() {
        // Only the query-param pass depends on a non-empty URL; the suffix pass below runs even
        // for an empty currentUrl, which then starts with "?".
        if (!AppUtils.isNullOrEmpty(currentUrl)) {
            if (!AppUtils.isNullOrEmpty(queryParams) && !currentUrl.contains(queryParams!!)) {
                if (currentUrl.contains("?")) {
                    currentUrl += "&"
                } else {
                    currentUrl += "?"
                }
                currentUrl += queryParams
            }
        }

        // The guard checks for the fixed text "os=android&version=" without regard to case, not
        // for webUrlSuffix itself.
        if (AppUtils.isNullOrEmpty(commonBean?.webUrlSuffix).not()
            && !currentUrl.lowercase(Locale.getDefault()).contains("os=android&version=")
        ) {
            if (currentUrl.contains("?")) {
                currentUrl += "&" + commonBean?.webUrlSuffix + JioMartApplication.versionName + "&accesstype=mobile"
            } else {
                currentUrl += "?" + commonBean?.webUrlSuffix + JioMartApplication.versionName + "&accesstype=mobile"
            }
        }
    }


    /**
     * Runs on the AssetCheckTask background thread. It reads the stored caching marker (a missing
     * or unparsable value counts as 0) and compares it with 2007. On a mismatch it wipes the whole
     * cache folder. On a match it manages the callActionLink subfolder, or the top folder when
     * that link is empty, by caching mode: 2 always deletes, 3 deletes only when deleteCache is
     * true, and 1 keeps the files. Afterwards it stores "2007" as the new marker.
     */
    private fun manageWebViewCache(deleteCache: Boolean) {
        var webviewCachingVersion: Int
        try {
            webviewCachingVersion =
                Integer.parseInt(CacheFileStore.readFileContent("webview_caching_app_version"))
        } catch (ex: Exception) {
            webviewCachingVersion = 0
        }

        // Without an attached activity nothing happens, and the marker is not rewritten either.
        if (mActivity != null) {

            // When the marker matches and there is no bean or caching is off (0), the method
            // returns before touching the disk or the marker.
            if (webviewCachingVersion == 2007) {
                if (commonBean == null || commonBean!!.webviewCachingEnabled == 0) {
                    return
                }
            }

            try {
                val cacheDir = File(mActivity!!.filesDir.absolutePath, "webviewtempcart")
                // On a mismatch, an existing folder is deleted with all its contents and is not
                // recreated in this pass; mkdir runs only when the folder was missing.
                if (2007 != webviewCachingVersion) {
                    /*If the webviewCachingVersion is missing or is not matching
                      * with the current app version then always delete
                      * the existing webview cached folders and files (old cached files)*/

                    if (cacheDir.exists()) {
                        deleteRecursively(cacheDir)
                    } else {
                        cacheDir.mkdir()
                    }
                } else {
                    /* When WebviewCaching version is matching with the current app version */
                    if (!AppUtils.isNullOrEmpty(commonBean!!.callActionLink)) {
                        if (!cacheDir.exists()) {
                            cacheDir.mkdir()
                        }

                        // Now make a sub folder in the above created folder
                        val cacheSubDir = File(
                            cacheDir.absolutePath,
                            commonBean!!.callActionLink
                        )

                        // A subfolder created just now is empty, so the mode checks below only
                        // apply to one that already existed.
                        if (!cacheSubDir.exists()) {
                            cacheSubDir.mkdir()
                        } else {
                            // Mode 3 deletes only when AssetCheckTask passed true, which it does
                            // only for mode 3 with a non-empty assetCheckingUrl.
                            if (commonBean!!.webviewCachingEnabled == 2) {
                                /*Every time new files comes from backend
                                  * always delete the old cached files*/

                                deleteRecursively(cacheSubDir)
                            } else if (commonBean!!.webviewCachingEnabled == 3) {
                                if (deleteCache) {
                                    deleteRecursively(cacheSubDir)
                                }
                            }
                        }
                    } else {
                        // With no callActionLink, the same mode rules apply to the top-level
                        // folder instead of a subfolder.
                        if (cacheDir.exists()) {
                            if (commonBean!!.webviewCachingEnabled == 2) {
                                /*Every time new files comes from backend
                               * always delete the old cached files*/
                                deleteRecursively(cacheDir)
                            } else if (commonBean!!.webviewCachingEnabled == 3) {
                                if (deleteCache) {
                                    deleteRecursively(cacheDir)
                                }
                            }

                        } else {
                            cacheDir.mkdir()
                        }
                    }
                }

                // Now after everything update the app version
                ConfigSyncThread("webview_caching_app_version", "2007").start()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * Deletes children before their parent, because File.delete does not remove a non-empty
     * directory. Any exception, such as listFiles returning null, is swallowed, so a failed pass
     * can leave part of the tree on disk.
     */
    private fun deleteRecursively(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.isDirectory)
                for (child in fileOrDirectory.listFiles()) {
                    deleteRecursively(child)
                }

            fileOrDirectory.delete()
            val deletedMessage = fileOrDirectory.name + " deleted successfully"
        } catch (e: Exception) {
            //ignore
        }

    }


    /**
     * Prunes the cache folder down to the files recorded by WebViewCache during this session. The
     * folder is the callActionLink subfolder when the bean has one, otherwise "webviewtempcart"
     * itself, which matches the layout manageWebViewCache builds.
     */
    private inner class CacheCleanupTask(commonBean: CommonBean?) :
        AsyncTask<List<String>, Void, Void>() {
        private var folderName = "webviewtempcart"

        init {
            if (commonBean != null && !AppUtils.isNullOrEmpty(commonBean.callActionLink)) {
                folderName = commonBean.callActionLink
            }
        }

        /**
         * Deletes the files in the folder that are not in the given list.
         */
        private fun deleteUnlistedFiles(listing: List<String>, folder: Array<File>?) {
            // Only the folder's direct entries are checked, by absolute path, so the listing must
            // hold absolute paths; an unlisted subdirectory is removed only if it is empty.
            if (folder != null && folder.size > 0) {
                for (i in folder.indices) {
                    if (!listing.contains(folder[i].absolutePath)) {
                        //delete the file which is not in the listing
                        val isDeleted = folder[i].delete()
                        AppLogger.logDebug("BURGERMENUWEBVIEWCACHE", "delete file =" + folder[i] + " status=" + isDeleted)
                    }
                }
            }
        }

        /**
         * Only data[0] is used. A null or empty list deletes nothing, so a session that cached no
         * files never wipes the folder.
         */
        override fun doInBackground(vararg data: List<String>?): Void? {
            try {
                val fileList = data[0]
                if (fileList != null && fileList.size > 0) {
                    val dir = File(mActivity!!.filesDir.absolutePath, "webviewtempcart")

                    var folder: Array<File>?
                    if ("webviewtempcart".equals(folderName, ignoreCase = true))
                        folder = dir.listFiles()
                    else
                        folder =
                            File(dir.absolutePath, folderName).listFiles()
                    // folder!! throws when the directory is missing; the catch below logs it, and
                    // the task then ends without deleting anything.
                    AppLogger.logDebug("BURGERMENUWEBVIEWCACHE", "FILES to delete count =" + folder!!.size)
                    deleteUnlistedFiles(fileList, folder)
                    // The folder is listed again only to log how many entries are left after the
                    // deletion.
                    if ("webviewtempcart".equals(folderName, ignoreCase = true))
                        folder = dir.listFiles()
                    else
                        folder =
                            File(dir.absolutePath, folderName).listFiles()
                    if (folder != null) {
                        AppLogger.logDebug("BURGERMENUWEBVIEWCACHE", "FILES after delete count =" + folder.size)
                    }

                }

            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            return null
        }
    }

    /**
     * WebView passes the script's result as a JSON-encoded string; it is logged and handed
     * unchanged to the caller's callback.
     */
    private fun onJavascriptResult(jsMethod: String?, callback: (String) -> Unit, response: String) {
        AppLogger.logDebug("evaluateJavascript", "response: $jsMethod -> $response")
        callback.invoke(response)
    }

    /**
     * The retry image is hidden even when retryUrl is empty, and in that case nothing is loaded.
     */
    private fun retryButtonAction(v: View) {
        getBinding()?.imageView?.visibility = View.GONE
        if (getRetryUrl().isNotEmpty()) {
            loadUrl(getRetryUrl())
        }

    }

    /**
     * Called 300 ms after onViewCreated. If commonBean is unset, the !! throws, the error is
     * logged and no page loads. In modes 1 and 3 the load is deferred until AssetCheckTask
     * finishes cache maintenance; in every other mode the page loads at once.
     */
    private fun loadInitialUrl() {

        try {
            configureWebView()


            if (commonBean!!.webviewCachingEnabled == 1 || commonBean!!.webviewCachingEnabled == 3) {
                webViewCache = WebViewCache(
                    mActivity, null,
                    commonBean
                )
            }
            try {
                // Shared static text, also cleared in onPageLoaded when the finished URL matches
                // commonActionURL.
                AppConstants.pendingText = ""
                AppLogger.logDebug(
                    "TAG",
                    "JIOMART LOAD URL=" + commonBean?.commonActionURL + ""
                )

                if (commonBean!!.webviewCachingEnabled == 1 || commonBean!!.webviewCachingEnabled == 3) {
                    WebViewCache.initialize(mActivity)

                    try {
                        assetCheckTask = AssetCheckTask(commonBean)
                        assetCheckTask!!.execute()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }

                } else {
                    loadContent()
                }

                // The offline view is scheduled one second later whatever the load is doing;
                // isAdded is checked only when scheduling, not when it runs.
                if (mActivity != null && !AppHelper.isNetworkAvailable(mActivity)) {
                    if (isAdded) {
                        Handler().postDelayed({ showOfflineView() }, 1000)
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    /**
     * Called by the Compose retry button and by onScreenAction. It relies on the
     * AppConfig.networkConnected flag rather than a fresh network check, and shows a toast when
     * that flag is false.
     */
    private fun reloadContent() {
        if (AppConfig.networkConnected) {
            mBinding?.errorLayout?.visibility = View.GONE
            mBinding?.contentLayout?.visibility = View.VISIBLE

            // With show=true the Lottie loader appears only for the "dashboard" link; for any
            // other link updateLoaderVisibility hides it.
            updateLoaderVisibility(true, false)
            loadPage()
        } else {
            Toast.makeText(mActivity, "No Internet Connection", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The content layout stays visible while the error layout is shown; onPageError and the
     * delayed offline check both end up here.
     */
    fun showOfflineView() {
        mBinding?.errorLayout?.visibility = View.VISIBLE // SHOW ERROR
        mBinding?.contentLayout?.visibility = View.VISIBLE
    }

    fun stopLoading() {
        mBinding?.wvMyVoucher?.stopLoading()
    }

    fun startLoaderAnimation() {
        loaderView?.playAnimation()
        // A repeat count of -1 means the animation repeats indefinitely.
        loaderView?.repeatCount = -1
    }

    /**
     * Decides, for each navigation, whether WebView may follow it. After showLoader it checks in
     * order: a nativeRedirectPage URL with parsed components is consumed, going back when it
     * contains "dashboard"; a "downloadPdf" URL starts a download or a permission request and is
     * consumed; an "orderRefNum=" URL with juspayEnabled 1 marks the web view open; a URL matched
     * by WebViewLoopingUrlContain returns false so WebView loads it itself. Everything else,
     * including a redirect page with no components, is loaded by hand and returns true.
     */
    fun shouldOverrideUrl(view: WebView, clickedUrl: String): Boolean {
        AppLogger.logDebug("WelcomeOfferFragment", "URL : $clickedUrl")

        AppLogger.logDebug("BurgerMenuWebView-PaymentWebView::shouldOverrideUrlLoading:url=%s", clickedUrl)

        (mActivity as DashboardActivity).showLoader()


        if (clickedUrl.contains(AppConstants.nativeRedirectPage)) {
            val components = AppUtils.parsePayResult(clickedUrl)


            if (components != null && components.isNotEmpty()) {
                AppLogger.logDebug("BurgerMenuWebView-PaymentWebView::shouldOverrideUrlLoading:components=%s", components)


                if (components.contains("dashboard") && mActivity is DashboardActivity) {
                    if (commonBean!!.juspayEnabled == 1) {

                        (mActivity as DashboardActivity).setWebViewOpen(true)
                    }


                    (mActivity as DashboardActivity).navigateBack(true)
                }

                return true
            }
        } else if (clickedUrl.contains("downloadPdf")) {
            downloadUrl = clickedUrl
            if (ContextCompat.checkSelfPermission(
                    mActivity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 113 is matched in onRequestPermissionsResult, which downloads
                // downloadUrl once permission is granted.
                ActivityCompat.requestPermissions(
                    mActivity!!, arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    113
                )
            } else
                PdfDownloadUtility.getOrCreate(mActivity as DashboardActivity).downloadFile(
                    downloadUrl
                )
            return true
        } else if (commonBean!!.juspayEnabled == 1 && !AppUtils.isNullOrEmpty(clickedUrl)
            && clickedUrl.contains("orderRefNum=")
        ) {
            (mActivity as DashboardActivity).setWebViewOpen(true)
        } else if (!AppUtils.isNullOrEmpty(clickedUrl) && WebViewLoopingUrlContain.getInstance()
                .getWebViewLoopingUrlContainArrayList(mActivity, clickedUrl)
        ) {
            return false
        }
        // Loading by hand goes straight to WebView, so the language parameter and extra headers
        // added by this class's loadUrl are not applied here.
        view.loadUrl(clickedUrl)


        return true
    }

    /**
     * Applies the same rules as shouldOverrideUrl to request.url for the WebResourceRequest
     * callback; only the URL string counts, not the method, headers or frame. Keep the two methods
     * in step when a rule changes.
     */
    fun shouldOverrideRequest(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val inputUrl = request.url.toString()
        AppLogger.logDebug("WelcomeOfferFragment", "URL : $inputUrl")
        AppLogger.logDebug("BurgerMenuWebView-PaymentWebView::shouldOverrideUrlLoading:url=%s", inputUrl)
        (mActivity as DashboardActivity).showLoader()


        if (inputUrl.contains(AppConstants.nativeRedirectPage)) {
            val components = AppUtils.parsePayResult(inputUrl)


            if (components != null && components.isNotEmpty()) {
                AppLogger.logDebug("BurgerMenuWebView-PaymentWebView::shouldOverrideUrlLoading:components=%s", components)


                if (components.contains("dashboard") && mActivity is DashboardActivity) {
                    if (commonBean!!.juspayEnabled == 1) {
                        (mActivity as DashboardActivity).setWebViewOpen(true)
                    }


                    (mActivity as DashboardActivity).navigateBack(true)
                }

                return true
            }
        } else if (inputUrl.contains("downloadPdf")) {
            downloadUrl = inputUrl
            if (ContextCompat.checkSelfPermission(
                    mActivity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    mActivity!!,
                    arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    113
                )
            } else
                PdfDownloadUtility.getOrCreate(mActivity as DashboardActivity).downloadFile(
                    downloadUrl
                )
            return true
        } else if (commonBean!!.juspayEnabled == 1 && !AppUtils.isNullOrEmpty(inputUrl)
            && inputUrl.contains("orderRefNum=")
        ) {
            (mActivity as DashboardActivity).setWebViewOpen(true)
        } else if (AppUtils.isNullOrEmpty(inputUrl).not() && WebViewLoopingUrlContain.getInstance()
                .getWebViewLoopingUrlContainArrayList(mActivity, inputUrl)
        ) {
            return false
        }

        view.loadUrl(inputUrl)

        return true
    }

    /**
     * Acts only when show is true; finish is only logged. Each call reloads the animation asset
     * and restarts the loop.
     */
    fun showPageLoader(show: Boolean, finish: Boolean) {
        try {

            if (show) {
                AppLogger.logDebug("TAG", "onPage 2 finished1=$show finish=$finish")

                mBinding?.loaderLayout?.visibility = View.VISIBLE
                loaderView?.visibility = View.VISIBLE
                loaderView?.setAnimation("jiomart_loader.json")
                mBinding?.progressBar?.visibility = View.GONE

                startLoaderAnimation()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Only a "dashboard" callActionLink can show the Lottie loader; for any other link, including
     * a null one, since null.equals gives false, the loader is hidden whatever show says. For
     * example, show=false on "dashboard" makes showPageLoader do nothing and then hides the
     * loader.
     */
    fun updateLoaderVisibility(show: Boolean, finish: Boolean) {
        try {
            if (commonBean?.callActionLink.equals("dashboard")) {
                showPageLoader(show, finish)
                if (!show) {
                    mBinding?.loaderLayout?.visibility = View.GONE
                    loaderView?.cancelAnimation()
                    loaderView?.visibility = View.GONE
                }
            } else {
                mBinding?.loaderLayout?.visibility = View.GONE
                loaderView?.cancelAnimation()
                loaderView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun showWebViewOnUi() {
        getBinding()?.wvMyVoucher?.visibility = View.VISIBLE
    }

    /**
     * Undoes the hiding done by updateViewVisibility for deeplink URLs; it acts only when the
     * binding exists and the WebView is GONE, and posts the change to the UI thread.
     */
    fun ensureWebViewVisible(isLoading: Boolean) {
        if (mBinding != null && mBinding?.wvMyVoucher?.visibility == View.GONE) {
            mActivity?.runOnUiThread { showWebViewOnUi() }
        }
    }

    /**
     * On API 22 and above, cookies are cleared asynchronously and then flushed to disk. Older
     * versions use CookieSyncManager, which needs a context; with a null context on those versions
     * nothing is cleared.
     */
    fun clearCookies(context: Context?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else if (context != null) {

            @Suppress("DEPRECATION")
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * clearCache(true) also removes disk-cached files, not only the in-memory cache.
     */
    fun clearWebViewData() {
        mBinding?.wvMyVoucher?.clearCache(true)
        mBinding?.wvMyVoucher?.clearFormData()
        mBinding?.wvMyVoucher?.clearHistory()
        mBinding?.wvMyVoucher?.clearSslPreferences()
    }

    /**
     * Builds the call as js('dataResult'); for example js "onToken" and dataResult "abc" run
     * "javascript:onToken('abc')". dataResult goes between the single quotes as is, so it must
     * already be a valid string-literal body. An empty js or a null dataResult runs nothing and
     * never invokes the callback.
     */
    fun evaluateJavascript(js: String?, dataResult: String?, callback: ((String) -> Unit)) {
        if (!AppUtils.isNullOrEmpty(js) && dataResult != null) {
            AppLogger.logDebug("evaluateJavascript", "executing: $js('$dataResult')")
            mBinding?.wvMyVoucher?.evaluateJavascript("javascript:$js('$dataResult')") { jsResp ->
                onJavascriptResult(js, callback, jsResp)
            }
        }
    }

    fun showAlternateView() {
        mBinding?.contentLayout?.visibility = View.VISIBLE
        mBinding?.errorLayout?.visibility = View.GONE
    }

    /**
     * Every load gets the language parameter from langCode. extraHeaders go along only while a
     * non-empty GA campaign key is stored, and the key is then cleared, so the headers accompany
     * only the first such load.
     */
    fun loadUrl(_pageURL: String) {
        try {
            if (PreferenceStore.getGaCampaignKey(mActivity) != null
                && (PreferenceStore.getGaCampaignKey(mActivity) != "")
            ) {
                mBinding?.wvMyVoucher?.loadUrl(
                    LanguageUtility.appendLanguageParam(mActivity, _pageURL,
                        langCode
                    ), extraHeaders
                )
                PreferenceStore.saveGaCampaignKey(mActivity, "")
            } else {

                mBinding?.wvMyVoucher?.loadUrl(LanguageUtility.appendLanguageParam(mActivity, _pageURL, langCode))

            }
            AppLogger.logDebug("url loading", "loading Successfully$_pageURL")

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Entry point used by loadInitialUrl and by AssetCheckTask once cache maintenance is done.
     */
    fun loadContent() {
        loadPage()
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Skips silently unless the activity, the WebView binding and commonBean exist and the
     * fragment is added. It re-reads the bean on every call, so a changed bean or overrideUrl
     * takes effect on the next load. Once Q_PARAMS is taken, the activity's intent is set to null.
     */
    fun loadPage() {
        try {
            if (mActivity != null) {
                if (mBinding?.wvMyVoucher != null && commonBean != null && isAdded) {
                    if (commonBean != null) {
                        baseUrl = if (!AppUtils.isNullOrEmpty(overrideUrl)) {
                            overrideUrl!!
                        } else {
                            commonBean!!.commonActionURL
                        }
                        callActionLink = commonBean!!.callActionLink
                        webviewBackEnabled = commonBean!!.isWebviewBack
                        // A null langCodeEnable falls back to "0".
                        langCode = commonBean!!.langCodeEnable ?: "0"
                        permissionEnabled = commonBean!!.isEnablePermissionForWebView
                        val bundle = commonBean?.bundle
                        queryParams = ""
                        if (bundle != null && bundle.containsKey("Q_PARAMS") && !AppUtils.isNullOrEmpty(
                                bundle.getString("Q_PARAMS")
                            )
                        ) {
                            queryParams = bundle.getString("Q_PARAMS")
                            mActivity?.intent = null
                            (mActivity as DashboardActivity).intent = null
                        }
                    }
                    // removePrefix drops one leading slash, so "/a/b" and "a/b" resolve to the
                    // same page. An empty baseUrl leaves currentUrl "", which is still passed to
                    // loadUrl after appendQueryParams.
                    currentUrl = if (!AppUtils.isNullOrEmpty(baseUrl)) {
                        // a page given as a bare path ("darshan/special") is on the portal, apiUrl's host
                        if (android.net.Uri.parse(baseUrl).scheme == null) JioMartApplication.getBaseUrl() + baseUrl.removePrefix("/") else baseUrl
                    } else {
                        ""
                    }
                    appendQueryParams()
                    loadUrl(currentUrl)

                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Acts only while the activity is not finishing and the fragment is attached; it sets the
     * activity's refreshing flag and hides the loader.
     */
    fun onPageLoadingStarted() {
        if (mActivity != null) {
            if (!mActivity!!.isFinishing && isAdded) {
                (mActivity as DashboardActivity).setRefreshing(true)
                AppLogger.logDebug("TAG", "onPage loading")
                updateLoaderVisibility(false, true)
            }
        }
    }

    /**
     * Runs on every finished page. It clears overrideUrl, reveals a hidden WebView, drops any
     * pending dashboard action, records the URL, hides the loader and overlay, then updates the
     * header only while this fragment is current, and finally runs checkLoginRedirect.
     */
    fun onPageLoaded(view: WebView, url: String) {
        overrideUrl = ""
        ensureWebViewVisible(false)
        DashboardActionHandler.pendingAction = null
        currentPageUrl = url
        if (mActivity != null) {
            if (!mActivity!!.isFinishing) {
                // Requires the binding: the !! throws if loaderLayout is null.
                mBinding?.loaderLayout!!.visibility = View.GONE
                (mActivity as DashboardActivity).hideOverlay()
            }
        }
        (mActivity as DashboardActivity).setRefreshing(true)
        updateLoaderVisibility(false, true)
        AppLogger.logDebug(
            "load time", "onPageFinished load time"
                    + TimeFormatUtils.getCurrentTimestamp() + " =" + url
        )
        if (!AppUtils.isNullOrEmpty(commonBean?.commonActionURL)) {
            if (url.lowercase(Locale.getDefault())
                    .contains((commonBean?.commonActionURL + "").lowercase(Locale.getDefault()))
            ) {
                AppConstants.pendingText =
                    ""
            }
        }
        reloadOnResume = false
        if ((mActivity as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment) {
            (mActivity as DashboardActivity).updateHeaderVisibility(url + "")
        }
        checkLoginRedirect(url)
    }

    /**
     * Records the URL being loaded and switches the activity to its content view and loader;
     * updateLoaderVisibility(false, false) hides this fragment's own Lottie loader.
     */
    fun onPageStart(view: WebView, url: String, icon: Bitmap?) {
        loadingUrl = if (AppUtils.isNullOrEmpty(url)) {
            ""
        } else {
            url
        }
        AppLogger.logDebug(
            "load time", "onPageStarted load time"
                    + TimeFormatUtils.getCurrentTimestamp() + " =" + url
        )
        (mActivity as DashboardActivity).showContentView()
        (mActivity as DashboardActivity).showLoader()

        AppLogger.logDebug("TAG", "onPage 3 finished")
        updateLoaderVisibility(false, false)
    }

    /**
     * Reached through the deprecated onReceivedError; on newer APIs WebView's default routes only
     * main-frame errors there. The error layout is not shown for an empty URL, a favicon or error
     * code 404, and for a "dashboard" link the loader is shown again.
     */
    fun onPageError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        overrideUrl = ""
        ensureWebViewVisible(false)
        if (mActivity != null) {
            if (!mActivity!!.isFinishing) {
                (mActivity as DashboardActivity).hideOverlay()
            }
        }

        AppLogger.logDebug("TAG", "onPage 4 finished")
        (mActivity as DashboardActivity).setRefreshing(true)
        updateLoaderVisibility(true, true)
        if (!(AppUtils.isNullOrEmpty(failingUrl)
                    || failingUrl.endsWith("/favicon.ico")
                    || errorCode == 404)
        ) {
            showOfflineView()
        }
    }

    /**
     * The ViewModel is scoped to the activity, so fragments of that activity share it; it must
     * exist before initViews reads it, which the onCreateView to onViewCreated order guarantees.
     */
    override fun init() {
        messageScreenViewModel = ViewModelProvider(requireActivity())[MessageScreenViewModel::class.java]
    }

    override fun initListeners() {

    }

    /**
     * Composes the connection-error screen into the error layout's ComposeView, with a retry
     * button that calls reloadContent and a "Back" link to the activity's back handling.
     * loaderView is the Lottie view bound as loaderLayout, so both names refer to the same view.
     */
    override fun initViews() {
        mBinding?.errorLayout?.findViewById<ComposeView>(R.id.customer_support)?.setContent {
            MessageScreenContent(
                messageContent = messageScreenViewModel.messageScreenContent.internetConnectionErrorContent,
                iconID = R.drawable.ic_alert_triangle,
                messageScreenViewModel = messageScreenViewModel,
            ) {
                RoundedButton(
                    modifier = Modifier.width(210.dp),
                    enabled = true,
                    onClick = { reloadContent() }
                ) {
                    Text(
                        text = messageScreenViewModel.messageScreenContent.internetConnectionErrorContent.buttonText,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontFamily = FontFamilies.openSans
                    )
                }
                Text(
                    text = "Back",
                    modifier = Modifier
                        .padding(top = 28.dp)
                        .clickable { (mActivity as DashboardActivity).onBackPressed() },
                    color = Color(ColorPalette.getPrimaryColor().toULong()),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                )
            }

        }

        loaderView = mBinding?.loaderLayout
        mBinding?.imageView?.setOnClickListener {
            retryButtonAction(it)

        }
    }

    fun getBinding(): ContentBaseBinding? {
        return mBinding
    }

    /**
     * WebView reports HTTP status errors for subresources as well as the main page. This path
     * never shows the error layout; it records the WebView's current URL, which may differ from
     * the failing resource, and a null view.url becomes the text "null".
     */
    fun onHttpErrorReceived(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        overrideUrl = ""
        ensureWebViewVisible(false)
        if (mActivity != null) {
            if (!mActivity!!.isFinishing) {
                (mActivity as DashboardActivity).hideOverlay()
            }
        }

        (mActivity as DashboardActivity).setRefreshing(true)

        updateLoaderVisibility(false, true)
        currentPageUrl = view.url + ""
        checkLoginRedirect(view.url)
    }

    fun setLastUrl(url: String) {
        this.lastUrl = url
    }

    /**
     * Opens the activity's orders screen when the activity reports a non-empty current URL and the
     * given URL does not contain "customer/account/login?identifier="; a null or empty url does
     * nothing.
     */
    fun checkLoginRedirect(url: String?) {
        if (mActivity != null && !AppUtils.isNullOrEmpty(url)) {

            if (!AppUtils.isNullOrEmpty((mActivity as DashboardActivity).getCurrentUrl())) {
                if (url != null) {
                    if (!url.contains("customer/account/login?identifier=")) {
                        (mActivity as DashboardActivity).openMyOrders()
                    }
                }
            }
        }
    }

    /**
     * A null url falls back to the last downloadUrl captured by the override methods; unlike those
     * paths, no storage permission is checked here.
     */
    fun downloadPdf(url: String?, b: Boolean = false) {

        PdfDownloadUtility.getOrCreate(mActivity as DashboardActivity)
            .downloadFile(url ?: downloadUrl)
    }


    /**
     * Results go only to the JavaScript interface; super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (jsInterface != null) {
            jsInterface!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Colours the status and navigation bars black, and setDecorFitsSystemWindows(true) lays the
     * content out inside the system bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //TransparentStatusBar
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.black)
        requireActivity().window.navigationBarColor = ContextCompat.getColor(requireActivity(), R.color.black)
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
    }

    /**
     * The Firebase Performance trace wraps view creation. Inflation, ViewModel setup and
     * JavaScript bridge attachment all happen here, before onViewCreated starts the delayed load.
     */
    @AddTrace(name = "onCreateViewTraceBurgerMenuWebViewFragment", enabled = true)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            mBinding = DataBindingUtil.inflate(
                inflater, R.layout.burgermenu_webview_fragment,
                container, false
            )
            mBinding?.executePendingBindings()
            init()
            mActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            mBinding?.errorLayout!!.visibility = View.GONE

            jsInterface = JavascriptWebviewInterface()


            try {
                // The bridge receives commonBean as it is at this moment and is exposed to page
                // scripts as window.android, so a bean set after this is not passed to it.
                jsInterface!!.attachView(requireActivity(), mBinding?.wvMyVoucher!!, commonBean)
                mBinding?.wvMyVoucher!!.addJavascriptInterface(
                    jsInterface!!,
                    "android"
                )
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            val deeplinkMenu: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")
            if (deeplinkMenu != null) {
                deeplinkUrl = deeplinkMenu.commonActionURL
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        } finally {
            // The finally block runs even when inflation fails. On first launch it clears the flag
            // and empties a non-null container; a failed inflation returns a null view.
            if ((mActivity as DashboardActivity).isFirstLaunch()) {
                if (container == null) {
                    (mActivity as DashboardActivity).setFirstLaunch(false)
                } else {
                    container.removeAllViews()
                    (mActivity as DashboardActivity).setFirstLaunch(false)
                }
            }
        }
        return mBinding?.root
    }

    /**
     * Drops the recorded path list when the view is torn down.
     */
    override fun onDestroyView() {
        cachedFilePaths?.clear()
        AppLogger.logDebug("TAG", "onPage Destroy=$cachedFilePaths")
        cachedFilePaths = null
        super.onDestroyView()
    }


    /**
     * Hides the activity's frameLayout6 and frameLayout8 when frameLayout8 is bound, then removes
     * the WebView's children and destroys it; any error during destruction is ignored.
     */
    override fun onDetach() {
        super.onDetach()
        if ((mActivity as DashboardActivity).dashboardActivityBinding.frameLayout8 != null) {
            (mActivity as DashboardActivity).dashboardActivityBinding.frameLayout6?.visibility = View.GONE
            (mActivity as DashboardActivity).dashboardActivityBinding.frameLayout8?.visibility = View.GONE
        }
        try {
            if (mBinding?.wvMyVoucher != null) {
                mBinding?.wvMyVoucher!!.removeAllViews()
                mBinding?.wvMyVoucher!!.destroy()
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Code 113 belongs to the PDF download: a grant downloads downloadUrl, and a denial opens the
     * go-to-settings dialog. Other codes go to the JavaScript interface. Only
     * Resources.NotFoundException is caught here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (requestCode == 113) {

                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

                    PdfDownloadUtility.getOrCreate(mActivity as DashboardActivity)
                        .downloadFile(downloadUrl)
                } else {
                    val permissionDenidedMessage =
                        mActivity?.resources?.getString(
                            R.string.permission_denied_message
                        )
                    AppUtils.showGoToSettingsDialog(
                        mActivity, permissionDenidedMessage,
                        1
                    )
                }
            } else if (jsInterface != null) {
                jsInterface!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        } catch (e: Resources.NotFoundException) {
            ExceptionLogger.logException(e)
        }

    }

    /**
     * A reload requested through setReloadOnResume runs before super.onResume, and the flag is
     * cleared first so it fires once.
     */
    override fun onResume() {
        try {
            if (reloadOnResume) {
                reloadOnResume = false
                loadPage()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        super.onResume()
    }

    /**
     * Every stop hands the files that WebViewCache served this session to CacheCleanupTask, which
     * deletes other files in the cache folder.
     */
    override fun onStop() {
        if (webViewCache != null && commonBean != null) {
            if (webViewCache!!.cachedFiles != null && webViewCache!!.cachedFiles.size > 0) {
                CacheCleanupTask(commonBean).execute(webViewCache!!.cachedFiles)
            }
        }

        super.onStop()
    }

    /**
     * The first load runs 300 ms later on the main thread's handler.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        Handler().postDelayed({ loadInitialUrl() }, 300)
    }

    override fun onScreenAction() {
        reloadContent()
    }

    /**
     * Must be called before onCreateView, since the JavaScript bridge gets the bean at attach time
     * and loadInitialUrl dereferences it.
     */
    fun setCommonBeanNonNull(data: CommonBean) {
        this.commonBean = data
    }

    /**
     * Takes effect on the next loadPage and is cleared again when that page finishes or fails.
     */
    fun setOverrideUrl(overrideUrl: String?) {
        this.overrideUrl = overrideUrl
    }

    fun setRetryUrl(currentUrl: String) {
        this.retryUrl = currentUrl
    }

    fun setReloadOnResume(shouldReloadOnResume: Boolean) {
        this.reloadOnResume = shouldReloadOnResume
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Runs once per initial load. The WebView cache is cleared on every call, but history and
     * cookies only once per process, guarded by the static AppConstants.isWebViewDataCleared.
     * LOAD_NO_CACHE keeps WebView's own HTTP cache out, so any caching goes through WebViewCache
     * in shouldInterceptRequest. Third-party cookies are accepted on API 21 and above.
     */
    fun configureWebView() {
        mBinding?.wvMyVoucher?.visibility = View.VISIBLE
        mBinding?.wvMyVoucher?.clearCache(true)
        if (!AppConstants.isWebViewDataCleared) {
            mBinding?.wvMyVoucher?.clearHistory()
            clearCookies(mActivity)
            AppConstants.isWebViewDataCleared = true
        }
        mBinding?.wvMyVoucher!!.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            domStorageEnabled = true
            allowFileAccess = true
            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON
            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON_DEMAND
            javaScriptCanOpenWindowsAutomatically = true
            setGeolocationEnabled(true)
        }
        mBinding?.wvMyVoucher!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding?.wvMyVoucher!!, true)
        } else {
            val mCookieManager = CookieManager.getInstance()
            mCookieManager.setAcceptCookie(true)
        }
        try {
            mBinding!!.wvMyVoucher!!.webViewClient = object : WebViewClient() {

                // The String-based callback is only reached on older APIs; on API 21 and above the
                // request-based override below handles interception.
                @Deprecated("Deprecated in Java")
                override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                    return interceptUrl(view, url)
                }

                @SuppressLint("NewApi")
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    return interceptRequest(view, request)
                }

                // Hides the WebView while the dashboard deeplink URL is loading;
                // ensureWebViewVisible shows it again when the page finishes or fails.
                private fun updateViewVisibility(url: String, fragment: BurgerMenuWebViewFragment) {
                    if (!AppUtils.isNullOrEmpty(url)
                        && !AppUtils.isNullOrEmpty(deeplinkUrl)
                        && (url + "").contains(deeplinkUrl)
                    ) {
                        fragment.getBinding()?.wvMyVoucher!!.visibility = View.GONE
                    } else {
                        fragment.getBinding()?.wvMyVoucher!!.visibility = View.VISIBLE
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {

                    return shouldOverrideRequest(view, request)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return shouldOverrideUrl(view, url)
                }

                // After the shared page-finished handling, constraintLayout3 is hidden and the
                // activity is asked to show its in-app update pop-up; a failure there is only
                // logged.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    AppLogger.logDebug("TTD", "onPage final")
                    AppLogger.logDebug("TTD", "onPageFinished url: $url")
                    onPageLoaded(view, url)
                    (requireActivity() as DashboardActivity).dashboardActivityBinding.constraintLayout3.visibility = View.GONE
                    try {
                        AppLogger.logDebug("TTD", "before onPageFinished showInAppUpdatePopUp")
                        (requireActivity() as DashboardActivity).showInAppUpdatePopUp()
                    } catch (ex: Exception) {
                        ExceptionLogger.logException(ex)
                    }
                }

                // Strips the "os=android" part before comparing with the base URL. If what remains
                // is the bare base URL or the base URL plus "null", the activity goes back instead
                // of handling the page, and super.onPageStarted and onPageStart are skipped.
                // constraintLayout3 is shown in both cases.
                override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
                    mActivity?.runOnUiThread { updateViewVisibility(url, this@BurgerMenuWebViewFragment) }

                    AppLogger.logDebug(
                        "TTD",
                        "onPage started=$url"
                    )
                    var finalUrl = url
                    if (!AppUtils.isNullOrEmpty(finalUrl) && finalUrl.lowercase(Locale.getDefault())
                            .contains("os=android")
                    ) {
                        finalUrl = if (finalUrl.lowercase(Locale.getDefault()).contains("?os=android")) {
                            finalUrl.split("?os=android")[0]
                        } else {
                            if (finalUrl.lowercase(Locale.getDefault()).contains("&os=android")) {
                                finalUrl.split("&os=android")[0]
                            } else {
                                finalUrl.split("os=android")[0]
                            }
                        }
                    }

                    //handle if the home screen is not showing and webview null page is showing.
                    if (("" + finalUrl).equals(
                            JioMartApplication.getBaseUrl() + "null",
                            ignoreCase = true
                        )
                        || ("" + finalUrl).equals(JioMartApplication.getBaseUrl(), ignoreCase = true)
                    ) {
                        // Posting to Dispatchers.Main runs navigateBack after this callback has
                        // returned instead of inside it.
                        GlobalScope.launch(Dispatchers.Main) {
                            (mActivity as DashboardActivity).navigateBack(true)
                        }
                    } else {
                        super.onPageStarted(view, url, icon)
                        onPageStart(view, url, icon)
                    }
                    (requireActivity() as DashboardActivity).dashboardActivityBinding.constraintLayout3.visibility = View.VISIBLE
                }

                // constraintLayout3 is hidden after error handling so the activity does not keep
                // showing it for a failed page.
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    onPageError(view, errorCode, description, failingUrl)
                    (requireActivity() as DashboardActivity).dashboardActivityBinding.constraintLayout3.visibility = View.GONE
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    // HTTP errors also hide constraintLayout3 once onHttpErrorReceived has updated
                    // the loader and current URL.
                    super.onReceivedHttpError(view, request, errorResponse)
                    onHttpErrorReceived(view, request, errorResponse)
                    (requireActivity() as DashboardActivity).dashboardActivityBinding.constraintLayout3.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    /**
     * Subresource favicon requests get an empty image/png response instead of going to the
     * network. In mode 1 with a cache, and in mode 3, the response comes from WebViewCache; in
     * other modes null lets WebView fetch normally. Example: mode 2 returns null for every request
     * except favicons.
     */
    fun interceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        if (!request.isForMainFrame) {
            val url = request.url.path!!
            if (url.endsWith("/favicon.ico")) {
                return WebResourceResponse("image/png", null, null)
            }
        }

        if (webViewCache != null && commonBean!!.webviewCachingEnabled == 1) {
            return webViewCache!!.getResponse(view, request)
        }
        if (commonBean!!.webviewCachingEnabled != 3) {
            return null
        }
        return webViewCache!!.getResponse(view, request)
    }

    /**
     * Used only by the older String callback: favicon requests get an empty image/png response,
     * and every other URL returns null, so WebViewCache is not consulted on this path.
     */
    fun interceptUrl(view: WebView, url: String): WebResourceResponse? {
        val tempUrl = url.lowercase(Locale.getDefault())
        if (tempUrl.contains("/favicon.ico")) {
            try {
                return WebResourceResponse("image/png", null, null)
            } catch (e: java.lang.Exception) {
                ExceptionLogger.logException(e)
            }
        }
        return null
    }

    /**
     * Runs manageWebViewCache off the main thread, asking for deletion only in mode 3 with a
     * non-empty assetCheckingUrl. Exceptions are caught, so onPostExecute always runs and loads
     * the page on the main thread after maintenance.
     */
    private inner class AssetCheckTask(private val bean: CommonBean?) :
        AsyncTask<String, Void, Void>() {
        override fun doInBackground(vararg voids: String): Void? {
            try {
                if (bean != null && bean.webviewCachingEnabled == 3 && !AppUtils.isNullOrEmpty(bean.assetCheckingUrl)) {
                    manageWebViewCache(true)
                } else {
                    manageWebViewCache(false)
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                loadContent()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * True while the page has no history to go back to, so back leaves the page.
     */
    fun isFirstPage(): Boolean {
        // A missing binding makes canGoBack() null, which also counts as the first page.
        return mBinding?.wvMyVoucher?.canGoBack() != true
    }

    fun getRetryUrl(): String {
        return retryUrl
    }

    fun getCurrentPageUrl(): String {
        return currentPageUrl
    }

}
