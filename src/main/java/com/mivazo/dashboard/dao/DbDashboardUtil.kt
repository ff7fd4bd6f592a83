/*
 * Stores in-app banner campaigns, their carousel items and each campaign's local display record in
 * the app database, and picks the banner to show. getInAppBannerMainContentObject queries banners
 * for the service type, index, time of day, ISO date, pincode and Web/Native header.
 * sortedInAppList then drops those whose local record (count, click, frequency, period, launch
 * count, start date) rules them out, and findFirstWhiteListedBanner returns the first survivor
 * that passes whitelisting. Most database methods act only while the database is open and log
 * exceptions rather than rethrow them, returning an empty list, an empty InAppBanner or null.
 */
package com.mivazo.dashboard.dao

import com.mivazo.JioMartApplication
import com.mivazo.jioInAppBanner.pojo.InAppBanner
import com.mivazo.jioInAppBanner.pojo.InAppMainPojo
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.ExceptionLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Suppress("RedundantSuspendModifier")
class DbDashboardUtil {

    companion object {
        /**
         * Null until getInstance or setInstance assigns it; setInstance(null) makes the next
         * getInstance build a fresh object whose whiteListedVerticals list starts empty.
         */
        private var instance: DbDashboardUtil? = null

        /**
         * Builds the shared object on the first call and returns the same one afterwards.
         */
        fun getInstance(): DbDashboardUtil {
            if (peekInstance() == null)
                setInstance(DbDashboardUtil())

            return peekInstance()!!
        }

        fun peekInstance(): DbDashboardUtil? {
            return instance
        }

        fun setInstance(instance: DbDashboardUtil?) {
            this.instance = instance
        }
    }


