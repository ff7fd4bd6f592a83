/*
 * Loads a paged list of orders for a Compose screen and publishes it through observable state
 * holders. loadOrders reads the customer id and session from preferences and passes them to
 * fetchOrders. On the first unfiltered page, fetchOrders shows orders cached in the local database
 * and then re-enters loadOrders to reach the network. Network results replace the list on page one
 * or append to it on later pages, advance the page counter, fill the label map and filter lists,
 * and update the count text. attach must run before loadOrders, and the loading flag stops a
 * second request from starting while one is in flight.
 */
package com.mivazo.myOrders.viewModel

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.bean.CommonBean
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.AppDatabase
import com.mivazo.myOrders.beans.Filter
import com.mivazo.myOrders.beans.MainOrders
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.beans.Result
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONObject

class MyOrdersViewModel : ViewModel() {

    private var tabFragment: MyOrdersTabFragment? = null
    /**
     * Set once the cache read has finished, so later fetchOrders calls skip the cache path and go
     * straight to the network.
     */
    private var dbLoaded: Boolean = false
    /**
     * Guards fetchOrders against overlapping requests; every exit of the network path and the
     * offline branch resets it to false.
     */
    private var loading = false
    private var activity: BaseActivity? = null
    var pageCounter: Int? = 0

    /**
     * Starts as "load", becomes "Success" after a cache hit, is cleared while a response is
     * handled, and ends as the server's status text or "failure".
     */
    val statusLiveData: MutableState<String> = mutableStateOf("load")
    val ordersCountLiveData: MutableState<String> = mutableStateOf("")
    val showLoader: MutableState<Boolean> = mutableStateOf(false)
    val refreshLiveData: MutableState<Boolean> = mutableStateOf(false)
    /**
     * A value of -1 here or in timeSelection means no filter: fetchOrders then leaves the matching
     * form part out, and only that unfiltered case uses the cache.
     */
    val statusSelection: MutableState<Int> = mutableStateOf(-1)
    val timeSelection: MutableState<Int> = mutableStateOf(-1)
    /**
     * These two lists keep the last filters the server sent, so the empty and failure results
     * built later still offer them.
     */
    private var timeFilters: MutableList<Filter> = arrayListOf()
    private var statusFilters: MutableList<Filter> = arrayListOf()
    val ordersLiveData: MutableState<MainOrders?> = mutableStateOf(null)
    /**
     * Page index sent as pageIndex; it starts at 1 and grows by one after each successful result.
     */
    val pageNumberLiveData: MutableState<Int?> = mutableStateOf(1)
    val emptyStateLiveData: MutableState<Boolean> = mutableStateOf(false)
    val isLastPage: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Holds every top-level response key except "result", mapped to its value as a string, for the
     * list to read as labels.
     */
    val ordersDataText: java.util.HashMap<String, String> = HashMap()

    /**
     * For example, 1 gives "1 Order" and 5 gives "5 Orders"; a null or zero count gives an empty
     * string.
     */
    private fun refreshOrderCount() {
        val count = ordersLiveData.value?.result?.totalOrderCnt
        ordersCountLiveData.value = if (count != null && count > 0) (if (count > 1) "$count Orders" else "$count Order") else ""
    }

    /**
     * Runs in a new scope on the IO dispatcher rather than viewModelScope, so the caller goes on
     * without waiting for the write.
     */
    private fun persistOrders(activity: BaseActivity, orders: Result) {
        CoroutineScope(Dispatchers.IO).launch {
            activity.let {
                val appDatabase =
                    AppDatabase.getInstance(it)
                appDatabase.ordersAndRefundsDao().saveResult(orders)
            }
        }
    }

