/*
 * Loads a paged list of refunds and single refund details for a dashboard screen, and exposes the
 * results as Compose state. An unfiltered first-page load first shows the header cached in the
 * local database, then always requests the same page from the API, whose answer replaces the
 * cached one. Later pages are appended to the in-memory header, and each success advances
 * pageIndex. The loading states hold -2 before any request, 0 while one is running, 1 after
 * success and -1 after failure; a value of 0 also blocks a second request of the same kind.
 */
package com.mivazo.myOrders.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.AppDatabase
import com.mivazo.myOrders.beans.RefundDetailsResponse
import com.mivazo.myOrders.beans.RefundHeaderResponse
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

class RefundsViewModel : ViewModel() {

    var headerResponse: RefundHeaderResponse? = null
    var refundDetail: RefundDetailsResponse? = null

    /**
     * Empty while the total is zero or unknown; otherwise the total with a singular or plural
     * word, set only by updateRefundCountText.
     */
    val refundCountText = mutableStateOf("")
    val loadingState = mutableStateOf(-2)
    val detailsCache = HashMap<String, RefundDetailsResponse>()
    val detailLoadingState = mutableStateOf(-2)
    /**
     * One-based index of the next page to request. It is incremented after each successful list
     * response, so it is one past the last page loaded.
     */
    val pageIndex = mutableStateOf(1)
    /**
     * -1 means no time filter: the value is then left out of the request, and only then may the
     * first page use and update the database cache.
     */
    var timeFilter = -1
    var filterParams: HashMap<String, String> = HashMap()
        private set
    private var dbLoaded = false
    private val pageSize = 10

    companion object

    // region Load Refund List
    
    fun loadRefunds(mActivity: DashboardActivity) {
        if (pageIndex.value == 1 && timeFilter == -1) {
            loadRefundsFromDb(mActivity)
        } else {
            fetchRefundsFromApi(mActivity)
        }
    }