    /**
     * Keeps an item if any of its whitelisting entries is "default" in any letter case, or names a
     * vertical in whiteListedVerticals. Items with a null or empty whiteListingArray are dropped,
     * and the break adds each item at most once. If an exception occurs, the scan stops and the
     * items kept so far are returned.
     */
    private fun filterByWhiteListing(list: List<Item>): List<Item> {
        val tempList = mutableListOf<Item>()
        try {
            if (list.size > 0)
                list.forEachIndexed { index, _ ->
                    if ((list[index].whiteListingArray?.size ?: 0) > 0)
                        for (index2 in list[index].whiteListingArray!!.indices) {
                            // getWhiteListedVertical echoes the name only when it is whitelisted,
                            // so this equality holds only for a listed vertical.
                            if (list[index].whiteListingArray!![index2].headerTypeApplicable.equals(
                                    "default",
                                    true
                                ) ||
                                list[index].whiteListingArray!![index2].headerTypeApplicable == getWhiteListedVertical(
                                    list[index].whiteListingArray!![index2].headerTypeApplicable!!
                                )
                            ) {
                                tempList.add(list[index])
                                break
                            }
                        }
                }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return tempList
    }


    @Suppress("SimpleDateFormat")
    private fun getSystemTime(): String {
        val df = SimpleDateFormat("HH:mm:ss", Locale.US)
        val currentTime = df.format(Calendar.getInstance().time)
        @Suppress("UNUSED_VARIABLE")
        val times = currentTime.split(":".toRegex()).toTypedArray()
        return currentTime
    }


    /**
     * Returns every stored local campaign record, or an empty list when the database is closed or
     * the read fails.
     */
    fun getLocalInAppBannerList(): List<LocalInAppBanner> {
        val appDatabase = JioMartApplication.getInstance().database
        var lstBrand: List<LocalInAppBanner> = emptyList()
        try {
            if (appDatabase.isOpen) {
                lstBrand = appDatabase.localInAppBannerDao().getAll()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return lstBrand
    }


    @Suppress("SimpleDateFormat")
    fun getCurrentDate(): String {
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return df.format(c)
    }


    /**
     * Items come back already whitelisted; the pincode is read from AppConstants.CURRENT_PINCODE
     * at call time, and isWeb selects the "Web" or "Native" header.
     */
    fun getDashboardItems(serviceType: String, index: Int, pageLimit: Int, isWeb: Boolean): List<Item> {
        val appDatabase = JioMartApplication.getInstance().database
        var lstBrand: List<Item> = emptyList()
        try {
            val header = if (isWeb) "Web" else "Native"
            if (appDatabase.isOpen) {
                val lstDashboard =
                    appDatabase.inAppBannerApi().fetchInAppBannerItems(serviceType, index, pageLimit, AppConstants.CURRENT_PINCODE,

                        header)
                if (lstDashboard != null && lstDashboard.isNotEmpty()) {
                    if (lstDashboard.size > 0) {
                        lstBrand = filterByWhiteListing(lstDashboard)
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return lstBrand
    }

    /**
     * Returns an empty InAppBanner when the database is closed, the query finds nothing, nothing
     * passes sortedInAppList, or an exception is logged.
     */
    suspend fun getInAppBannerMainContentObject(serviceType: String, index: Int, isWeb: Boolean): InAppBanner {
        val appDatabase = JioMartApplication.getInstance().database
        var lstBrand = InAppBanner()
        try {
            val header = if (isWeb) "Web" else "Native"
            if (appDatabase.isOpen) {
                val lstDashboard =
                    appDatabase.inAppBannerApi().fetchInAppBanners(
                        serviceType, index, getSystemTime(),
                        getCurrentDateIso(), AppConstants.CURRENT_PINCODE, header
                    )
                if (lstDashboard != null && lstDashboard.isNotEmpty()) {
                    if (lstDashboard.size > 0) {
                        lstBrand = sortedInAppList(lstDashboard)
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return lstBrand
    }

    /**
     * Returns null when the campaign has no stored record, the database is not ready or the lookup throws.
     */
    fun getLocalInAppBanner(campaignId: String): LocalInAppBanner? {
        val appDatabase = JioMartApplication.getInstance().database
        var lstBrand: LocalInAppBanner? = null
        try {
            if (appDatabase.isOpen) {
                lstBrand = appDatabase.localInAppBannerDao().getByCampaignId(campaignId)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return lstBrand
    }

    @Suppress("SimpleDateFormat")
    fun getCurrentDateIso(): String {
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return df.format(c)
    }

    /**
     * Returned by reference, so callers fill it through getWhiteListedVerticals. While it is
     * empty, only "default" entries pass either whitelisting check.
     */
    private val whiteListedVerticals: MutableList<String> = mutableListOf()
    fun getWhiteListedVerticals(): MutableList<String> {
        return whiteListedVerticals
    }

    /**
     * Scans banners in list order and returns the first whose whitelisting allows it, or a new
     * empty InAppBanner. There is no try here, so an exception goes to the caller; sortedInAppList
     * logs it and returns an empty banner.
     */
    suspend fun findFirstWhiteListedBanner(tempList: ArrayList<InAppBanner>): InAppBanner {
        val banner = InAppBanner()
        if (tempList.isNotEmpty())
            tempList.forEachIndexed { index, _ ->
                if (tempList[index].whiteListingArray!!.size > 0)
                    tempList[index].whiteListingArray!!.forEachIndexed { index2, _ ->
                        if (tempList[index].whiteListingArray!![index2].headerTypeApplicable.equals(
                                "default",
                                true
                            ) ||
                            tempList[index].whiteListingArray!![index2].headerTypeApplicable == getWhiteListedVertical(
                                tempList[index].whiteListingArray!![index2].headerTypeApplicable!!
                            )
                        ) {
                            // forEachIndexed is inline, so this return leaves
                            // findFirstWhiteListedBanner itself, not just the lambda.
                            return tempList[index]
                        }
                    }
            }
        return banner
    }

    @Synchronized
    fun saveLocalInAppBanners(mDashboardContent: ArrayList<LocalInAppBanner>) {

        val appDatabase = JioMartApplication.getInstance().database
        try {
            if (appDatabase.isOpen) {
                appDatabase.localInAppBannerDao().insertAll(mDashboardContent)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * True only on the first launch of the given period. For example, period 3 with listPeriod 4
     * gives (3-1)*4+1 = 9, so only launchCount 9 matches.
     */
    fun isPeriodDue(period: Int, launchCount: Int, listPeriod: Int): Boolean {
        val result = (period - 1) * listPeriod + 1
        return result == launchCount
    }

    fun getWhiteListedVertical(verticalName: String): String {
        if (whiteListedVerticals.contains(verticalName)) return verticalName
        return ""
    }

    /**
     * Each server banner is checked against its local record, and the survivors are then handed to
     * findFirstWhiteListedBanner.
     */
    suspend fun sortedInAppList(tempLists: List<InAppBanner>): InAppBanner {
        val banner = InAppBanner()
        val tempList = ArrayList<InAppBanner>()
        try {
            var i = 0
            val size = tempLists.size
            while (i < size) {
                // Awaiting at once means each local lookup finishes before its banner is judged,
                // so the lookups run one at a time.
                val localData = GlobalScope.async {
                    return@async CoroutinesUtil.getInstance().getLocalInAppBannerObject(
                        tempLists[i].campaign_id
                    )
                }.await()

                // A campaign with no local record has not been tracked yet, so it is always a
                // candidate.
                if (localData == null) {
                    tempList.add(tempLists[i])
                } else {
                    // Skips the banner when the server count equals the stored count, for example
                    // 5 and 5.
                    if (tempLists[i].count - localData.count == 0) {
                        //Same count as stored: skip this banner
                    } else {
                        // Skips the banner only if the stored record shows a click and the server
                        // banner is marked isBannerClick.
                        if (localData.isClicked && tempLists[i].isBannerClick) {
                            //Previously clicked: skip this banner
                        } else {
                            // The banner is skipped only when both hold: the frequencies match and
                            // the stored start date is today.
                            if (tempLists[i].frequency - localData.frequency == 0 && localData.campaign_start_date == getCurrentDate()) {
                                //Same frequency on the same day: skip this banner
                            } else {
                                // Add the banner when its period is due or the campaign start date is not today
                                if (isPeriodDue(localData.period, localData.launchCount, tempLists[i].period)
                                    || localData.campaign_start_date != getCurrentDate()
                                ) {
                                    // For example, stored period 2, launchCount 5 and server
                                    // period 4 give (2-1)*4+1 = 5, so the banner is added.
                                    tempList.add(tempLists[i])
                                } else {
                                    //banner is not added, go to next banner
                                    if (isPeriodDue(localData.period, localData.launchCount, tempLists[i].period)) {
                                        //Period is due: skip this banner
                                    } else {
                                        // The copy holds the current i, because the launched
                                        // coroutine may run after the loop has moved i on.
                                        val index = i
                                        try {
                                            // The write runs on the IO dispatcher without being
                                            // awaited. It raises launchCount by one and dates the
                                            // record today, keeping the other fields. For example,
                                            // launchCount 6 against a due value of 5 is stored as
                                            // 7.
                                            GlobalScope.launch(Dispatchers.IO) {
                                                getInstance().updateLocalInAppBanner(
                                                    tempLists[index].campaign_id,
                                                    localData.count,
                                                    localData.frequency,
                                                    localData.period,
                                                    localData.launchCount + 1,
                                                    getCurrentDate(),
                                                    localData.isClicked
                                                )
                                            }
                                        } catch (ex: Exception) {
                                            ExceptionLogger.logException(ex)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                i += 1
            }
            // Only the first whitelisted candidate is returned; the rest of tempList is discarded.
            return findFirstWhiteListedBanner(tempList)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
            // Any exception in the scan makes the whole call yield an empty banner.
            return banner
        }
    }

    /**
     * Replaces the stored campaigns (InAppBanner) and their carousel items (Item) with those of
     * the campaign file; each banner's "items" go to the Item table.
     */
    @Synchronized
    fun saveInAppBanners(mainPojo: InAppMainPojo?) {
        val appDatabase = JioMartApplication.getInstance().database
        try {
            // A null pojo or null banner list returns here, before either delete runs, so the
            // stored data stays as it was.
            val banners = mainPojo?.getInAppBanners() ?: return
            // Both tables are cleared before inserting, so the stored campaigns become exactly
            // those of this file. Unlike the other writers, this method does not check isOpen.
            appDatabase.inAppBannerApi().deleteAllBanners()
            appDatabase.inAppBannerApi().deleteAllItems()
            appDatabase.inAppBannerApi().insertBanners(banners)
            // The items of all banners go into one list; a banner with null items adds none.
            appDatabase.inAppBannerApi().insertItems(banners.flatMap { it.items ?: emptyList() })
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Sets the stored click flag that sortedInAppList checks against isBannerClick.
     */
    suspend fun updateClickInAppBanner(campaignId: String, clickAction: Boolean) {
        val appDatabase = JioMartApplication.getInstance().database
        try {
            if (appDatabase.isOpen) {
                appDatabase.localInAppBannerDao().updateClicked(campaignId, clickAction)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Overwrites every tracked field of the campaign's local record; sortedInAppList uses it to
     * advance launchCount.
     */
    suspend fun updateLocalInAppBanner(
        campaignId: String,
        count: Int?,
        frequency: Int?,
        period: Int,
        launchCount: Int,
        date: String,
        clickAction: Boolean
    ) {
        val appDatabase = JioMartApplication.getInstance().database
        try {
            if (appDatabase.isOpen) {
                appDatabase.localInAppBannerDao().updateBanner(campaignId, count, frequency, period, launchCount, date, clickAction)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Stores the given JSON string and click flag on the campaign's record through
     * updateItemCountAndClicked.
     */
    suspend fun updateLocalItemInAppBanner(campaignId: String, clickAction: Boolean, jsonString: String) {
        val appDatabase = JioMartApplication.getInstance().database
        try {
            if (appDatabase.isOpen) {
                appDatabase.localInAppBannerDao().updateItemCountAndClicked(campaignId, jsonString, clickAction)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }
}
