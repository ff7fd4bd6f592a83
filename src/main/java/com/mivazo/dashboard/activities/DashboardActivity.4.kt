package com.mivazo.dashboard.activities

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeHandler
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.databinding.AccountServiceBaseBinding
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.databinding.DashboardBinding
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.helpers.common.DashboardHelper
import com.mivazo.menu.utility.BurgerMenuUtility
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.FlagsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener, BooleanCallback,
    View.OnTouchListener, InstallStateUpdatedListener, SwipeHandler.SwipeListener, CoroutineScope {

    companion object {
        private var instance: DashboardActivity? = null

        /**
         * Returns null until instance has been assigned.
         */
        fun getInstance(): DashboardActivity? {
            return instance
        }
    }

    private var appContext: Context? = null
    lateinit var mDashboardActivityBinding: DashboardActivityBinding
    /**
     * Built on first access with this activity, so it must not be touched before the activity
     * exists.
     */
    val mDashboardActivityViewModel by lazy { DashboardActivityViewModel(this) }
    private val actionbarHomeBinding by lazy { mDashboardActivityViewModel.actionbarHomeBinding }
    private val headerPrepaidBinding by lazy { mDashboardActivityViewModel.headerPrepaidBinding }
    private val loadingSection by lazy { mDashboardActivityBinding.loadingSection }
    private val defaultSection by lazy { mDashboardActivityBinding.defaultSection }
    private val logTag = DashboardActivity::class.java.simpleName
    private var currentFragment: Fragment? = null
    private var isBackNavigating = false
    private var isDrawerTransition = false
    private var isSearchMode = false

    private var bottomNavigationView: CustomBottomNavigationView? = null
    private val appUpdateRequestCode = 1000
    private var dialogShowing: Boolean = false
    private var isContentLoaded = false

    private var connectivityReceiver: NetworkConnectionBroadcastReceiver? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentScreenName = "Dashboard"
    private var cachedMenuId: Int? = null
    private var cachedPageId: Int? = null
    private var cachedTabId: Int? = null
    private var cachedLoadId: Int? = null
    private var cachedSectionId: Int? = null
    private var cachedItemId: Int? = null
    private var tabIndex: Int? = null

    private var isInitialized = false
    private var showCarousel = false
    private val bannerManager by lazy { BurgerMenuFragment() }
    private var homeFragment: DashboardFragment? = null
    private var dashboardHelper: DashboardHelper? = null


    fun getBurgerMenuCommonBean(): CommonBean? {
        try {
            AppUtils.hideKeyboard(mActivity)
            // With fewer than two fragments on the stack, no burger menu bean is looked up and
            // null is returned.
            if (fragmentStack.size >= 2) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                val commonBean: CommonBean =
                    commonBeanStack.lastElement() as CommonBean
                if (commonBean.isFragmentTransitionAnim()) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }
                // Walk down from the top of the stack (never below index 1) to the nearest burger menu web view
                var index = fragmentStack.size - 1
                for (i in fragmentStack.size - 1 downTo 1) {
                    index = i
                    if (fragmentStack[i] is BurgerMenuWebViewFragment) break
                }
                // If the loop finds no match, index is left at 1, so this type check decides.
                // Index 0 is never examined, and with exactly two entries only index 1 is looked
                // at.
                if (index > -1 && fragmentStack[index] is BurgerMenuWebViewFragment) {
                    // A null bean from getCommonBean throws here; the catch below logs it and the
                    // method returns null.
                    return (fragmentStack[index] as BurgerMenuWebViewFragment).commonBean!!
                }
            }
            return null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            return null
        }
    }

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
            mDashboardActivityBinding.bottomNavContainer.visibility = View.GONE
            return
        }

        // If default bottom nav list is empty, hide the RecyclerView and nav container.
        if (bottomNavigationView?.defaultBnbList.isNullOrEmpty()) {
            bottomNavigationView?.recyclerView?.visibility=View.GONE
            mDashboardActivityBinding.bottomNavContainer.visibility = View.GONE
            return
        }
        // lastElement cannot throw here, because the first check returned on an empty
        // commonBeanStack.
        if (commonBeanStack.lastElement().headerVisibility == 1) {
            // Hide bottom nav if headerVisibility == 1
            bottomNavigationView?.recyclerView?.visibility=View.GONE
            mDashboardActivityBinding.bottomNavContainer.visibility = View.GONE
        } else {
            bottomNavigationView?.recyclerView?.visibility=View.VISIBLE
            mDashboardActivityBinding.bottomNavContainer.visibility = View.VISIBLE

        }
    }

    fun setBackPressHandled(handled: Boolean) {
        showCarousel = handled
    }
    fun getSearchContainer(): LinearLayout{
        return defaultSection
    }


    fun setSearchMode(value: Boolean) {
        isSearchMode = value
    }

    fun getMenuContainer(): LinearLayout{
        return loadingSection
    }


    fun showSearchScreen() {
        mDashboardActivityBinding?.toolbarBinding?.searchLayout?.requestLayout()
        mDashboardActivityBinding?.toolbarBinding?.searchLayout?.removeAllViews()
        val bean = DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_menu_search")
        // The search deeplink is used only when its URL is non-empty and its action tag is exactly
        // T003. Any other bean falls back to the inline search field.
        if (bean != null && !AppUtils.isNullOrEmpty(bean.commonActionURL) && !AppUtils.isNullOrEmpty(
                bean.actionTag
            )
            && "T003" == bean.actionTag
        ) {
            mDashboardActivityViewModel.handleCommonAction(bean)
        } else {
            clearHeaderFields()
            mDashboardActivityBinding?.view3?.visibility= View.VISIBLE

            mDashboardActivityBinding?.toolbarBinding?.searchFrame?.visibility = View.VISIBLE

            // The search back button takes the same visibility as frameLayout1.
            mDashboardActivityBinding?.toolbarBinding?.searchBackView?.visibility = mDashboardActivityBinding?.frameLayout1?.visibility!!

            mDashboardActivityBinding?.toolbarBinding?.searchEditText?.requestFocus()

            // The keyboard is toggled after requestFocus so input goes to the search field.
            AppUtils.toggleKeyboard(mActivity)
        }
    }

    fun setWebViewLoaded(dialogShowing: Boolean) {
        this.dialogShowing = dialogShowing
    }

    fun getBottomBarBinding(): DashboardBinding {
        return actionbarHomeBinding
    }


    fun openJioAppContainer(bGActivity: CommonBean?) {
        // A bean is used as given only when both its action URL and action tag are non-empty. A
        // null or incomplete bean gets the default home container bean built below.
        if (bGActivity != null && !AppUtils.isNullOrEmpty(bGActivity.commonActionURL) && !AppUtils.isNullOrEmpty(
                bGActivity.actionTag
            )
        ) {
            mDashboardActivityViewModel.handleCommonAction(bGActivity)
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
            // This global flag is set before handleCommonAction runs with the default bean.
            AppConstants.featureEnabled = true
            mDashboardActivityViewModel.handleCommonAction(bean)
            mDashboardActivityViewModel.menuBean = BurgerMenuUtility.instance.getMenuBean().getClone()
        }
        try {
            // The binding is lateinit, so this check prevents UninitializedPropertyAccessException
            // if the method runs before the binding is assigned.
            if (this::mDashboardActivityBinding.isInitialized) {
                mDashboardActivityBinding.linearLayout4.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    fun getAppContext(): Context? {
        return this.appContext
    }



    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun navigateBackToBurgerMenu() {
        try {
            AppUtils.hideKeyboard(mActivity)
            // Unlocking happens only when AppConfig.maxRetries is non-zero. Otherwise the
            // current lock mode is left as it is.
            if (AppConfig.maxRetries != 0) mDashboardActivityBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
            // An open drawer is only closed. The stack is unwound on a later call once the drawer
            // is shut.
            if (mDashboardActivityBinding.drawerLayout.isDrawerOpen(mDashboardActivityBinding.linearLayout1)) mDashboardActivityBinding.drawerLayout.closeDrawer(
                mDashboardActivityBinding.linearLayout1
            ) else if (fragmentStack.size >= 1) {
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                val commonBean: CommonBean =
                    commonBeanStack.lastElement() as CommonBean
                if (commonBean.isFragmentTransitionAnim()) {
                    ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                }
                var i = fragmentStack.size - 1
                // Both stacks are popped together so each fragment stays paired with its
                // CommonBean. Each fragment gets onPause before its removal is queued. Because i
                // drops with each pop, fragmentStack[i] is always the current top.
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
                // Tracking failures are swallowed so they cannot undo a navigation that has
                // already been committed.
                try {
                    mDashboardActivityViewModel.trackEvent(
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

    fun showInAppUpdatePopUp() {
        var currentAppVersionCode = 2007
        AppLogger.logDebug("TTD", "showInAppUpdatePopUp currentAppVersionCode :" + 2007)
        AppLogger.logDebug("TTD", "mActivity " + mActivity + ", mActivity?.applicationContext : " + mActivity?.applicationContext + " , mDashboardActivityViewModel : " + mDashboardActivityViewModel + " , mDashboardActivityViewModel?.versionFileResponseData : " + mDashboardActivityViewModel?.versionFileData)
        // The update check runs only with network available and non-empty versionFileData.
        // Otherwise nothing is launched.
        if (mActivity != null && mActivity?.applicationContext != null && mDashboardActivityViewModel != null && mDashboardActivityViewModel?.versionFileData != null && AppHelper.isNetworkAvailable(
                mActivity
            ) && !AppUtils.isNullOrEmpty(mDashboardActivityViewModel!!.versionFileData)
        ) {
            // This is a fresh scope on Dispatchers.Default, not tied to the activity, so the check
            // keeps running off the main thread even if the activity finishes.
            CoroutineScope(Dispatchers.Default).launch {
                if (mDashboardActivityViewModel != null) {
                    mDashboardActivityViewModel!!.getInAppUpdateResponse(
                        mActivity?.applicationContext,
                        mDashboardActivityViewModel?.versionFileData!!,
                        currentAppVersionCode
                    )
                }
            }
        }
    }

    fun finishOnError( finish: Boolean) {
        try {
            // An empty fragment stack makes lastElement throw. The outer catch then finishes the
            // whole task with finishAffinity.
            mDashboardActivityViewModel.handleBackPress(
                fragmentStack.lastElement() as Fragment
            )
            try {
                (mActivity as DashboardActivity).mDashboardActivityBinding.constraintLayout3.visibility = View.GONE
                clearFullscreenFlag()
            } catch (e: Exception) {
                // If hiding constraintLayout3 or clearing fullscreen fails, the task is finished
                // rather than left half restored.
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


    fun showContentView() {
        try {
            // A null currentFragment is not a DashboardFragment, so frameLayout8 is shown in that
            // case too.
            if (!isFinishing && currentFragment !is DashboardFragment) {
                mDashboardActivityBinding.frameLayout8.visibility = View.VISIBLE
                mDashboardActivityBinding.linearLayout4.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
    fun getHomeFragment(): DashboardFragment? {
        return homeFragment
    }

    fun navigateBack(isCallActionBack: Boolean, isFromTopBarsAndTabs: Boolean) {

        try {
            AppUtils.hideKeyboard(mActivity)
            if (AppConfig.maxRetries != 0) mDashboardActivityBinding.drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
            if (mDashboardActivityBinding.drawerLayout.isDrawerOpen(mDashboardActivityBinding.linearLayout1)) mDashboardActivityBinding.drawerLayout.closeDrawer(
                mDashboardActivityBinding.linearLayout1
            )
            // Fewer than two fragments means there is nothing behind the top one. The call returns
            // after closing the drawer, and tracking is skipped.
            if (fragmentStack.size < 2) return
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            val commonBean: CommonBean =
                commonBeanStack.lastElement() as CommonBean
            if (commonBean.isFragmentTransitionAnim()) {
                ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
            }
            (fragmentStack.lastElement() as Fragment).onResume()
            ft.show(fragmentStack.lastElement() as Fragment)
            ft.commit()
            currentFragment = fragmentStack.lastElement() as Fragment
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            // Returning here skips the tracking call whenever the transaction step failed.
            return
        }
        try {
            mDashboardActivityViewModel.trackEvent(
                commonBeanStack.lastElement() as CommonBean
            )
        } catch (e2: Exception) {
        }
    }
    fun showContentIfNotHome() {
        // Unlike showContentView, this leaves linearLayout4 as it is and does not catch
        // exceptions.
        if (!isFinishing && currentFragment !is DashboardFragment) {
            mDashboardActivityBinding.frameLayout8.visibility = View.VISIBLE
        }
    }

    fun getNavigationBinding(): AccountServiceBaseBinding {
        return headerPrepaidBinding
    }

    fun getDashboardHelper(): DashboardHelper? {
        return dashboardHelper
    }

}