    private fun loadRefundsFromDb(mActivity: DashboardActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = async { AppDatabase.getInstance(mActivity).ordersAndRefundsDao().getRefundHeader() }
            withContext(Dispatchers.Main) {
                val loaded = response.await()
                // A header already held in memory is never replaced by the cached copy, so a list
                // the user has already seen is not reset by an older database row.
                if (loaded != null && headerResponse == null) {
                    headerResponse = loaded
                    loadingState.value = 1
                    updateRefundCountText()
                }
                // Setting this flag makes the next fetch pass its gate even when the cached list
                // already looks complete, so the cached first page is always refreshed from the
                // network.
                dbLoaded = true
                fetchRefundsFromApi(mActivity)
            }
        }
    }

    private fun fetchRefundsFromApi(mActivity: DashboardActivity) {
        if (loadingState.value == 0) return
        // A request runs if the cache was just shown, nothing is loaded, the list is empty, or
        // fewer items are held than totalCount. For example, 10 of 25 refunds fetches the next
        // page, while 20 of 20 with dbLoaded false returns without a call, which ends paging.
        if (dbLoaded || headerResponse == null || headerResponse?.refundList.isNullOrEmpty() || (headerResponse?.refundList?.size
                ?: 0) < (headerResponse?.totalCount ?: 0)
        ) {
            loadingState.value = 0
            // A non-empty list on page 1 can only be the cached copy, so the content is shown
            // while the network request runs.
            if (pageIndex.value == 1 && !headerResponse?.refundList.isNullOrEmpty()) {
                mActivity.showContentIfNotHome()
            }

            val authParams = buildAuthParams(mActivity)
            val mActivityParams = JSONObject().put("channel", JioMartCoroutinesUtils.platformName)
            // Page size is fixed at 10, and the page number is read here, before the request, so a
            // change made during the request does not affect it.
            val mPaginationMultiPart = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("pageIndex", pageIndex.value.toString())
                .addFormDataPart("pageSize", pageSize.toString())
            if (timeFilter != -1) {
                mPaginationMultiPart.addFormDataPart("timeFilter", timeFilter.toString())
            }

            viewModelScope.launch(Dispatchers.IO) {
                val response = async {
                    JioMartCoroutinesUtils().postData(
                        mActivity, null, "api/v1/myorders/refundheader", mActivityParams,
                        authParams, mPaginationMultiPart
                    )
                }
                withContext(Dispatchers.Main) {
                    val mAsyncTaskResponseBean = response.await()
                    try {
                        if (mAsyncTaskResponseBean.responseDataString != null) {
                            if (mAsyncTaskResponseBean.status == 0 && mAsyncTaskResponseBean.responseEntity != null) {
                                // Every check below must pass for a success. Any missing body,
                                // non-zero status, missing result or non-success status sets the
                                // state to -1 and leaves the current list and page index
                                // unchanged.
                                if (mAsyncTaskResponseBean.responseEntity!!.containsKey("result")) {
                                    if (mAsyncTaskResponseBean.responseEntity!!.containsKey("status") &&
                                        JioMartCoroutinesUtils.statusSuccess.equals(
                                            mAsyncTaskResponseBean.responseEntity!!["status"].toString(),
                                            ignoreCase = true
                                        )
                                    ) {
                                        // The result is turned back into a JSON tree before Gson
                                        // maps it onto the bean, because the response entity holds
                                        // it as a generic map value.
                                        val map = Gson().toJsonTree(
                                            mAsyncTaskResponseBean.responseEntity!!["result"]
                                        ).asJsonObject
                                        val refundHeaderResponse =
                                            Gson().fromJson(map, RefundHeaderResponse::class.java)

                                        // The first page replaces the whole header, including a
                                        // cached one. Later pages only add their refund items, so
                                        // totalCount stays as the first page reported it.
                                        if (pageIndex.value == 1 || headerResponse == null) {
                                            headerResponse = refundHeaderResponse
                                        } else {
                                            if (!refundHeaderResponse.refundList.isNullOrEmpty()) {
                                                headerResponse?.refundList?.addAll(
                                                    refundHeaderResponse.refundList!!
                                                )
                                            }
                                        }
                                        if (headerResponse != null) {
                                            updateRefundCountText()
                                            // Only an unfiltered first page is written to the
                                            // database, which keeps the cache equal to what the
                                            // DB-first path expects to show.
                                            if (timeFilter == -1 && pageIndex.value == 1) {
                                                updateRefundInDb(mActivity, refundHeaderResponse)
                                            }
                                        }
                                        pageIndex.value += 1
                                        loadingState.value = 1
                                        // Cleared so the gate above again relies on the list size
                                        // and totalCount for later pages.
                                        dbLoaded = false
                                    } else {
                                        loadingState.value = -1
                                    }
                                } else {
                                    loadingState.value = -1
                                }
                            } else {
                                loadingState.value = -1
                            }
                        } else {
                            loadingState.value = -1
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                        loadingState.value = -1
                    }
                    // Runs after success, failure and a caught exception alike, so the overlay
                    // does not stay on screen after any outcome.
                    mActivity.hideOverlay()
                }
            }
        }
    }

    private fun updateRefundCountText() {
        val count = headerResponse?.totalCount ?: 0
        // For example, 0 gives an empty string, 1 gives "1 Refund" and 3 gives "3 Refunds".
        refundCountText.value = if (count > 0) {
            "$count" + if (count > 1) " Refunds" else " Refund"
        } else ""
    }

    private fun updateRefundInDb(mActivity: DashboardActivity, refundHeaderResponse: RefundHeaderResponse) {
        // This uses its own scope instead of viewModelScope, so the save is not cancelled when the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance(mActivity).ordersAndRefundsDao().saveRefundHeader(refundHeaderResponse)
        }
    }
    // endregion

    // region Load Refund Detail

    fun fetchRefundDetail(mActivity: DashboardActivity, orderId: String) {
        // Ignores the call while a detail request is running, even when it is for a different
        // order.
        if (detailLoadingState.value == 0) return
        val authParams = buildAuthParams(mActivity)
        val mActivityParams = JSONObject()
        mActivityParams.put("channel", JioMartCoroutinesUtils.platformName)
        mActivityParams.put("orderId", orderId)
        detailLoadingState.value = 0

        viewModelScope.launch(Dispatchers.IO) {
            val response = async {
                JioMartCoroutinesUtils().getDataAsync(
                    mActivity, "api/v1/myorders/refunddetails", "", mActivityParams,
                    authParams
                )
            }
            withContext(Dispatchers.Main) {
                val mAsyncTaskResponseBean = response.await()
                try {
                    if (mAsyncTaskResponseBean.responseDataString != null) {
                        if (mAsyncTaskResponseBean.status == 0 && mAsyncTaskResponseBean.responseEntity != null) {
                            if (mAsyncTaskResponseBean.responseEntity!!.containsKey("result")) {
                                if (mAsyncTaskResponseBean.responseEntity!!.containsKey("status") &&
                                    JioMartCoroutinesUtils.statusSuccess.equals(
                                        mAsyncTaskResponseBean.responseEntity!!["status"].toString(),
                                        ignoreCase = true
                                    )
                                ) {
                                    val map = Gson().toJsonTree(
                                        mAsyncTaskResponseBean.responseEntity!!["result"]
                                    ).asJsonObject
                                    refundDetail = Gson().fromJson(
                                        map, RefundDetailsResponse::class.java
                                    )
                                    // Each successful response is stored under its order id, and a
                                    // later fetch for the same id replaces the entry. A failed
                                    // fetch leaves both the cache and refundDetail as they were.
                                    detailsCache[orderId] = refundDetail!!
                                    detailLoadingState.value = 1
                                } else {
                                    detailLoadingState.value = -1
                                }
                            } else {
                                detailLoadingState.value = -1
                            }
                        } else {
                            detailLoadingState.value = -1
                        }
                    } else {
                        detailLoadingState.value = -1
                    }
                } catch (e: Exception) {
                    detailLoadingState.value = -1
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    // endregion

    private fun buildAuthParams(mActivity: DashboardActivity): JSONObject {
        // Both stored values are Base64-decoded before use and are read again on every request, so
        // changes to the stored session apply to the next call.
        val customer_id = AppUtils.decodeBase64(
            OverlayPrefs.getString(mActivity, "jiomart_customer_id", "")
        )
        val session_id = AppUtils.decodeBase64(
            OverlayPrefs.getString(mActivity, "jiomart_user_session_id", "")
        )
        return JSONObject().apply {
            put("userid", customer_id)
            put("authtoken", session_id)
        }
    }
}
