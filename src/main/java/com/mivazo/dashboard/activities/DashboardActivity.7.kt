package com.mivazo.dashboard.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.perf.metrics.AddTrace
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.broadcastreceiver.NetworkConnectionBroadcastReceiver
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.color.parser.DashboardFragment
import com.mivazo.databinding.DashboardActivityBinding
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.menu.dao.DbMenuUtil
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppRatingUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.FlagsCache
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore
import com.mivazo.utilities.SdkActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardActivity : BaseActivity(),
		NetworkConnectionBroadcastReceiver.NetworkStateListener,
		BooleanCallback,
		View.OnTouchListener,
		InstallStateUpdatedListener,
		SwipeNavigationTouchListener.SwipeListener,
		CoroutineScope {
	//Broadcast Receiver to check the connectivity status
	private var connectivityReceiver: NetworkConnectionBroadcastReceiver? = null

	//Current Fragment object
	private var currentFragment: Fragment? = null

	//Custom bottom navigation view object
	private var bottomNavigationView: CustomBottomNavigationView? = null

	//boolean to check whether any animation is going on or not
	private var isAnimating = false

	private var showCarousel = false

	private var appUpdateReceiver: BroadcastReceiver? = null

	private var launchIntent: Intent? = null

	// Resetting header
	fun resetHeader(commonBean: CommonBean) {
		// resetHeaderUi runs on Main only after refreshHeaderOnUiThread has completed on IO. This
		// scope is separate from the activity's own.
		CoroutineScope(Dispatchers.IO).launch {
			// Run a task in a background thread and wait for it
			// to finish before executing another task in the UI thread
			val taskA = async { AppHelper.refreshHeaderOnUiThread(this@DashboardActivity) }
			taskA.await()
			withContext(Dispatchers.Main) {
				AppHelper.resetHeaderUi(this@DashboardActivity, commonBean)
			}
		}
	}

	fun showCommonBean(commonBean: CommonBean) {
		try {
			// These globals are cleared first. defaultScreen is then refilled only when a burger
			// menu fragment with an empty URL is showing.
			AppConstants.unsetIndex = -1
			AppConstants.defaultScreen = ""
			if (currentFragment != null && currentFragment is BurgerMenuWebViewFragment) {
				if (AppUtils.isNullOrEmpty((currentFragment as BurgerMenuWebViewFragment).getFragmentUrl())) {
					AppConstants.defaultScreen = commonBean.callActionLink
				}
			}
			DashboardActionHandler.pendingAction = commonBean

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
		dashboardActivityBinding?.toolbarBinding?.searchLayout?.removeAllViews()
		dashboardActivityBinding?.toolbarBinding?.firstSearchField?.setText("")
		dashboardActivityBinding?.toolbarBinding?.secondSearchField?.setText("")
		dashboardActivityBinding?.toolbarBinding?.thirdSearchField?.setText("")
		dashboardActivityBinding?.toolbarBinding?.firstSearchField?.requestFocus()
	}

	private var screenName: String? = null
	private var menuId: Int? = null
	private var pageId: Int? = null

	//method to update bottom navigation
	fun updateBottomNavVisibility(isScrollingDown: String?) {
		// Nothing changes when there is no default bottom bar list.
		val defaultBnbList = bottomNavigationView?.defaultBnbList
		if (!defaultBnbList.isNullOrEmpty()) {
			val flagsMap: Map<String, Any>? = FlagsCache.loadFlags()
			// Only a boxed Int 0 matches here, since Any equality does not convert types: a stored
			// 0L or 0.0 leaves the bar shown. A missing or null "showBnb" also falls through to
			// the else branch.
			if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey("showBnb") && flagsMap["showBnb"] != null && flagsMap["showBnb"] == 0) {
				dashboardActivityBinding?.constraintSb?.setVisibility(View.GONE)
				bottomNavigationView?.recyclerView?.setVisibility(View.GONE)
			} else {
				if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey(
						"scrollPositionEvent"
					) && flagsMap["scrollPositionEvent"] != null && flagsMap["scrollPositionEvent"] == 1
				) {
					// Only "1" (any case) counts as scrolling down and slides the bar out. Null,
					// empty or any other value slides it in.
					if (!AppUtils.isNullOrEmpty(isScrollingDown) && isScrollingDown.equals(
							"1",
							ignoreCase = true
						)
					) {
						// No slide starts while the keyboard is up or another animation is
						// running. The visibility checks keep repeated scroll events from
						// re-running the same slide.
						if (!isKeyboardShown && !isAnimating) {
							if (dashboardActivityBinding?.constraintSb!!.visibility == View.VISIBLE) {
								this@DashboardActivity.slideOutView(dashboardActivityBinding?.constraintSb!!)
							}
						}
					} else {
						if (!isKeyboardShown && !isAnimating) {
							if (dashboardActivityBinding?.constraintSb!!.visibility == View.GONE) {
								this@DashboardActivity.slideInView(dashboardActivityBinding?.constraintSb!!)
							}
						}
					}
				} else {
					// When scrollPositionEvent is not 1, visibility is left to the overload
					// without arguments.
					updateBottomNavVisibility()
				}
			}
		}
	}

	private var appContext: Context? = null

	//initializing new dashboard
	fun initNewHomeScreen() {
		try {
			// The header falls back to the app name when the menu table check fails.
			if (!DbMenuUtil.getInstance().checkMenuTable()) {
				dashboardViewModel.setHeaderTitle(dashboardViewModel.appName)
			}
			val commonBean =
				DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")
			// With no "dashboard" deeplink menu, home data is prepared on IO and the screen is
			// shown on Main once that finishes.
			if (commonBean == null) {
				CoroutineScope(Dispatchers.IO).launch {
					// Run a task in a background thread and wait for it
					// to finish before executing another task in the UI thread
					val taskA = async { AppHelper.prepareHomeData() }
					taskA.await()
					withContext(Dispatchers.Main) {
						AppHelper.showNewHomeScreen(this@DashboardActivity)
					}
				}
			} else {
				openAppContainer(commonBean)
			}
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	//clear and hide the message text
	fun hideMessageText() {
		getMainBinding().tvMessage.text = ""
		getMainBinding().tvMessage.visibility = View.GONE
	}

	//select the bottom navigation item that matches the url
	fun updateBottomNavSelection(url: String) {
		val flagsMap: Map<String, Any>? = FlagsCache.loadFlags()
		if (flagsMap != null && flagsMap.isNotEmpty() && flagsMap.containsKey("showBnb") && flagsMap["showBnb"] != null && flagsMap["showBnb"] == 0) {
			dashboardActivityBinding?.constraintSb?.setVisibility(View.GONE)
			bottomNavigationView?.recyclerView?.setVisibility(View.GONE)
		} else {
			AppConstants.unsetIndex = -1
			AppConstants.defaultScreen = ""
			// The index is -1 when no bottom bar item matches the url.
			val bnbIndex = getBnbIndex(url)
			try {
				if (bottomNavigationView != null) {
					val defaultBnbList = bottomNavigationView!!.defaultBnbList
					if (!defaultBnbList.isNullOrEmpty()) {
						// A match selects that item and refreshes the bar. No match hides the
						// bar's list whether or not a bnbList exists.
						if (bnbIndex > -1) {
							AppConstants.unsetIndex = bnbIndex
							AppConstants.featureEnabled = true
							if (bottomNavigationView != null) {
								bottomNavigationView!!.refreshNavigation()
							}
						} else {
							val bnbList = bottomNavigationView!!.bnbList
							if (!bnbList.isNullOrEmpty()) {
								bottomNavigationView?.recyclerView!!.visibility = View.GONE
							} else {
								bottomNavigationView?.recyclerView!!.visibility = View.GONE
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
		try {
			var deeplinkMenu: CommonBean? = DeeplinkHandler.getInstance().getDeeplinkMenu("jiomart_notification")
			val viewModel: DashboardActivityViewModel
			// The deeplink menu is used only when it has both an action URL and an action tag.
			// Otherwise a fallback bean is built and its header applied before navigating.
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
				DashboardHeaderUtils.getInstance().applyHeader(this, deeplinkMenu)
				viewModel = dashboardViewModel
			}
			viewModel.navigateTo(deeplinkMenu)
		} catch (e: Exception) {
			ExceptionLogger.logException(e)
		}
	}

	//Scroll the dashboard with respect to label the header
	fun scrollToHeaderType(commonBean: CommonBean) {
		val headerVisibility = commonBean.headerTypeApplicable
		// The scroll happens only when the header type is non-empty, differs from errorCodeNone
		// and the dashboard tab is visible.
		if (headerVisibility?.isNotEmpty() == true
			&& AppConstants.errorCodeNone != commonBean.headerTypeApplicable && commonBean.isDashboardTabVisible
		) {
			dashboardViewModel.scrollToHeaderType(commonBean)
		}
	}

	// Override method to get result of various values
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		try{
			// This runs whether or not data is null. With request code 500 and a DashboardFragment
			// showing, the first stack entry becomes the pending action and the dashboard tab
			// reopens.
			if (requestCode == 500 &&
				currentFragment != null && currentFragment is DashboardFragment
			) {
				DashboardActionHandler.pendingAction = commonBeanStack.get(0)
				AppConstants.featureEnabled = true
				AppConstants.dashboardScreen = "dashboard"
				AppConstants.defaultScreen = "dashboard"
				AppConstants.errorCodeNone = AppConstants.burgerMenuIds
				dashboardViewModel.openDashboardTab(true, null, false, false)
			}
			// With null data, only request code 1012 reaches super and the fragment. All other
			// codes are ignored.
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
						if (resultCode == -1) {
							if (resultCode == 0) {
								PreferenceStore.saveMyjioUpdateType(getActivity(), 2)
								return
							}
							if (resultCode != 1) {
								return
							}
						}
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
				// A null currentFragment throws here, and the outer catch logs it.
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


	override fun onBackPressed() {
		// True only when the stack holds entries and retryCount is 0. In that case the header is
		// rebuilt from the last stack entry. Otherwise the default back handling runs.
		val dataEmpty = !commonBeanStack.isNullOrEmpty() && retryCount == 0

		if (dataEmpty) {
			val callActionLink: CommonBean = commonBeanStack.lastElement()
			resetHeader(callActionLink)
			// refreshDashboard runs 400 ms later on this thread's looper. resetHeader returns
			// before its coroutine finishes, so the delay is not tied to that work completing.
			Handler().postDelayed({
				refreshDashboard(this)
			}, 400)
		} else {
			handleBackPress()
		}
	}
	private var isKeyboardShown = false

	private var isBackgrounded = false

	private var isBackPressed = false

	private val TAG = DashboardActivity::class.java.simpleName

	companion object {
		private var instance: DashboardActivity? = null

		fun getInstance(): DashboardActivity? {
			return instance
		}
	}

	private var retryCount = 0

	@AddTrace(enabled = true, name = "onCreateTraceDashboardActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The theme is set before setContentView so the layout inflates with it.
		setTheme(R.style.DashBoardTheme)
		appContext = this
		WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
		AppConstants.lastMessage = ""
		// Failures while registering the update listener are swallowed without logging.
		try {
			appUpdateManager?.registerListener(this)
			pendingStrings.clear()
		} catch (e: Exception) {
		}
		val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.dashboard_activity)
		dashboardActivityBinding = binding as DashboardActivityBinding
		dashboardActivityBinding!!.setVariable(1, dashboardViewModel)
		dashboardActivityBinding!!.m()
		dashboardViewModel.initialize(this)
		// "Not yet set" is stored when the key is absent.
		AppConstants.unsetLabel = OverlayPrefs.getString(appContext, "FCMTOKEN", "Not yet set")
		AppConstants.unsetLabelEllipsis = OverlayPrefs.getString(appContext, "FCMERROR", "Not yet set")
		// The count is read before the increment below, so 0 means this is the first launch. The
		// first run reads 0, sets isBackPressed and stores 1; later runs read 1 or more and leave
		// it false.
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
		// getInstance() returns the most recently created activity.
		instance = this
		SdkActivityHolder.setCurrentActivity(this)
		AppConstants.featureEnabled = true
		AppConstants.unsetIndex = 0
		AppConstants.defaultScreen = "dashboard"
		relaunchWithDeeplink()
		hideLoadingView()
		try {
			init()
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
		// The globals and the intent's data are reset before System.exit(0) ends the process.
		AppConstants.pendingToken = null
		AppConstants.dashboardScreen = "dashboard"
		AppConstants.defaultScreen = "dashboard"
		val intent: Intent? = getActivity()?.getIntent()
		intent?.data = null
		System.exit(0)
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
	 * Emptied on every onCreate.
	 */
	var pendingStrings: MutableList<String> = ArrayList()
}
