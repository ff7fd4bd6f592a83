/*
 * Holds the profile screen's state and fetches customer details. attachView must run first: it
 * stores the activity and fragment and fills profileCache from stored data. getCustomerDetails
 * sends an authenticated request off the main thread, then on the main thread saves parts of the
 * reply to preferences and Session. It writes the profile row to the local database and then calls
 * getData, which reads that row back into profileData. openProfileEditPage turns a MyProfile into
 * a CommonBean and hands it to the dashboard's common-action handler.
 */
package com.mivazo.myprofile.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.JioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.business.Session
import com.mivazo.business.YourDetails
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.fragment.BurgerMenuFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.myprofile.pojo.MyProfile
import com.mivazo.myprofile.pojo.ProfileData
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProfileViewModel : ViewModel() {

    private var fragment: ProfileFragment? = null

    /**
     * Set by attachView; getCustomerDetails reads preferences through this field, not through its
     * mContext argument.
     */
    private var activity: BaseActivity? = null

    /**
     * True from the moment a details request starts until its reply is handled on the main thread.
     */
    private var loading : Boolean = false

    /**
     * Observable result of getCustomerDetails: the server's status string on success, "failure"
     * otherwise.
     */
    var status= mutableStateOf("")
        private set

    fun getLoading() : Boolean{
        return loading
    }

    fun setLoading(value: Boolean){
        loading=value
    }
    var profileCache= HashMap<String, String>()
        private set
    /**
     * Filled by getData from the locally stored profile; null until the first load completes.
     */
    val profileData = mutableStateOf<ProfileData?>(null)


    fun  getCustomerDetails(mContext: BaseActivity?) {
        AppLogger.logDebug("getCustomerDetails", "getCustomerDetails called---1--")
        // The stored id and session token are Base64-decoded before being sent as the userid and
        // authtoken headers; a missing id defaults to "0" before decoding.
        val customerId =
            AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", "0"))
        val jioUserId =
            AppUtils.decodeBase64((OverlayPrefs.getString(activity, "jiomart_user_session_id", "")))
        // The request is made only when networkConnected is set. Otherwise status becomes "failure"
        // without any network call.
        if (AppConfig.networkConnected) {
            val header = JSONObject()

            header.put("userid", customerId)
            header.put("authtoken", jioUserId)


            this.loading = true
            // The request runs on the IO dispatcher; its reply is handled on Main, so state and UI
            // code are touched only there.
            viewModelScope.launch(Dispatchers.IO) {
                val coroutinesUtils = JioMartCoroutinesUtils()
                val job = async {
                    coroutinesUtils.getDataAsync(
                        mContext!!,
                        "mst/rest/v1/entity/customer/get_details",
                        "",
                        null,
                        header,
                    )
                }
                withContext(Dispatchers.Main) {
                    val response = job.await()
                    setLoading(false)
                    val responseEntity = response?.responseEntity

                    // A reply counts as usable only when the transport status is 0 and a body
                    // exists; every other outcome sets status to "failure".
                    if (response != null && response.status == 0 && responseEntity != null) {
                        if (responseEntity.containsKey("status") &&
                            JioMartCoroutinesUtils.statusSuccess.equals(
                                responseEntity["status"]
                            )
                        ) {


                            if (responseEntity.containsKey("result")) {
                                status.value = ""
                                status.value = responseEntity["status"].toString()

                                // Marks that the details were fetched during this session.
                                OverlayPrefs.setBoolean(mContext, "Mydetails_called_insession", true)

                                val yourDetailsMap =
                                    (responseEntity["result"] as Map<*, *>)["your_details"] as Map<*, *>?

                                var displayNamefull = ""
                                // When display_name_full is absent or empty, an empty string is
                                // stored instead, so the preference is always overwritten.
                                if (!AppUtils.isNullOrEmpty(yourDetailsMap?.get("display_name_full") as String?))
                                    displayNamefull = yourDetailsMap?.get("display_name_full") as String

                                OverlayPrefs.setString(mContext, "display_name_full", displayNamefull)

                                if (responseEntity.size > 0) {
                                    val resultObj = (responseEntity["result"] as Map<String, Any>)["your_details"]
                                    // Gson turns the untyped map into JSON and then into
                                    // YourDetails, so the map keys must match that class's fields.
                                    val resultJson = Gson().toJsonTree(resultObj)
                                    val yourDetails = Gson().fromJson(resultJson, YourDetails::class.java)

                                    Session.instance2?.setYourDetails(yourDetails)
                                    // The profile (its Edit action) comes with the details; it is stored where getData reads it.
                                    val profile = Gson().fromJson(Gson().toJsonTree(responseEntity["result"]), ProfileData::class.java).apply { id = 1 }
                                    // getData runs only after the insert in the same coroutine, so
                                    // it reads the row just written.
                                    CoroutineScope(Dispatchers.IO).launch { JioMartApplication.getInstance().database.profileDataSource().insertProfileData(profile); getData() }

                                }
                                AppConstants.gestureTagPrimary = AppConstants.logTag

                                // The header is refreshed only when the burger-menu fragment is
                                // added. Any failure here, such as mContext not being a
                                // DashboardActivity, is logged and does not change status.
                                try {

                                    (if ((mContext as DashboardActivity).bannerManager?.isAdded == true)((mContext as DashboardActivity).bannerManager as BurgerMenuFragment).observeHeaderContent()else null)

                                }catch (ex : Exception){
                                    ExceptionLogger.logException(ex)
                                }

                            } else {
                                status.value = "failure"
                            }
                        } else {
                            status.value = "failure"
                        }
                    } else {
                        status.value = "failure"
                    }
                }
            }

        } else {
            status.value = "failure"

        }

    }

    fun getData() {

        viewModelScope.launch(Dispatchers.IO) {
            val profileDataJob = async {
                CoroutinesUtil.getInstance().getProfileData()
            }

            withContext(Dispatchers.Main) {
                val profileDataMain = profileDataJob.await()
                profileData.value = profileDataMain
            }
        }

    }

    /**
     * Copies the action and styling fields into a CommonBean, hides the dashboard header, and lets
     * the dashboard route the action. Any exception, for example when activity is not a
     * DashboardActivity, is only logged.
     */
    fun openProfileEditPage(myProfileData: MyProfile){
        AppLogger.logDebug("goToProfileEditPage", "goToProfileEditPage called")
        try {
            (activity as DashboardActivity).setHeaderVisible(
                false
            )
            val commonBean = CommonBean()

            commonBean.commonActionURL = myProfileData.commonActionURL
            commonBean.actionTag = myProfileData.actionTag
            commonBean.callActionLink = myProfileData.callActionLink
            // Appending "" always yields a String; a null subTitle becomes the text "null". Both
            // title and subTitle take subTitle.
            commonBean.title = myProfileData.subTitle + ""
            commonBean.subTitle = myProfileData.subTitle + ""
            commonBean.titleID = ""

            commonBean.bGColor = myProfileData.bGColor
            commonBean.headerColor = myProfileData.headerColor
            commonBean.headerTitleColor = myProfileData.headerTitleColor
            commonBean.iconColor = myProfileData.iconColor
            commonBean.headerVisibility = myProfileData.headerVisibility
            commonBean.headerTypeApplicable = myProfileData.headerTypeApplicable

            // Asks for an animated fragment transition when the action opens a page.
            commonBean.isFragmentTransitionAnim = true

            (activity as DashboardActivity).dashboardViewModel.handleCommonAction(commonBean)
        }catch (e : Exception){
            ExceptionLogger.logException(e)
        }
    }

    fun attachView(
        mActivity: BaseActivity,
        profileFragment: ProfileFragment
    ) {
        this.activity = mActivity;
        this.fragment = profileFragment;
        // The cache is loaded from the stored "myProfileData" map only when it is empty, so
        // reattaching keeps an already filled cache.
        if(profileCache.isEmpty()){
            profileCache.clear()
            profileCache = Utility.getStringMap("myProfileData")
        }
    }



}
