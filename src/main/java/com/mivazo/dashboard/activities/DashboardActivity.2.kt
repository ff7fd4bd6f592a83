package com.mivazo.dashboard.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.MenuBean
import com.mivazo.bnb.DashBoardTab.DashBoardTabFragment
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.db.CacheFileStore
import com.mivazo.db.deeplink.TypedRequestThread
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.jetpackComponents.LoginScreenFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.CurtainFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.VirtualQueueFragment
import com.mivazo.permissions.PermissionHandler
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DashboardActivity : BaseActivity(), NetworkConnectionBroadcastReceiver.NetworkStateListener,
    BooleanCallback,
    View.OnTouchListener, InstallStateUpdatedListener,SwipeNavigationTouchListener.SwipeListener,CoroutineScope {
    lateinit var binding: DashboardActivityBinding
    private var mContext: Context? = null
    private lateinit var bottomNavigationView: CustomBottomNavigationView
    private lateinit var appUpdateReceiver: BroadcastReceiver

    private var backPressed = false

    private var fragmentCount: Int = 0
    private var currentFragment: Fragment? = null
    private var dashBoardTabFragment: DashBoardTabFragment? = null
    private var bannerManager: BurgerMenuFragment? = null
    private var defaultFragment: BurgerMenuFragment? = null
    private var adHelper: PermissionHandler? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentScreenName: String? = null

    // Visibilities saved while the header is collapsed, restored when it expands again
    private var savedHeaderStartVisibility: Int? = null
    private var savedHeaderActionFrameVisibility: Int? = null
    private var savedHeaderActionImageVisibility: Int? = null
    private var savedHeaderDividerVisibility: Int? = null
    private var savedHeaderEndImageVisibility: Int? = null
    private var savedExpandedLayoutVisibility: Int? = null
    private var savedCollapsedLayoutVisibility: Int? = null
    private var savedTitleVisibility: Int? = null
    private var savedHeaderLogoVisibility: Int? = null

    private var isLoggedIn = false
    private var isFirstLoad = false

    private val job = Job()

    val dashboardViewModel: DashboardActivityViewModel by lazy {
        ViewModelProvider(this)[DashboardActivityViewModel::class.java]
    }

    private val logTag: String = DashboardActivity::class.java.simpleName

    private var currentTabIndex = 0
    private var isInitialized = false
    private var isResumed = false
    private var active = false
    private var isKeyboardShown = false
    private var pendingStrings: List<String>? = null
    private var badgeCount = 0
    private var carouselShown = false
    private var dialogShowing = false
    private var isBackgrounded = false
    private var cartUrl = ""
    private var isTabChangeEnabled = false

    companion object {
        private var instance: DashboardActivity? = null

        /**
         * This may return null, so callers must check it.
         */
        fun getInstance(): DashboardActivity? {
            return instance
        }
    }

    private fun setupUpdateDialogButtons(dialog: UpdateDialog, isDownloadMandatory: String?, llBottom: LinearLayout) {
        (dialog.findViewById<View>(R.id.rl_view_more) as RelativeLayout).visibility = View.GONE
        val cancelLayout = dialog.findViewById<View>(R.id.rl_cancle) as RelativeLayout
        // Only "0" (any case) makes the update optional, showing a cancel button beside the main
        // one, so the weight sum is 2. Null or any other value is treated as mandatory: cancel is
        // hidden and one button fills the row.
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
        when(currentFragment){
            is BurgerMenuWebViewFragment ->{
                finishOnError()
            }
            is LoginScreenFragment -> {
                // finishAffinity is API 16+. Older devices only finish this activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity() else finish()
            }
            is VirtualQueueFragment -> {
                // When the virtual queue screen has a dialog open, it takes the same path as the
                // other screens instead of closing the whole task.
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
        // This is reset on every back press, whichever branch ran.
        AppConstants.firstRunFlag = false

        // A pending action is dropped once only one fragment remains on the stack.
        if(fragmentStack?.size == 1)
        {
            DashboardActionHandler.pendingAction = null
        }
    }

    /**
     * The view model is told the dialog is gone before the cart data is refreshed.
     */
    private fun onDialogDismissClicked(dialog: UpdateDialog, it: View) {
        dialog.dismiss()
        (getAppContext() as DashboardActivity).dashboardViewModel.setUpdateDialogVisible(false)
        refreshCartData()
    }

    /**
     * Collapses the header: the logo frame moves into the toolbar while the header container shrinks.
     */
    private fun hideHeaderAnimated() {
        val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                try {

                    // isResumed stays true from animation start to end in both collapse and
                    // expand.
                    isResumed = true
                    val screenDensity: Float = this@DashboardActivity.resources.displayMetrics.density
                    // The minimum width is the expanded layout width minus 12 dp. For example, at
                    // density 3.0 with a 1080 px layout, it is 1080 - 36 = 1044 px.
                    binding.headerTextCell.setMinimumWidth(toolbarBinding.expandedLayout.width - (screenDensity * 12).toInt())
                    val tv = binding.headerTextCell
                    val params = tv.layoutParams as TableRow.LayoutParams
                    params.weight = -1.0f
                    tv.layoutParams = params
                    // The current visibilities are saved before hiding, so an expand restores what
                    // was shown rather than forcing everything visible.
                    savedHeaderStartVisibility = binding.headerStartView.visibility
                    savedHeaderActionFrameVisibility = binding.headerActionFrame.visibility
                    savedHeaderActionImageVisibility = binding.headerActionImage.visibility
                    savedHeaderDividerVisibility = binding.headerDividerView.visibility
                    savedHeaderEndImageVisibility = binding.headerEndImage.visibility

                    binding.headerStartView.visibility = View.GONE
                    binding.headerActionFrame.visibility = View.GONE
                    binding.headerActionImage.visibility = View.GONE
                    binding.headerDividerView.visibility = View.GONE
                    binding.headerEndImage.visibility = View.GONE

                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    // The toolbar swap happens only when the logo has finished moving. The
                    // previous states are saved first so the expand can put them back.
                    savedExpandedLayoutVisibility = toolbarBinding.expandedLayout.visibility
                    savedCollapsedLayoutVisibility = toolbarBinding.collapsedLayout.visibility
                    savedTitleVisibility = toolbarBinding.titleText.visibility
                    savedHeaderLogoVisibility = binding.headerLogoFrame.visibility

                    toolbarBinding.expandedLayout.visibility = View.GONE
                    toolbarBinding.collapsedLayout.visibility = View.VISIBLE
                    toolbarBinding.titleText.visibility = View.VISIBLE
                    binding.headerLogoFrame.visibility = View.GONE
                    toolbarBinding.subHeaderView.visibility = View.GONE
                    // This is paired with setCartCount(1) at the end of the expand.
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
        // The logo move and the height change share this duration, so both finish together.
        val animationDuration: Long = 350
        val heightAnim: ValueAnimator

        try {
            binding.headerLogoFrame.animate()
                .xBy(getHeaderOffsetX())
                .yBy(-getHeaderOffsetY())
                .setDuration(animationDuration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(animatorListener)
                .start()

            // The expanded header height is kept in currentTabIndex because showHeaderAnimated
            // animates back to this value. It has to be read here, before the height animator
            // starts shrinking the container.
            currentTabIndex = binding.headerContainer.measuredHeight
            heightAnim = ValueAnimator.ofInt(currentTabIndex, binding.collapsedHeaderView.measuredHeight).setDuration(animationDuration)
            heightAnim.addUpdateListener {
                val layoutParams = binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                binding.headerContainer.layoutParams = layoutParams
            }

            heightAnim.start()
        } catch (exp: java.lang.Exception){
            ExceptionLogger.logException(exp)
        }


    }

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
                    // These values are only filled in by hideHeaderAnimated, so a show must follow
                    // a hide. If it runs first, the non-null assertion throws and the catch below
                    // logs it, leaving the toolbar as it was.
                    toolbarBinding.expandedLayout.visibility = savedExpandedLayoutVisibility!!
                    toolbarBinding.collapsedLayout.visibility = savedCollapsedLayoutVisibility!!
                    toolbarBinding.titleText.visibility = savedTitleVisibility!!
                    binding.headerLogoFrame.visibility = savedHeaderLogoVisibility!!
                    toolbarBinding.subHeaderView.visibility = View.VISIBLE

                }catch (exp: java.lang.Exception){
                    ExceptionLogger.logException(exp)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    // This restores the views hidden in the collapse start callback. It waits
                    // until the logo is back in place, the reverse of the order used when
                    // collapsing.
                    binding.headerStartView.visibility = savedHeaderStartVisibility!!
                    binding.headerActionFrame.visibility = savedHeaderActionFrameVisibility!!
                    binding.headerActionImage.visibility = savedHeaderActionImageVisibility!!
                    binding.headerDividerView.visibility = savedHeaderDividerVisibility!!
                    binding.headerEndImage.visibility = savedHeaderEndImageVisibility!!
                    val tv = binding.headerTextCell
                    val params = tv.layoutParams as TableRow.LayoutParams
                    params.weight = 1.0f
                    tv.layoutParams = params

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
        // With noAnimaition, the header still animates, only faster: 100 ms instead of 350 ms.
        val animationDuration: Long = if (noAnimaition) 100 else 350
        try {
            heightAnim = ValueAnimator.ofInt(binding.collapsedHeaderView.measuredHeight, currentTabIndex).setDuration(animationDuration)
            heightAnim.addUpdateListener {
                val layoutParams = binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = it.animatedValue as Int
                binding.headerContainer.setLayoutParams(layoutParams)
            }
            heightAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // After expanding, the height goes back to WRAP_CONTENT, so the header follows its
                // content again instead of staying fixed at the pixel height it had when
                // collapsing started.
                override fun onAnimationEnd(animation: Animator) {
                    val layoutParams = binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.headerContainer.setLayoutParams(layoutParams)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }


            })
            heightAnim.start()

            // These offsets are the negation of those used when collapsing, which returns the logo
            // to where it started.
            binding.headerLogoFrame.animate()
                .xBy(-getHeaderOffsetX())
                .yBy(getHeaderOffsetY())
                .setDuration(animationDuration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(animatorListener)
                .start()
        } catch (exp: java.lang.Exception){
            ExceptionLogger.logException(exp)
        }

    }

    /**
     * This sends a fixed "relaunch" action through TypedRequestThread. A failure to start the
     * thread is logged and otherwise ignored.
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
     * The two try blocks are separate, so a failure in view model setup does not stop the screen
     * routing below.
     */
    private fun initDashboard() {
        try {
            dashboardViewModel.initData()
            initObservers()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        try {
            val deeplinkCode = CacheFileStore.getShowQueue()
            val customerId: String = OverlayPrefs.getString(mContext, "jiomart_customer_id", "")
            val sessionId: String = OverlayPrefs.getString(mContext, "jiomart_user_session_id", "")
            // No stored customer and session id: the user is not signed in
            if (customerId.isEmpty() && sessionId.isEmpty()) {
                AppConstants.gestureTagPrimary = AppConstants.gestureTagSecondary
                // A deeplink code of 0 opens the normal home screen, and so does an open dialog,
                // even when a code is pending.
                if (deeplinkCode == 0 || dialogShowing) {
                    openGuestHome()
                    return
                }
                (getCurrentActivity() as DashboardActivity).openDeeplinkForScreen(deeplinkCode)
            } else {
                AppConstants.gestureTagPrimary = AppConstants.logTag
                if (deeplinkCode == 0 || dialogShowing) {
                    // For a signed-in user, the home data load is requested before the home screen
                    // opens.
                    loadHomeData()
                    openHome()
                    return
                }
                (getCurrentActivity() as DashboardActivity).openDeeplinkForScreen(deeplinkCode)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
