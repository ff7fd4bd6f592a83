/*
 * Decides whether the dashboard's in-app banner dialog should appear on this launch, and shows it.
 * showInAppBannerDialogFragment2 fetches the primary banner campaign and its stored local record
 * on an IO coroutine, posts both into DashboardActivity's view model LiveData and starts the
 * banner item load. Then, on the main thread, it asks isShowInAppBanner before showing the dialog.
 * isShowInAppBanner compares the remote campaign's count, frequency and period with the local
 * record's counters and start date, returns its decision at once, and writes the advanced counters
 * to the database in background coroutines. Every Context passed in is cast to DashboardActivity,
 * and the one instance from getInstance keeps the dialog fragment between calls.
 */
package com.mivazo.jioInAppBanner.utilities

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper reached through getInstance; its only state is the dialog fragment, kept so that repeated
 * calls reuse one fragment.
 */
class InAppBannerUtility {
    /**
     * Created lazily in showInAppBannerDialogFragment2 when null and read back through
     * getDialogFragment.
     */
    private var dialogFragment: InAppBannerDialogFragment? = null

     /**
      * Today's date as day-month-year with Locale.US digits. isShowInAppBanner compares it with
      * campaign_start_date, which is also written from this method, so both sides must keep the
      * same pattern for the same-day test to hold. A new formatter is built on each call, so no
      * SimpleDateFormat is shared between threads.
      */
     fun getCurrentDate(): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val date = Calendar.getInstance().time
        return dateFormat.format(date)
    }

    fun getDialogFragment(): InAppBannerDialogFragment? {
        return dialogFragment
    }

     /**
      * Loads the banner's item list on an IO coroutine and posts it to the items LiveData. The
      * call returns before the load finishes, and a null or empty list leaves the previous
      * LiveData value in place.
      */
     fun getInAppBannerItemList(
         serviceType: String,
         viewId: Int,
         mActivity: Context,
         isWebTrigger: Boolean
     ) {
        CoroutineScope(Dispatchers.IO).launch {
            var inAppBannerItems = CoroutinesUtil.getInstance().getInAppBannerItemList(
                serviceType,
                viewId,
                isWebTrigger
            )
            if (inAppBannerItems != null && inAppBannerItems.size > 0) {
                (mActivity as DashboardActivity).dashboardViewModel.getItemsLiveData().postValue(inAppBannerItems)
            }
        }
    }

    // True when the launch count is the first launch of the given period of the remote banner
    fun isPeriodMatch(period: Int, count: Int, mActivity: Context): Boolean {
        // The local period counts from 1, so it is shifted to a zero-based index before scaling.
        var period = period
        period -= 1
        var value =
            (mActivity as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?
        val remoteIntegerPeriod = value?.period
        // With remote period 5, a local period of 3 gives (3 - 1) * 5 + 1 = 11, so only launch
        // count 11 matches; local period 1 needs count 1. The remote period comes from the banner
        // LiveData and must be non-null, otherwise the !! throws.
        var totalCount = period.times(remoteIntegerPeriod!!).plus(1)
        return totalCount == count;
    }

     /**
      * Returns at once whether the banner may show on this call and queues the matching counter
      * update in the database; the result never waits for that write. Any exception thrown on the
      * calling thread, including a failed !! on either LiveData, is logged and yields false.
      */
     fun isShowInAppBanner(mActivity: Context): Boolean {
        try {
            val dashboardViewModel =
                (mActivity as DashboardActivity).dashboardViewModel

            // With no local record for this campaign, the banner is shown for the first time: a
            // new record is saved in the background and true is returned without waiting.
            if (dashboardViewModel.getLocalInAppBannerLiveData().value == null) {
                GlobalScope.launch(Dispatchers.IO) {
                    var saveLocalInAppBannerJob = async {
                        DbDashboardUtil.getInstance().getLocalInAppBannerList()
                    }
                    var localInAppBannerList = saveLocalInAppBannerJob.await()
                    try {
                        // The stored list is copied and the new record with today's start date is
                        // appended, then the whole list is handed to saveLocalInAppBanners.
                        var actListDB = ArrayList<LocalInAppBanner>()
                        actListDB.addAll(localInAppBannerList)
                        var localInAppBannerObj = LocalInAppBanner()
                        var inAppBannerObj =
                            dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?
                        localInAppBannerObj.id = inAppBannerObj!!.id
                        localInAppBannerObj.campaign_id = inAppBannerObj!!.campaign_id!!
                        localInAppBannerObj.campaign_start_date =
                            getCurrentDate()
                                as String
                        if ((dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                .count == 1
                        ) {
                            actListDB.add(localInAppBannerObj)
                            async {
                                DbDashboardUtil.getInstance()
                                    .saveLocalInAppBanners(actListDB)
                            }
                        } else {
                            actListDB.add(localInAppBannerObj)
                            async {
                                DbDashboardUtil.getInstance()
                                    .saveLocalInAppBanners(actListDB)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                return true
            } else {
                val  localInAppBanner = dashboardViewModel.getLocalInAppBannerLiveData().value
                // A stored start date other than today means this is the first check on a new day.
                // The updates below then write frequency, period and launch count back as 1, 2 and
                // 2.
                if (!localInAppBanner!!.campaign_start_date!!.equals(
                        getCurrentDate()
                    )
                ) {
                    var totalCampaignRemoteCount =
                        (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                            .count!!
                    var totalCampaignDbCount =
                        (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!
                            .count

                    // Example: remote count 5 and stored count 2 give a gap of 3, so the record is
                    // written with count 3 and true is returned. With a gap of exactly 1, the next
                    // check applies instead.
                    if (totalCampaignRemoteCount - totalCampaignDbCount > 1) {
                        try {
                            GlobalScope.launch(Dispatchers.IO) {
                                // The fixed 1, 2, 2 fill the positions that the same-day update
                                // fills with frequency, period and launch count.
                                DbDashboardUtil.getInstance().updateLocalInAppBanner(
                                    (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                        .campaign_id!!,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as com.mivazo.jioInAppBanner.pojo.LocalInAppBanner?)!!
                                        .count + 1,
                                    1,
                                    2,
                                    2,
                                    getCurrentDate() as String,
                                    false
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            ExceptionLogger.logException(e)
                        }
                        return true
                    }

                    // Stored count 2 against remote count 3: the record takes the remote count
                    // itself, reaching the campaign total, and the banner shows once more. A gap
                    // of 0 or less writes nothing and returns false.
                    if (
                        (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!
                            .count + 1 == (dashboardViewModel.getInAppBannerLiveData().value as com.mivazo.jioInAppBanner.pojo.InAppBanner?)!!
                            .count
                    ) {
                        GlobalScope.launch(Dispatchers.IO) {
                            DbDashboardUtil.getInstance().updateLocalInAppBanner(
                                (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                    .campaign_id!!,
                                (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)?.count,
                                1,
                                2,
                                2,
                                getCurrentDate() as String,
                                false
                            )
                        }
                        return true
                    }
                    return false
                } else {
                    // On the same day, the stored period and launch count decide through
                    // isPeriodMatch whether this launch opens a new period.
                    if (isPeriodMatch(
                            dashboardViewModel.getLocalInAppBannerLiveData().value!!.period,
                            dashboardViewModel.getLocalInAppBannerLiveData().value!!.launchCount!!, mActivity
                        )
                    ) {
                        // A new period shows the banner only while the stored frequency is below
                        // the remote one and the stored count is below the remote count. With more
                        // than one count left, count, frequency, period and launch count all
                        // advance by one.
                        if ((dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                .frequency!! - (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.frequency > 0
                            && (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                .count - (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.count > 1
                        ) {
                            try {
                                GlobalScope.launch(Dispatchers.IO) {
                                    // The arguments are read from the LiveData inside the
                                    // coroutine, so they reflect the values held when it runs.
                                    DbDashboardUtil.getInstance()
                                        .updateLocalInAppBanner(
                                            (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                                .campaign_id!!,
                                            (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.count + 1,
                                            (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.frequency + 1,
                                            (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.period + 1,
                                            (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.launchCount + 1,
                                            getCurrentDate() as String,
                                            false
                                        )
                                }
                            } catch (e: java.lang.Exception) {
                                ExceptionLogger.logException(e)
                            }
                            return true
                        } else if ((dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                .frequency - (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.frequency > 0
                            && (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                .count - (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.count == 1
                        ) {
                            // With exactly one count left, the count is set to the remote total
                            // instead of incremented, while frequency, period and launch count
                            // still advance.
                            GlobalScope.launch(Dispatchers.IO) {
                                DbDashboardUtil.getInstance().updateLocalInAppBanner(
                                    (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                        .campaign_id!!,
                                    (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)?.count,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.frequency + 1,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.period + 1,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.launchCount + 1,
                                    getCurrentDate() as String,
                                    false
                                )
                            }
                            return true
                        } else {
                            // When frequency is used up or no count is left, nothing is written
                            // and the banner stays hidden.
                            return false
                        }
                    } else {
                        // Outside a period start only the launch count advances, so later calls
                        // move toward the next isPeriodMatch hit; for remote period 5 and stored
                        // period 3 that is launch count 11.
                        try {
                            GlobalScope.launch(Dispatchers.IO) {
                                DbDashboardUtil.getInstance().updateLocalInAppBanner(
                                    (dashboardViewModel.getInAppBannerLiveData().value as InAppBanner?)!!
                                        .campaign_id!!,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.count,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.frequency,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.period,
                                    (dashboardViewModel.getLocalInAppBannerLiveData().value as LocalInAppBanner?)!!.launchCount + 1,
                                    getCurrentDate() as String,
                                    false
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            ExceptionLogger.logException(e)
                        }
                        return false
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
        return false
    }

    fun setDialogFragment(dialogFragment: InAppBannerDialogFragment?) {
        this.dialogFragment = dialogFragment
    }

    /**
     * Runs the whole banner flow for the primary gesture tag: fetch, publishing to LiveData, item
     * load and, on the main thread, the show decision. It returns immediately, and the work
     * continues in a GlobalScope coroutine that is not tied to the activity's lifecycle.
     */
    fun showInAppBannerDialogFragment2(mActivity: Context, isWebTrigger: Boolean) {
        try {
            AppLogger
                .logDebug("In-App Banner", "inside ---  showInAppBannerDialogFragment()")
            // Stores the selected pin code, or an empty string when none is saved, in the shared
            // AppConstants.lastSource before any banner work starts.
            AppConstants.lastSource =
                OverlayPrefs.getString(mActivity, "pinCodeSelected", "")
            AppLogger
                .logDebug("In-App Banner", "inside ---  showInAppBannerDialogFragment() pin code" + AppConstants.lastSource)

            GlobalScope.launch(Dispatchers.IO) {
                val dashboardViewModel =
                    (mActivity as DashboardActivity).dashboardViewModel

                var mainBannerContentJob = async {
                    CoroutinesUtil.getInstance()
                        .getInAppBannerMainContentObject(AppConstants.gestureTagPrimary, isWebTrigger)
                }

                var inAppBanner = mainBannerContentJob.await()
                // The local record lookup is keyed by campaign id, so a banner without one leaves
                // the local LiveData unchanged.
                if(inAppBanner != null && !AppUtils.isNullOrEmpty(inAppBanner.campaign_id)) {
                    var localInAppBannerJob = async {
                        CoroutinesUtil.getInstance().getLocalInAppBannerObject(inAppBanner.campaign_id)
                    }
                    var localInAppBanner = localInAppBannerJob.await()
                    // A campaign without a stored record clears the local LiveData. With no value
                    // set, isShowInAppBanner then takes its first-launch branch.
                    if (localInAppBanner != null) {
                        AppLogger.logDebug("Local In_App Banner", "-- Local InAppBanner Object--" + localInAppBanner)
                        dashboardViewModel.getLocalInAppBannerLiveData().postValue(localInAppBanner)
                    } else {
                        dashboardViewModel.getLocalInAppBannerLiveData().postValue(null)
                    }
                }
                try {
                    AppLogger.logDebug("In_App Banner", "-- InAppBanner Object--" + inAppBanner)
                }catch (e: Exception){
                    ExceptionLogger.logException(e)
                }
                // Only a banner with both a viewType and a campaign id is published;
                // isShowInAppBanner later depends on this value being present.
                if (inAppBanner != null && !AppUtils.isNullOrEmpty(inAppBanner.viewType) && !AppUtils.isNullOrEmpty(inAppBanner.campaign_id))
                    dashboardViewModel.getInAppBannerLiveData().postValue(inAppBanner)

                // id is turned into a string only for the emptiness check. The item list loads in
                // its own coroutine and does not delay the show decision below.
                if (inAppBanner != null && !AppUtils.isNullOrEmpty(inAppBanner.campaign_id) && !AppUtils.isNullOrEmpty(inAppBanner.id.toString()))
                    getInAppBannerItemList(AppConstants.gestureTagPrimary,inAppBanner.id, mActivity,isWebTrigger)

                // The show check and the fragment transaction run on the main thread, where
                // isShowInAppBanner reads the banner and local LiveData values that the posts
                // above deliver.
                withContext(Dispatchers.Main) {
                    // Because && short-circuits, the counter writes inside isShowInAppBanner
                    // happen only when the banner is not blocked and has a campaign id. The
                    // viewType test comes after that call, so counters can advance for a banner
                    // that is then not shown.
                    if (
                            !dashboardViewModel.isInAppBannerBlocked()
                            && inAppBanner != null && !AppUtils.isNullOrEmpty(inAppBanner.campaign_id) && isShowInAppBanner(mActivity)
                            && !AppUtils.isNullOrEmpty(inAppBanner.viewType)
                    ) {
                        try {
                            AppLogger.logDebug("In-App Banner","inside ---  showInAppBanner()")
                            val ft: FragmentTransaction = (mActivity as DashboardActivity).supportFragmentManager.beginTransaction()
                            // The held fragment is reused across calls and is created only when
                            // none is held.
                            if (getDialogFragment() == null) {
                                setDialogFragment(InAppBannerDialogFragment())
                            }
                            // Read back through the getter so the held instance is used. The
                            // isAdded guard avoids the IllegalStateException that show throws for
                            // a fragment that is already added.
                            val dialogFragment: DialogFragment = getDialogFragment()!!
                            // Shown only if it is not already added.
                            if (!dialogFragment.isAdded()) {
                                dialogFragment.show(
                                    ft,
                                    "Information"
                                )
                            }
                        }catch (e: java.lang.Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
    }

    companion object {
        private var instance: InAppBannerUtility? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards, so the held
         * dialog fragment is shared by all callers.
         */
        fun getInstance(): InAppBannerUtility {
            if (instance == null) {
                instance =
                    InAppBannerUtility()
            }
            return instance!!
        }
    }
}
