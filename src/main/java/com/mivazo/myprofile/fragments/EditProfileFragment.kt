/*
 * Shows the profile edit screen as a Compose view backed by EditProfileViewModel. onCreateView
 * creates the view model and attaches it to the host activity, clears the dashboard's pending
 * action, hides the keyboard, and then composes EditProfileComponents.ProfileContent with the
 * loading flag and profile data. The fragment passes itself to that content. When onAddressSaved
 * is called back, the entered details go to viewModel.updateCustomerDetails. Because viewModel is
 * lateinit and only set in onCreateView, no callback may arrive before the view is created.
 */
package com.mivazo.myprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.MyJioFragment
import com.mivazo.AppConfig
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.myprofile.viewModel.EditProfileViewModel
import com.mivazo.myprofile.views.EditProfileComponents
import com.mivazo.profile.view.AddressSaveListener
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger

class EditProfileFragment : MyJioFragment(), AddressSaveListener {
    private var commonBean: CommonBean? = null
    lateinit var viewModel: EditProfileViewModel


    @ExperimentalPagerApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If onAddressSaved ran before this assignment, reading viewModel would throw
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        viewModel.attach(mActivity!!)
        // The Edit that opened this screen is handled (as the scanner screen does): the profile
        // returned to after a save opens it again instead of having the repeat dropped.
        DashboardActionHandler.pendingAction = null
        try {
            AppUtils.hideKeyboard(mActivity)
        } catch (e1: Exception) {
            ExceptionLogger.logException(e1)
        }

        // No layout is inflated. The whole screen is composed, so inflater and container play no
        // part in the result.
        return ComposeView(requireContext()).apply {
            setContent {
                EditProfileComponents.ProfileContent(this@EditProfileFragment, viewModel.isLoading(),
                        viewModel.profileData,
                        mActivity)
            }
        }
    }

    /**
     * Hides the keyboard again as the fragment is destroyed. A failure is only logged, so teardown
     * still finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            AppUtils.hideKeyboard(mActivity)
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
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


    /**
     * updateCustomerDetails takes dob before gender, so these arguments are passed in a different
     * order from the callback's parameters.
     */
    override fun onAddressSaved(fName: String, lName: String, email: String, gender: String, dob: String) {
        AppLogger.logDebug("onItemClick", "onItemClick clicked--$fName||$lName||$email||$gender||$dob")
        // Details are only sent while the app-wide flag is set
        if (AppConfig.networkConnected) {
            viewModel.updateCustomerDetails(fName, lName, email, dob, gender)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
