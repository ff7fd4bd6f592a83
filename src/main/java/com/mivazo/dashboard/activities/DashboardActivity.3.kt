package com.mivazo.dashboard.activities

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.bnb.utility.BnbManager
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener, BooleanCallback,
    View.OnTouchListener, InstallStateUpdatedListener, SwipeNavigationTouchListener.SwipeListener, CoroutineScope {

    companion object {
        private var instance: DashboardActivity? = null
        fun getInstance(): DashboardActivity? = instance
    }

    lateinit var binding: DashboardActivityBinding
    private var currentFragment: Fragment? = null

    /**
     * Both stacks are created on first access, so the getters below never return null.
     */
    private val fragmentStack: Lazy<Stack<Fragment>> = lazy { Stack<Fragment>() }
    private val commonBeanStack: Lazy<Stack<CommonBean>> = lazy { Stack<CommonBean>() }
    private var cachedMenuId: Int? = null
    private var cachedPageId: Int? = null
    private var cachedTabId: Int? = null

    private var dashBoardTabFragment: DashBoardTabFragment? = null


    private var retryCount: Int = 0
    private var cartUrl: String = ""

    private var isContentLoaded: Boolean = false
    private var currentScreenName: String? = null
    private var isHeaderVisible: Boolean = false
    private var headerCollapsed: Boolean = false


    private var bottomNavigationView: CustomBottomNavigationView? = null
    // Set once the launch tooltips have been evaluated
    private var backPressed: Boolean = false

    var isTabChangeEnabled = false

    private var isAnimating = false
    private var cartVisible = false


    private var isSlideInAnimating = false
    private var isSlideOutAnimating = false

    private var backPressed2: Boolean = false
    private var navigationListener: SwipeNavigationTouchListener.SwipeListener? = null
    private var mediaPlayer: MediaPlayer? = null
    private var refreshPending = false
    private var activityContext: Context? = null


    private var connectivityReceiver: NetworkConnectionBroadcastReceiver? = null

    private var bottomTabIndex: Int? = null

    private fun showLaunchTooltips() {
        // Stored as a Long and narrowed to Int. It is 0 when no count is stored.
        val launchCount = OverlayPrefs.getLong(this, "appLaunchCount", 0).toInt()
        // One-shot guard: later calls return without evaluating either tooltip.
        if (!backPressed) {
            backPressed = true
            val resultdetails = dashboardViewModel?.getMicIconData()

            // ---------- TOP (HEADER) TOOLTIP FRAGMENT ----------
            resultdetails?.let {
                val toolbarLayout = getDashboardActivityBinding()?.frameLayout1
                val isToolbarVisible = toolbarLayout?.visibility == View.VISIBLE
              if(isToolbarVisible &&  it.has("headerToolTipVisibility") && it.get("headerToolTipVisibility") == 1 && it.has("headerToolTipVisibilityCount") && it.has("headerToolTipVisibilityCondition")){
                    // The values must be integer JSON numbers. A string or fractional value fails
                    // this cast with ClassCastException, and the == 1 checks above never match a
                    // Long or Double.
                    val headerToolTipCount = it.get("headerToolTipVisibilityCount") as Int
                    val headerToolTipCondition = it.get("headerToolTipVisibilityCondition") as Int
                    // Shown on launch 1 and on every launch that is a multiple of the condition,
                    // up to count × condition launches. With count 3 and condition 5 that is
                    // launches 1, 5, 10 and 15.
                    if (launchCount <= (headerToolTipCount * headerToolTipCondition) &&
                        (launchCount == 1 || (launchCount % headerToolTipCondition == 0))
                    ) {
                        if (it.has("headerToolTipText")) {
                            val headerText = it.get("headerToolTipText") as String
                            if (!TextUtils.isEmpty(headerText)) {
                                // The header tooltip shows only on a web fragment whose top bean
                                // links to "dashboard".
                                if (currentFragment is BurgerMenuWebViewFragment) {
                                    val commonBeans = getCommonBeanStack()
                                    if (!commonBeans.isEmpty() && commonBeans.lastElement().callActionLink.equals("dashboard")) {
                                        showHeaderToolTip(it)
                                    }
                                }
                                // Returning here skips the bottom tooltip for this launch whenever
                                // header text is non-empty, even when the fragment or bean checks
                                // above stop the header tooltip from showing.
                                return
                            }
                        }
                    }
                }
                // ---------- BOTTOM TOOLTIP FRAGMENT ----------
                if (it.has("visibility") && it.get("visibility") == 1 && it.has("bottomMicIconVisibilityCount") && it.has("bottomMicIconVisibilityCondition")) {
                    val bottomToolTipCount = it.get("bottomMicIconVisibilityCount") as Int
                    val bottomToolTipCondition = it.get("bottomMicIconVisibilityCondition") as Int
                    if (launchCount <= (bottomToolTipCount * bottomToolTipCondition) &&
                        (launchCount == 2 || (launchCount % bottomToolTipCondition == 0))
                    ) {
                        val that = this
                        this.runOnUiThread { showBottomTooltip(that) }
                        Handler().postDelayed({ showBottomToolTipAfterDelay(it,that) }, 500)
                    }
                }
            }
        }
    }


    private fun showBottomTooltip(that: DashboardActivity) {
        that.getDashboardActivityBinding().fab.show()
    }

    /**
     * Runs 500 ms after the FAB is shown. It re-checks the FAB's visibility, the current fragment
     * and the top bean, since any of them may have changed during the delay.
     */
    private fun showBottomToolTipAfterDelay(it: JSONObject,that: DashboardActivity) {
        if (it.has("bottomToolTipVisibility")) {
            val visibility = it.get("bottomToolTipVisibility")
            if (visibility == 1) {
                if (it.has("bottomToolTipText")) {
                    val title = it.get("bottomToolTipText") as String
                    val isFab =
                        that.getDashboardActivityBinding().fab.visibility == View.VISIBLE
                    if (!TextUtils.isEmpty(title) && isFab && that.getCurrentFragment() is BurgerMenuWebViewFragment) {
                        val commonBeans = that.getCommonBeanStack()
                        if (!commonBeans.isEmpty() && commonBeans.lastElement().callActionLink.equals("dashboard")) {
                            that.showBottomToolTip(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The view is set GONE as soon as the animation starts, not at its end. isSlideOutAnimating
     * stays true for the 600 ms run, which overrides the duration in the animation resource.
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
     * The view becomes VISIBLE only when the animation ends. isSlideInAnimating is true until
     * then.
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
     * Stored update type 1 starts an immediate flow and 0 a flexible one, each only if the update
     * info allows that type. Any other type, or no update available, records the update status as
     * true. Request code 11 is shared by every update flow in this class.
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
        // Only resumes an immediate update that is already in progress. It never starts a new one.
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
        // Only resumes a flexible update that is already in progress.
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

    private fun handleUpdateDownloaded(activity: DashboardActivity, info: AppUpdateInfo) {
        // Only a DOWNLOADED status prompts the user. Pending, downloading, installing or failed
        // states show nothing.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar()
        }
    }

    private fun logBottomNavEvents() {
        try {
            AppHelper.syncConfigFile("TtdBottomNavigationBarV1")
            AppHelper.syncConfigFile("TtdCommonContentsV1")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    fun getAvailableVerticalsByApi() {
        // This scope is created per call rather than taken from the activity, so the request is
        // not cancelled when the activity finishes. Only the update step switches to Main.
        CoroutineScope(Dispatchers.IO).launch {


            // async followed at once by await runs the job sequentially; nothing else runs in
            // parallel with it.
            val response =
                async { getAvailableVerticalsJob(this@DashboardActivity) }
            var verticals = response.await()

            withContext(Dispatchers.Main) {
                updateVerticals(this@DashboardActivity, verticals)
            }
        }
    }

    /**
     * The badge copies badgeIcon's visibility. A count of zero or below hides the search bar and
     * leaves the badge text unchanged.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            toolbarBinding.badgeText.text = count.toString()
            toolbarBinding.badgeText.visibility = toolbarBinding.badgeIcon.visibility
        }else{
            hideSearchBar()
        }
    }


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
            // The observer is bound to this activity's lifecycle. Each call to fetchBnbData
            // registers another observer on the returned data.
            data.observe(this, Observer { bean ->
                AppLogger.logDebug("getBnbData", "getBnbData=" + BnbManager.getOrCreate().toViewContentList(bean)?.size)
                try {

                    val viewContents = BnbManager.getOrCreate().toViewContentList(bean)
                    if(viewContents?.isNotEmpty() == true){
                        // Each of the four bean lists is asserted non-null, and a null one throws
                        // into the catch below. Data is applied only when the converted list is
                        // non-empty.
                        getBottomNavigationView()!!.setBnbData(viewContents,bean!!.bnbVisibleAction!!.toList(),bean.bnbDefaultMap!!.toList(),bean.bnbGoneAction!!.toList(),bean.bnbEqualCheckAction!!.toList())
                    }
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
                            // Clicks are re-enabled after each delivered result, and the catch
                            // below does the same, so a failure inside the observer does not leave
                            // tab clicks disabled.
                            dashBoardTabFragment?.setClickEnabled(true)


                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    dashBoardTabFragment?.setClickEnabled(true)
                }
            })
        }catch (e: Exception){
        }
    }

    fun setWebViewOpen(isOpen: Boolean) {
        isAnimating = isOpen
    }

    /**
     * Tab 0 shows frameLayout3 and hides the menu and search containers. Tab 1 shows only the
     * menu, and tab 2 only search. Other positions change nothing.
     */
    fun updateTabLayouts(selectedTabPosition: Int) {
        when (selectedTabPosition) {
            0 -> {
                try {
                    getDashboardActivityBinding().frameLayout3.visibility = View.VISIBLE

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
                    getDashboardActivityBinding().frameLayout3.visibility = View.GONE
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
                    getDashboardActivityBinding().frameLayout3.visibility = View.GONE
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


    fun popFragmentFromStack() {
        // The bottom two fragments are never popped here. With fewer than three entries the call
        // does nothing.
        if (getFragmentStack() != null && getFragmentStack().size >= 3) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            getFragmentStack().lastElement().onPause()
            fragmentTransaction.remove(getFragmentStack().lastElement())
            getFragmentStack().lastElement().onResume()
            // pop() already removes the top element. remove() then deletes the first lower element
            // equal to it, if there is one, and otherwise changes nothing.
            getFragmentStack().remove(getFragmentStack().pop())
            // The bean stack is popped in step with the fragment stack. It must hold at least one
            // entry here, or pop() throws EmptyStackException.
            getCommonBeanStack().remove(getCommonBeanStack().pop())
            // commit() only schedules the removal. The fragment manager applies it later, after
            // both stacks have already been popped.
            fragmentTransaction.commit()
        }
    }


    fun getCommonBeanStack(): Stack<CommonBean> {
        return commonBeanStack.value
    }

    fun getFragmentStack(): Stack<Fragment> {
        return fragmentStack.value
    }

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


    fun setRefreshing(refreshing: Boolean) {
        cartVisible = refreshing
    }


    fun loadUrlInWebFragments(url: String, clearOthers: Boolean) {
        if (getFragmentStack() != null && getFragmentStack().size > 0) {
            var firstWebIndex = 0
            // Walks from the top of the stack. The first web fragment found gets url. With
            // clearOthers, every lower web fragment gets an empty override. For a stack of web A,
            // B, web C, C gets url and A gets "". Every web fragment is set to reload on resume.
            for (i in getFragmentStack().size - 1 downTo 0) {
                if (getFragmentStack()[i] != null && getFragmentStack()[i] is BurgerMenuWebViewFragment) {
                    if (firstWebIndex == 0) firstWebIndex = i
                    (getFragmentStack()[i] as BurgerMenuWebViewFragment).setReloadOnResume(true)
                    if (clearOthers && i != firstWebIndex) {
                        (getFragmentStack()[i] as BurgerMenuWebViewFragment).setOverrideUrl("")
                    } else {
                        (getFragmentStack()[i] as BurgerMenuWebViewFragment).setOverrideUrl(url)
                    }
                }
            }
        }
    }

}
