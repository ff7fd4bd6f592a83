package com.mivazo.dashboard.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OrderConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject

class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener,
    BooleanCallback, View.OnTouchListener, InstallStateUpdatedListener,
    SwipeNavigationTouchListener.SwipeListener, CoroutineScope {

    companion object {
        private var instance: DashboardActivity?=null

        fun getInstance(): DashboardActivity?{
            return instance
        }

    }

    private var firstIntValue: Int?=null
    private var secondIntValue: Int?=null
    private var thirdIntValue: Int?=null
    private var fourthIntValue: Int?=null

    private var mediaPlayer: MediaPlayer?=null

    private var connectivityReceiver: NetworkConnectionBroadcastReceiver?=null

    private var currentScreenName: String ?= null
    private var homeFragment: DashboardFragment ?= null
    private var defaultFragment: BurgerMenuFragment ?= null
    private var currentFragment: Fragment ?= null
    private var cartVisible: Boolean = false
    private var bottomNavigationView: CustomBottomNavigationView?=null
    var dashBoardTabFragment: DashBoardTabFragment?=null
        private set
    private var isContentLoaded = false
    private var isBackPressed: Boolean = false
    private var resumed: Boolean = false
    private var active: Boolean = false
    private val job by lazy { Job() }

    private val appUpdateRequestCode = 0
    private var cartUrl: String = ""

    private var navigationListener: SwipeNavigationTouchListener.SwipeListener = this

    private val lifecycleListener = SdkExitReceiver()

    private var retryCount = 0

    fun navigateBack(skipNavigation: Boolean = false) {
        // Any back navigation drops a pending cart URL.
        cartUrl=""

        var bean : CommonBean? = null
        // The burger menu bean is looked up before the stacks are collapsed. With skipNavigation
        // it stays null and no follow-up navigation is scheduled.
        if (!skipNavigation) bean = findBurgerMenuBean()
        AppUtils.hideKeyboard(getActivityContext())

        try {
            // The drawer is unlocked only when AppConfig.maxRetries is nonzero. Otherwise its lock
            // mode is left as it was.
            if(AppConfig.maxRetries != 0){
                dashboardActivityBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            if (dashboardActivityBinding.drawerLayout.isDrawerOpen(dashboardActivityBinding.linearLayout1)) {
                dashboardActivityBinding.drawerLayout.closeDrawer(dashboardActivityBinding.linearLayout1)
            }

            // Two or more fragments collapse to the root. Exactly one is refreshed in place. An
            // empty stack only reaches showCommonBean below.
            if (fragmentStack.size >= 2) {

                val ft = supportFragmentManager.beginTransaction()

                val currentBean = commonBeanStack.lastElement()

                if (currentBean.isFragmentTransitionAnim) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }

                // Runs size - 1 times, so only the bottom fragment is left. For example, 4
                // fragments means 3 pops. Each pop also pops commonBeanStack so the two stacks
                // stay aligned, and the view model's commonBean follows the new top.
                for (i in 1 ..fragmentStack.size - 1) {
                    // The fragment being removed gets onPause directly, before the transaction
                    // removes it.
                    fragmentStack.lastElement().onPause()
                    ft.remove(fragmentStack.pop())
                    commonBeanStack.pop()
                    dashboardViewModel.commonBean = commonBeanStack.lastElement()
                }

                if (fragmentStack.size == 1 && fragmentStack[0] is BurgerMenuWebViewFragment) {
                    try {
                        val deeplinkMenu =
                            DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")

                        (fragmentStack[0] as BurgerMenuWebViewFragment).setCommonBean(
                            deeplinkMenu as CommonBean
                        )
                        // In this branch both outcomes request a reload on resume and hide the web
                        // view, whether or not the current URL already contains the dashboard
                        // action URL.
                        if (!AppUtils.isNullOrEmpty(deeplinkMenu.commonActionURL) && !((fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.url + "").contains(
                                deeplinkMenu.commonActionURL
                            )
                        ) {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.visibility = View.GONE
                        } else {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.visibility = View.GONE
                        }
                        resetState()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }

                }

                // The new top fragment gets onResume directly, since the removed fragments were
                // popped without the fragment manager's back stack.
                fragmentStack.lastElement().onResume()

                ft.show(fragmentStack.lastElement())

                ft.commit()

                currentFragment = fragmentStack.lastElement()

                // Tracking failures are ignored so they never interrupt back navigation.
                try {
                    dashboardViewModel.trackEvent(commonBeanStack.lastElement())

                } catch (e: Exception) {

                }

                if (!skipNavigation) {
                    val handler = Handler()

                    // Runs 500 ms after the collapse transaction is committed, so the navigation
                    // starts from the root fragment rather than the removed ones.
                    handler.postDelayed({
                        dashboardViewModel.navigateTo(bean as Object)
                        bean = null
                    }, 500)

                }

            } else if (fragmentStack.size == 1) {
                if (fragmentStack[0] is BurgerMenuWebViewFragment) {
                    try {
                        val deeplinkMenu =
                            DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")

                        (fragmentStack[0] as BurgerMenuWebViewFragment).setCommonBean(
                            deeplinkMenu as CommonBean
                        )
                        // With a single root, the page reloads and the web view is hidden only
                        // when the dashboard action URL is set and not already in the current URL.
                        // Otherwise the web view stays visible with no reload on resume.
                        if (!AppUtils.isNullOrEmpty(deeplinkMenu.commonActionURL) && !((fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.url + "").contains(
                                deeplinkMenu.commonActionURL
                            )
                        ) {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.visibility = View.GONE
                        } else {
                            (fragmentStack[0] as BurgerMenuWebViewFragment).setReloadOnResume(false)
                            (fragmentStack[0] as BurgerMenuWebViewFragment).binding?.webView?.visibility = View.VISIBLE
                        }
                        resetState()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                    (fragmentStack[0] as BurgerMenuWebViewFragment).loadPage()
                }
            }
            // Shows the top bean, which after a collapse is the root's bean. If commonBeanStack is
            // empty, lastElement throws and the outer catch logs it.
            showCommonBean(commonBeanStack.lastElement())
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onStateUpdate(installState: InstallState) {
        try {
            // Only a finished download prompts the user. Every other install status is ignored.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {

            } else {
                installState.installStatus()
            }
        } catch (e: Exception) {
        }
    }

    fun checkForAppUpdate() {

        try {
            showLaunchTooltips()

            val currentVersion = dashboardViewModel.getVersionFileData()
            // If the version data is null or not valid JSON, the exception is swallowed and
            // neither a dialog nor refreshHome happens.
            val jsonObject: JSONObject = JSONObject(currentVersion!!)

            // Set the Global variable : PlayStore URL
            if(jsonObject.has("updatelink")){
                AppConfig.playStoreUrl = jsonObject.getString("updatelink")
            }

            // All four keys are required to consider an update. If any is missing, the header is
            // disabled and home is refreshed.
            if (jsonObject.has("updateCurrentVersion") && jsonObject.has("updateTypeImmediate")
                && jsonObject.has("updateVersion") && jsonObject.has("updateVersionsArray")
            ) {
                var updateMessage: String
                if (!AppUtils.isNullOrEmpty(jsonObject.getString("versionUpdateMsg"))) {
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

                // With "1", an update is shown only when 2007 appears in updateVersionsArray. With
                // "2", it is shown only when updateCurrentVersion is greater than 2007, so "2010"
                // shows it and "2007" does not. Any other value refreshes home.
                if (smart_update=="1"){
                    var updateArray = jsonObject.getJSONArray("updateVersionsArray")
                    var isShowUpdate = false

                    if (updateArray.length()>0){
                        for (i in 0..updateArray.length()-1) {
                            // Each entry is parsed as an Int. A non-numeric entry throws, and the
                            // outer catch ends the check with no dialog and no refresh.
                            if (2007 == updateArray.get(i).toString().toInt()){
                                isShowUpdate = true
                                break
                            }
                        }
                    }

                    if (isShowUpdate){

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
                        refreshHome()

                    }
                } else if (smart_update=="2") {
                    var updateVersion = jsonObject.getString("updateCurrentVersion")

                    if (2007 < updateVersion.toInt()){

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
                        refreshHome()

                    }
                } else {

                    dashboardViewModel.setHeaderEnabled(false)
                    refreshHome()

                }

            } else {

                dashboardViewModel.setHeaderEnabled(false)
                refreshHome()

            }
        } catch (e: Exception) {
        }
    }


    fun scrollToBean(scrollType: String) {
        // An empty bean stack makes scrolling a no-op. Scroll types other than "0" and "1" are
        // also ignored.
        var bean: CommonBean? = if (commonBeanStack.isEmpty()) null else commonBeanStack.lastElement()
        if (bean != null) {
            if (scrollType == "0") { // 0 Down
                navigationListener.onSwipeDown(bean)
            } else if (scrollType == "1") { // 1 Up
                navigationListener.onSwipeUp(bean)
            }
        }
    }


    private var pendingUrl: String?=null


    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    fun showUpgradeDialog(
        updateMessage: String?,
        updateButtonText: String,
        updateDialogTitle: String,
        smart_update: String?
    ) {
        // The header is enabled while the update dialog is up. Every non-dialog path in
        // checkForAppUpdate disables it.
        dashboardViewModel.setHeaderEnabled(true)
        try {
            var msg = updateMessage
            if (msg == null || msg.isEmpty()) {
                msg = "Please update DemoApp"
            }
            AppLogger.logDebug("DashBoardActivity : ", "showUpgradeDialog is called : ")
            val activity: Activity = getActivityContext()!!
            val dialog = object : Dialog(activity, R.style.NoTittleWithDimDialogTheme) {
                // A back press does not dismiss the dialog. It runs navigateBack on the activity
                // instead.
                override fun onBackPressed() {
                    if (getActivityContext() is DashboardActivity)
                        (getActivityContext() as DashboardActivity).navigateBack()
                }
            }

            // Non cancellable dialog
            dialog.setCancelable(false);


            dialog.setContentView(R.layout.dialog_update_alert)

             // When the title or button text is empty, the layout's own text is kept.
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
            // Posted to the message view, so setupUpdateDialog runs on a later main-thread turn,
            // after dialog.show() has returned.
            msgTxt.post { setupUpdateDialog(dialog, smart_update, ll_bottom, this) }
            dialog.show()
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    fun pushMyJioFragment(fragment: MyJioFragment) {
        // When there is a current bean and retryCount is 0, the header is reset first and the
        // fragment is shown 400 ms later. Otherwise the fragment is shown at once.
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
                        // Side effect: a match also records that tab's common action as the
                        // default screen.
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

    fun openMyOrders() {
        // A URL containing MY_ORDERS gets "_native" appended once. The endsWith guard keeps
        // repeated calls from stacking the suffix.
        if (cartUrl.contains(OrderConstants.MY_ORDERS) && !cartUrl.endsWith("_native")) {
            cartUrl = "${cartUrl}_native"
        }

        val bean: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu(cartUrl)
        if (bean != null) {
            if (cartUrl.contains(OrderConstants.MY_ORDERS_NATIVE)) {
                // For native orders, a "T001" bean keeps its call action link with "_native"
                // removed. Any other tag has the link cleared.
                if ((bean.actionTag + "").equals("T001")) {
                    val link = bean.getCallActionLink()
                    bean.callActionLink = link.replace("_native","")
                } else {
                    bean.callActionLink = ""
                }
            }
            dashboardViewModel?.navigateTo(bean)
        }
        // The cart URL is cleared whether or not a deeplink bean was found.
        cartUrl = ""
    }

}