    /**
     * Reads the cached result on IO, then switches to Main because the state holders are written
     * there.
     */
    private fun loadOrdersFromDb(activity: BaseActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            val ordersDef = async {
                val appDatabase =
                    AppDatabase.getInstance(activity)
                appDatabase.ordersAndRefundsDao().getResult()
            }

            withContext(Dispatchers.Main) {
                val orders = ordersDef.await()

                // Fills state only when nothing is loaded yet, so a cache read never overwrites
                // network data that arrived first.
                if (orders != null && ordersLiveData.value == null) {
                    ordersLiveData.value = MainOrders(result = orders)
                    statusLiveData.value = "Success"
                    refreshOrderCount()
                }
                // dbLoaded must be true before loadOrders runs, or fetchOrders would take the
                // cache path again and repeat this read.
                dbLoaded = true
                loadOrders()
            }
        }
    }

    /**
     * Any exception from the cast or the navigation is logged instead of thrown.
     */
    fun goToNeedHelpPage(needHelpCta: CommonBean) {
        AppLogger.logDebug("goToNeedHelpPage", "goToNeedHelpPage called")
        try {
            (activity as DashboardActivity).dashboardViewModel.navigateTo(needHelpCta)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Puts the order into a Bundle under "order" and attaches it to the given CTA, which changes
     * the passed CommonBean before navigation.
     */
    fun goToOrderDetailPage(order: Order, viewDetailsCta: CommonBean) {
        AppLogger.logDebug("goToOrderDetailPage", "goToOrderDetailPage called")
        try {
            val bundle = Bundle()
            bundle.putSerializable("order", order)

            viewDetailsCta.bundle = bundle

            (activity as DashboardActivity).dashboardViewModel.navigateTo(viewDetailsCta)

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Must run before loadOrders, which dereferences activity with !!.
     */
    fun attach(mActivity: BaseActivity, myOrdersTabFragment: MyOrdersTabFragment) {
        activity = mActivity
        tabFragment = myOrdersTabFragment
        if (ordersDataText.isEmpty())
            ordersDataText.clear()

        }

    /**
     * Lets callers reset the request guard from outside.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Both stored values are base64-decoded first; the customer id defaults to "0" and the session
     * to an empty string. Page size is fixed at 10 and the current selections pass through as
     * filters.
     */
    fun loadOrders() {
        val activity = activity!!
        val sCustomId = AppUtils.decodeBase64(
            OverlayPrefs.getString(
                activity,
                "jiomart_customer_id",
                "0"
            )
        )
        val sUserSession = AppUtils.decodeBase64(
            OverlayPrefs.getString(
                activity,
                "jiomart_user_session_id",
                ""
            )
        )

        fetchOrders(
            activity,
            sCustomId,
            sUserSession,
            10,
            statusSelection.value,
            timeSelection.value
        )
    }

    fun fetchOrders(
        mContext: BaseActivity,
        customerId: String,
        sessionId: String,
        iPageSize: Int,
        typeFilter: Int,
        timeFilter: Int
    ) {
        // Unfiltered first page: show the cached orders before hitting the network
        if (typeFilter == -1 && timeFilter == -1 && pageNumberLiveData.value == 1 && !OverlayPrefs.getBoolean(
                activity,
                "jiomart_order_status_updated",
                false
            ) && !dbLoaded
        ) {
            // Returns without setting loading; loadOrdersFromDb calls back into loadOrders once
            // the cache is read. A set status-updated preference flag skips this path.
            loadOrdersFromDb(mContext)
            return
        }
        // A call that arrives while a request is pending is dropped, not queued.
        if (loading)
            return

        // Set before the branch, so the offline path also passes through the guard and resets it.
        loading = true
        // The request is only made when networkConnected is set. Otherwise the else branch shows an
        // empty list with the failure status.
        if (AppConfig.networkConnected) {
            val header = JSONObject()
            val params = JSONObject()
            // The pin header, taken from the selected pincode, is added only when a session id is
            // stored.
            if (!AppUtils.isNullOrEmpty(
                    OverlayPrefs.getString(
                        activity,
                        "jiomart_user_session_id",
                        ""
                    )
                )) {
                params.put(
                    "merge_session", AppUtils.decodeBase64(
                        OverlayPrefs.getString(
                            activity,
                            "jiomart_user_session_id",
                            ""
                        )
                    )
                )
                header.put(
                    "pin", OverlayPrefs.getString(
                        activity,
                        "pinCodeSelected",
                        ""
                    )
                )
            }
            // userid and authtoken carry the already-decoded values passed in by loadOrders.
            header.put("userid", "" + customerId)

            header.put("authtoken", sessionId)
            params.put("channel", JioMartCoroutinesUtils.platformName)

            val multipartFormData =
                MultipartBody.Builder().setType(MultipartBody.FORM)
            // The counter goes in as text: after two successful pages, the third call sends
            // pageIndex=3.
            multipartFormData.addFormDataPart(
                "pageIndex",
                "" + pageNumberLiveData.value
            )
            multipartFormData.addFormDataPart("pageSize", "" + iPageSize)
            // The type filter is sent as orderStatusText, and only when it is not -1.
            if (typeFilter != -1)
                multipartFormData.addFormDataPart(
                    "orderStatusText",
                    "" + typeFilter
                )
            if (timeFilter != -1)
                multipartFormData.addFormDataPart("timeFilter", "" + timeFilter)

            val data = ordersLiveData.value?.result?.orderList
            // When orders are already showing and page one is being requested again, the dashboard
            // is told to show its content.
            if(!data.isNullOrEmpty() and (pageNumberLiveData.value == 1)){
            (mContext as DashboardActivity).showContentIfNotHome()
            }

            // The request runs on IO; its result is handled on Main because Compose state is
            // written.
            viewModelScope.launch(Dispatchers.IO) {
                val job = async {
                    JioMartCoroutinesUtils().postData(
                        mContext,
                        null,
                        "api/v1/myorders/getmainorders",
                        null,
                        header,
                        multipartFormData
                    )
                }

                withContext(Dispatchers.Main) {
                    val data = job.await()
                    " data---------" + data.responseEntity
                    // Status and the refresh flag are cleared before the response is checked, so a
                    // pull-to-refresh indicator stops whatever the outcome.
                    statusLiveData.value = ""
                    refreshLiveData.value = false;
                    // Success needs a body string, transport status 0 and a "status" entry that
                    // matches statusSuccess, ignoring case; anything else falls through to the
                    // failure block.
                    if (data.responseDataString != null) {
                        if (data.status == 0) {
                            if (data.responseEntity != null && data.responseEntity!!.containsKey("status") &&
                                JioMartCoroutinesUtils.statusSuccess.equals(
                                    "" + data.responseEntity!!.get(
                                        "status"
                                    ), ignoreCase = true
                                )
                            ) {
                                if (data.responseEntity!!.containsKey("result") && data.responseEntity!!.get(
                                        "result"
                                    ) != null) {

                                        // The parsed page replaces the list when nothing is loaded
                                        // yet or on page one; otherwise the next branch appends to
                                        // it.
                                        if(ordersLiveData.value == null || pageNumberLiveData.value ==1){
                                        //Successful Response arrived
                                        val orders: MainOrders = Gson().fromJson(
                                            data.responseDataString,
                                            MainOrders::class.java
                                        )
                                        ordersLiveData.value = orders

                                        val size = orders.result?.orderList?.size ?: 0

                                        // A first page with no orders raises the empty-state flag.
                                        if(size<=0)
                                            emptyStateLiveData.value = true

                                        // Only the unfiltered first page is cached, matching the
                                        // case in which fetchOrders reads the cache.
                                        if (typeFilter == -1 && timeFilter == -1 && pageNumberLiveData.value == 1)
                                            persistOrders(mContext, orders.result)
                                        }else{
                                            // Next page: append its orders to the loaded list
                                            val orders: MainOrders = Gson().fromJson(
                                                data.responseDataString,
                                                MainOrders::class.java
                                            )
                                            // New orders are added in place to the existing list;
                                            // a page with no orders sets emptyStateLiveData
                                            // instead.
                                            if(orders.result.orderList!=null && orders.result.orderList.size>0)
                                                ordersLiveData.value?.result?.orderList?.addAll(orders.result.orderList)
                                            else
                                                emptyStateLiveData.value = true
                                        }
                                    // The counter advances after both the replace and the append
                                    // branch.
                                    pageNumberLiveData.value = pageNumberLiveData.value?.plus(1)

                                    statusLiveData.value = "" + data.responseEntity!!["status"]
                                    // The labels and CTAs sent beside the result (viewDetailsCta,
                                    // needHelpCta) fill the label map the list reads.
                                    JSONObject(data.responseDataString!!).let { json ->
                                        json.keys().forEach { if (it != "result") ordersDataText[it] = json.get(it).toString() }
                                    }

                                        // The filters come from the current list state and fall
                                        // back to the kept ones when the result has none.
                                        timeFilters = ordersLiveData.value?.result?.timeFilter
                                            ?: timeFilters
                                        statusFilters = ordersLiveData.value?.result?.statusList
                                            ?: statusFilters
                                    refreshOrderCount()
                                    // The guard is reset and the overlay hidden before returning,
                                    // so the failure block below does not run.
                                    loading = false
                                    (mContext as DashboardActivity).hideOverlay()
                                    return@withContext
                                }

                                // successful status without a result: show the empty list
                                ordersLiveData.value = MainOrders(
                                    result = Result(
                                        ArrayList(),
                                        statusFilters,
                                        timeFilters,
                                        0
                                    )
                                )
                                // A success without a result gives an empty list with the kept
                                // filters and a count of 0, so the count text becomes empty.
                                statusLiveData.value = "" + data.responseEntity!!["status"]
                                refreshOrderCount()
                                loading = false
                                (mContext as DashboardActivity).hideOverlay()
                                return@withContext
                            }
                        }
                    }

                    // otherwise show the failure state
                    ordersLiveData.value = MainOrders(
                        result = Result(
                            ArrayList(),
                            statusFilters,
                            timeFilters,
                            0

                        )
                    )
                    // The page counter is left unchanged here, so the next call asks for the same
                    // page again.
                    statusLiveData.value = "failure"
                    refreshOrderCount()
                    loading = false
                    (mContext as DashboardActivity).hideOverlay()


                }
            }
        } else {
            // The offline result uses empty filter lists rather than the kept ones, and it clears
            // the loading guard just like the network path.
            ordersLiveData.value = MainOrders(result = Result(
                ArrayList(),
                ArrayList(),
                ArrayList(),
                0
            ))

            statusLiveData.value = "failure"

            loading = false
        }
    }

}
