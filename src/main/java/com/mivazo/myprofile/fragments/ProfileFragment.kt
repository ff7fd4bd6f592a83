/*
 * Shows the user's profile as a Compose list fed by ProfileViewModel, and handles taps from that
 * list through the ProfileViewCallback methods. Customer details are requested at most once per
 * session. The "Mydetails_called_insession" flag in OverlayPrefs decides between a network call
 * and marking status "success" directly. The status value picks which top box is drawn, and the
 * item list in profileData fills the rows below it. A swipe listener is built in onAttach only if
 * setCommonBean ran first, and it is bridged into the list's nested scrolling. Item taps go to the
 * dashboard's view model, retries go through onEmpty, and editing goes through onProfileLoaded.
 */
package com.mivazo.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProviders
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.AppConfig
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.myprofile.pojo.Items
import com.mivazo.myprofile.pojo.MyProfile
import com.mivazo.myprofile.viewModel.ProfileViewModel
import com.mivazo.myprofile.views.ProfileComponents
import com.mivazo.profile.view.ProfileViewCallback
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs

class ProfileFragment : MyJioFragment(), ProfileViewCallback {
    private var commonBean: CommonBean? = null
    lateinit var viewModel: ProfileViewModel
    /**
     * Stays null unless setCommonBean ran before onAttach. In that case
     * createNestedScrollConnectionFor receives null.
     */
    private var swipeListener: SwipeNavigationTouchListener? = null

    @ExperimentalPagerApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment, so a recreated view reuses the same instance
        // and its loaded data.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        viewModel.attachView(mActivity!!, this)
        try {
            AppUtils.hideKeyboard(mActivity)
        } catch (e1: Exception) {
            ExceptionLogger.logException(e1)
        }

        // The fetch starts before anything is composed, so the first frame shows the loader box
        // unless status already holds "success" or "failure".
        fetchCustomerDetails()
        return ComposeView(requireContext()).apply {
            setContent {
                MyProfileContent()
            }
        }
    }

    /**
     * If the session flag is already set, no request is made. Status then becomes "success", and
     * the top box shows whatever profileData already holds.
     */
    private fun fetchCustomerDetails() {
        if (!OverlayPrefs.getBoolean(mActivity, "Mydetails_called_insession", false)) {
            viewModel.getCustomerDetails(mActivity)
        } else {
            AppLogger.logDebug("getCustomerDetails", "getCustomerDetails called---2--")
            viewModel.status.value = "success"
        }
    }
    @ExperimentalPagerApi
    @Composable
    private fun MyProfileContent() {
        var myProfileData = viewModel.profileData.value
        val customerDetailApiCalled = viewModel.status.value
        // Created once and kept across recompositions
        val nestedScrollConnection = remember { SwipeNavigationTouchListener.createNestedScrollConnectionFor(swipeListener) }
        LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.inbox_background))
                .nestedScroll(nestedScrollConnection)) {

            item {
                // A null status, an empty status or any other value falls through to the loader.
                // For example, the "" that onEmpty sets shows the loader while the retry runs.
                if (!AppUtils.isNullOrEmpty(customerDetailApiCalled) && customerDetailApiCalled == "success") {
                    ProfileComponents.ProfileTopBox(myProfileData, this@ProfileFragment)
                } else if (!AppUtils.isNullOrEmpty(customerDetailApiCalled) && customerDetailApiCalled == "failure") {
                    ProfileComponents.FailedProfileTopBox(mActivity, this@ProfileFragment, viewModel.profileCache)
                } else {
                    ProfileComponents.ProfileLoaderBox()
                }
            }

            // The rows and the closing note appear only once an item list exists. Every entry must
            // be non-null, because item!! throws on a null entry.
            if (myProfileData?.myProfile?.items != null) {
                itemsIndexed(myProfileData?.myProfile?.items!!) { _, item ->
                    ProfileComponents.ProfileListItem(item!!, mActivity, this@ProfileFragment)
                }

                item {
                    ProfileComponents.setProfileNoteText(mActivity, viewModel.profileCache)
                }
            }

        }
    }


    /**
     * mActivity must implement SwipeNavigationTouchListener.SwipeListener, or this cast throws
     * ClassCastException. The listener is only built when commonBean was supplied before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (commonBean != null) {
            swipeListener = SwipeNavigationTouchListener(context, mActivity as SwipeNavigationTouchListener.SwipeListener, commonBean!!)
        }
    }

    fun setCommonBean(commonBean: CommonBean) {
        try {
            this.commonBean = commonBean
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on resume only while the session flag is still unset and no load is running.
        // This keeps it from repeating the request started in onCreateView.
        if (isAdded && mActivity != null && !OverlayPrefs.getBoolean(mActivity, "Mydetails_called_insession", false) && !viewModel.getLoading()) {
            fetchCustomerDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getData()
    }

    override fun onItemSelected(item: Items) {
        // The host must be a DashboardActivity. Otherwise the cast throws, the exception is
        // logged, and the tap does nothing.
        try {
            (activity as DashboardActivity).dashboardViewModel.handleCommonAction(item)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onEmpty() {
        try {
            if (AppConfig.networkConnected) {
                // Status is cleared first so the loader replaces the failure box. The retry still
                // goes through the session flag, so if the flag is set it only marks "success".
                viewModel.status.value = ""
                AppLogger.logDebug("loadCustomerDetails", "loadCustomerDetails called")
                fetchCustomerDetails()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onProfileLoaded(myProfile: MyProfile) {
        try {
            // Without a connection the edit page is not opened and nothing else happens.
            if (AppConfig.networkConnected) {
                AppLogger.logDebug("loadCustomerDetails", "loadCustomerDetails called")
                viewModel.openProfileEditPage(myProfile)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
    }

    override fun init() {
    }

}
