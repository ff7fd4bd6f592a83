/*
 * Holds the Compose state of an order detail screen and runs its network calls: loading one
 * order's details, listing replacement variants for an item, and sending cancel, return or
 * exchange requests. Each request is built the same way: session, customer and pin code values are
 * read from OverlayPrefs into a headers object, and a form or JSON body is posted through
 * JioMartCoroutinesUtils on Dispatchers.IO. The result is then handed to a handler on
 * Dispatchers.Main. init must run before the other calls, since they read the activity and
 * fragment it stores. Results reach the screen through the mutableStateOf fields it observes,
 * while ordersDataText supplies CTA and toast texts.
 */
package com.mivazo.myOrders.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.deserializers.ItemLevelRefundTextDeserializer
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.orderDetailBeans.ItemDetail
import com.mivazo.myOrders.orderDetailBeans.ItemLevelRefundText
import com.mivazo.myOrders.orderDetailBeans.OrderDetail
import com.mivazo.myOrders.replacementBeans.ReplacementVarientsList
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class MyOrderDetailViewModel : ViewModel() {

    /**
     * Written by setCommonBean and read back by commonBeanOf; no other code in this class uses it.
     */
    private var commonBean: CommonBean? = null
    /**
     * Only init assigns it. getReplacementProducts dereferences it with !!, and handleCta casts
     * it, so both fail if init has not run.
     */
    var activity: BaseActivity? = null
        private set
    /**
     * Fragment that reloadOrderDetails calls back into; it stays null until init.
     */
    private var myOrderDetail: MyOrderDetail? = null
    /**
     * cancelOrder reads it with !!, so setOrder must be called with a non-null order before any
     * cancel, return or exchange.
     */
    private var order: Order? = null
    /**
     * Item that the replacement and partial requests describe: its skuCode, mrp, groupId, seqId
     * and verticalType go into the bodies. The JSON path of cancelOrder requires it to be
     * non-null.
     */
    var itemDetail: ItemDetail? = null
    val intState = mutableStateOf(-1)
    /**
     * Sent under the key exhanged_sku in a partial request's article, and only when orderFor is E.
     */
    val exchangedSku = mutableStateOf("")

    /**
     * getOrderDetails sets it to failure when there is no network.
     */
    val statusMessage = mutableStateOf("")
    /**
     * Free text sent as customermsg on both cancelOrder paths.
     */
    val customerMessage = mutableStateOf("")
    val isCancelInProgress = mutableStateOf(false)
    val isReturnEnabled = mutableStateOf(false)
    val isExchangeEnabled = mutableStateOf(false)
    val isCancelLoading = mutableStateOf(false)
    val isExchangeLoading = mutableStateOf(false)
    val isCancelOptionShown = mutableStateOf(false)
    val isReturnLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)

    /**
     * Null while no details are held, because getOrderDetails clears it before each request.
     * getReplacementList and cancelOrder read the shipping pin code and store number from it.
     */
    val orderDetailState = mutableStateOf<OrderDetail?>(null)
    /**
     * Cleared at the start of getReplacementList and filled by handleReplacementResponse from the
     * parsed body.
     */
    val replacementVariants = mutableStateOf<ReplacementVarientsList?>(null)
    val itemDetailState = mutableStateOf<ItemDetail?>(null)

    val isCancelable = mutableStateOf(false)
    val isReturnable = mutableStateOf(false)
    val isExchangeable = mutableStateOf(false)
    /**
     * handleReplacementResponse flips this value each time a non-empty variant list arrives; it
     * does not set it to a fixed value.
     */
    val isReplaceable = mutableStateOf(false)
    val isCodVisible = mutableStateOf(false)
    val isDeliverable = mutableStateOf(false)
    val isCtaClicked = mutableStateOf(false)
    /**
     * handleReplacementResponse sets it to true for every response it receives, before checking
     * success.
     */
    val isPrimaryVisible = mutableStateOf(false)
    val isSecondaryVisible = mutableStateOf(false)
    val isTertiaryVisible = mutableStateOf(false)
    val isQuaternaryVisible = mutableStateOf(false)

    /**
     * Private; the screen reaches it through getReturnFlow. cancelOrder sets it to false when
     * offline.
     */
    private val isReturnFlow = mutableStateOf(false)
    val isExchangeFlow = mutableStateOf(false)
    /**
     * Its second space-separated word is sent as the quantity. For example, "Qty 2" gives qty "2",
     * and text with no space gives an empty qty.
     */
    val messageText = mutableStateOf("")
    val titleText = mutableStateOf("Select")
    val descriptionText = mutableStateOf("")
    val quantityState = mutableStateOf( -1)
    val ratingValue = mutableStateOf(1f)
    /**
     * Text keys and their values. openWebOrderHistory looks up webOrderHistoryCTA here, and
     * cancelOrder reads toast keys such as orderCancelToastTitle together with their ID keys.
     */
    val ordersDataText = HashMap<String, String>()
    /**
     * handleReplacementResponse sets it to false; busyValue reads it.
     */
    val isBusy = mutableStateOf(false)
    /**
     * cancelOrder sets it to true before anything else and resets it to false only in its offline
     * branch.
     */
    val isCancelDone = mutableStateOf(false)
    val isReturnDone = mutableStateOf(false)
    /**
     * Exposed through getReturnFlag; cancelOrder sets it to true when offline.
     */
    private val isReplaceLoading = mutableStateOf(false)
    /**
     * Exposed through getRefundFlag; cancelOrder sets it to true when offline.
     */
    private val isReplaceDone = mutableStateOf(false)
    val isRefundDone = mutableStateOf(false)
    val isDownloadable = mutableStateOf(false)
    val showLoader = mutableStateOf(false)
    var orderDetailsJson: JSONObject? = null

    // State shared by the cancel, return and exchange sheets; one sheet shows at a time.
    val selectedReasonIndex = mutableStateOf(-1)
    val isOtherReasonSelected = mutableStateOf(false)
    val resetReasonSelection = mutableStateOf(false)
    val isQtyDropDownExpanded = mutableStateOf(false)
    val isFullCancellation = mutableStateOf(false)
    val actionType = mutableStateOf("")

    ///===========================================================================================///
    /// SETTERS, APIS , FUNCTIONS
    ///===========================================================================================///

    fun init(mActivity: BaseActivity, myOrderDetail: MyOrderDetail) {
        // Must run before any request. activity is the context for the OverlayPrefs reads, the !!
        // in getReplacementProducts and the cast in handleCta.
        activity = mActivity
        this.myOrderDetail = myOrderDetail
        if (ordersDataText.isNullOrEmpty()) {
            ordersDataText.clear()
        }
    }

    fun openWebOrderHistory() {
        // Nothing happens if ordersDataText has no entry for this key.
        val cta = Utility.findCommonBean(ordersDataText, "webOrderHistoryCTA")
        cta?.let { handleCta(it) }
    }

    /**
     * activity must be a DashboardActivity. The cast throws for any other activity, and also
     * before init, because activity is null then.
     */
    fun handleCta(cta: CommonBean) {
        (activity as DashboardActivity).dashboardViewModel.navigateTo(cta)
    }

    fun getOrder(): Order? {
        return order
    }

    fun setOrder(order: Order?) {
        this.order = order
    }
    fun setCommonBean(commonBean: CommonBean) {
        this.commonBean = commonBean
    }

    fun commonBeanOf(): CommonBean? = commonBean

    /**
     * Loads the shown order again, after its state changed at the server.
     */
    fun reloadOrderDetails() {
        // Does nothing before init, since myOrderDetail is null until then.
        myOrderDetail?.loadOrderFromArguments()
    }

    fun getReturnFlow(): MutableState<Boolean> {
        return isReturnFlow
    }

    /**
     * Returns the isReplaceLoading state, not isReturnFlow.
     */
    fun getReturnFlag(): MutableState<Boolean> {
        return isReplaceLoading
    }

    /**
     * Returns the isReplaceDone state.
     */
    fun getRefundFlag(): MutableState<Boolean> {
        return isReplaceDone
    }

    fun downloadableValue(): Boolean {
        return isDownloadable.value
    }

    fun busyValue(): Boolean {
        return isBusy.value
    }

    fun returnDoneValue(): Boolean {
        return isReturnDone.value
    }

    fun isCancelDoneNow(): Boolean {
        return isCancelDone.value
    }

    /**
     * Builds the request for one order and fetches it off the main thread. baseActivity must be
     * non-null, because fetchOrderDetails dereferences it with !!; the prefs, however, are read
     * through the stored activity. When offline, no request is sent.
     */
    fun getOrderDetails(baseActivity: BaseActivity?, order: Order) {
        // Cleared before each request, so a previous order's details do not stay in place.
        orderDetailState.value = null
        if (AppConfig.networkConnected) {
            val sessionID = OverlayPrefs.getString(
                activity,
                "jiomart_user_session_id",
                ""
            )
            val customerID = OverlayPrefs.getString(
                activity,
                "jiomart_customer_id",
                ""
            )

            val headers = JSONObject()
            val jsonObject = JSONObject()
            // The pin header is added only when the session id is non-empty. userid and authtoken
            // are added every time, from the Base64-decoded pref values.
            if (!AppUtils.isNullOrEmpty(sessionID)) {
                jsonObject.put("merge_session", AppUtils.decodeBase64(sessionID))
                headers.put(
                    "pin", OverlayPrefs.getString(
                        activity,
                        "pinCodeSelected",
                        ""
                    )
                )
            }
            headers.put("userid", "" + AppUtils.decodeBase64(customerID))
            headers.put("authtoken", AppUtils.decodeBase64(sessionID))
            // Among the requests in this class, only this one sends verticalCode.
            headers.put("verticalCode", order.verticalCode)
            jsonObject.put("channel", JioMartCoroutinesUtils.platformName)

            // Form fields: orderId, channel taken from order.from, shipmentId, and shipmentType
            // taken from order.source.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("orderId", order.orderId)
                .addFormDataPart("channel", order.from)
                .addFormDataPart("shipmentId", order.shipmentId)
                .addFormDataPart("shipmentType", order.source)
            AppLogger.logDebug(
                "getOrderDetails",
                "getOrderDetails--orderId--${order.orderId}--channel--${order.from}--shipmentId--${order.shipmentId}--shipmentType--${order.source}"
            )
            // viewModelScope cancels this fetch when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                fetchOrderDetails(baseActivity, headers, requestBody) // fetches order details
            }
        } else {
            statusMessage.value = "failure"
        }
    }

    /**
     * Asks the server for replacement variants of itemDetail at the order's pin code and store. An
     * exception while building the request, such as the !! below on a detail without pin code or
     * store number, is logged by the catch and no request is sent. When offline, the call only
     * clears replacementVariants.
     */
    fun getReplacementList() {
        try {
            replacementVariants.value = null
            if (AppConfig.networkConnected) {
                val sessionID = OverlayPrefs.getString(
                    activity,
                    "jiomart_user_session_id",
                    ""
                )
                val customerID = OverlayPrefs.getString(
                    activity,
                    "jiomart_customer_id",
                    ""
                )
                val headers = JSONObject()
                val jsonObject = JSONObject()
                if (!AppUtils.isNullOrEmpty(sessionID)) {
                    jsonObject.put("merge_session", AppUtils.decodeBase64(sessionID))
                    headers.put(
                        "pin", OverlayPrefs.getString(
                            activity,
                            "pinCodeSelected",
                            ""
                        )
                    )
                }
                headers.put("userid", "" + AppUtils.decodeBase64(customerID))
                headers.put("authtoken", AppUtils.decodeBase64(sessionID))
                jsonObject.put("channel", JioMartCoroutinesUtils.platformName)
                // Same rule as in cancelOrder: messageText "Qty 3" gives "3".
                val quantity = if (messageText.value.isNotEmpty() && messageText.value.contains(" ") && messageText.value.split(
                        " "
                    ).size > 1
                ) messageText.value.split(" ")[1] else ""
                // Both values require orderDetailState to hold a loaded order; otherwise the !!
                // throws into the catch below.
                val pinCode = orderDetailState.value?.result?.orderDetails?.shippingAddress?.pinCode!!
                val storeNo = orderDetailState.value?.result?.orderDetails?.storeNo!!
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("productCode", "" + itemDetail?.skuCode)
                    .addFormDataPart("pinCode", pinCode)
                    .addFormDataPart("price", "" + itemDetail?.mrp)
                    .addFormDataPart("qty", quantity)
                    .addFormDataPart("storeNo", storeNo)

                // The post runs in async on IO; the Main switch then passes the Deferred to
                // handleReplacementResponse, which awaits it and writes state on the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    val wrapper = async { getReplacementProducts(headers, requestBody) }
                    withContext(Dispatchers.Main) {
                        handleReplacementResponse(wrapper)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Sends a cancel (C), return (R) or exchange (E) request for order and prepares the toast
     * title and message passed to the result handler. isMultiPart chooses between a form request,
     * which does not send orderFor, and a JSON request that names a single item of the shipment.
     */
    fun cancelOrder(reason: Int, isMultiPart: Boolean, orderFor: String) {
        ///=== C -> cancel, R -> return, E -> exchange
        isCancelDone.value = true
        // These defaults remain when orderFor is not C, E or R.
        var title = activity?.resources?.getString(R.string.cancel_toast_title)
        var message = activity?.resources?.getString(R.string.cancel_toast_msg)

        // A server text is used only when its key has a non-empty value and the matching ID key
        // also exists. For example, orderFor R with no orderReturnToastTitle key falls back to
        // R.string.return_toast_title.
        when(orderFor) {
            "C" -> {
                title = if (ordersDataText.containsKey("orderCancelToastTitle") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderCancelToastTitle"]) && ordersDataText.containsKey("orderCancelToastTitleID")) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderCancelToastTitle"],
                        ordersDataText["orderCancelToastTitleID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.cancel_toast_title)
                }
                message = if (ordersDataText.containsKey("orderCancelToastDesc") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderCancelToastDesc"]) && ordersDataText.containsKey("orderCancelToastDescID")) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderCancelToastDesc"],
                        ordersDataText["orderCancelToastDescID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.cancel_toast_msg)
                }
            }
            "E" -> {
                title = if (ordersDataText.containsKey("orderExchangeToastTitle") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderExchangeToastTitle"]) && ordersDataText.containsKey(
                        "orderExchangeToastTitleID"
                    )
                ) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderExchangeToastTitle"],
                        ordersDataText["orderExchangeToastTitleID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.exchange_toast_title)
                }
                message = if (ordersDataText.containsKey("orderExchangeToastDesc") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderExchangeToastDesc"]) && ordersDataText.containsKey(
                        "orderExchangeToastDescID"
                    )
                ) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderExchangeToastDesc"],
                        ordersDataText["orderExchangeToastDescID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.exchange_toast_msg)
                }
            }
            "R" -> {
                title = if (ordersDataText.containsKey("orderReturnToastTitle") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderReturnToastTitle"]) && ordersDataText.containsKey(
                        "orderReturnToastTitleID"
                    )
                ) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderReturnToastTitle"],
                        ordersDataText["orderReturnToastTitleID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.return_toast_title)
                }
                message = if (ordersDataText.containsKey("orderReturnToastDesc") && !AppUtils.isNullOrEmpty("" + ordersDataText["orderReturnToastDesc"]) && ordersDataText.containsKey(
                        "orderReturnToastDescID"
                    )
                ) {
                    LanguageUtility.translateTextOrEmpty(
                        activity,
                        ordersDataText["orderReturnToastDesc"],
                        ordersDataText["orderReturnToastDescID"] ?: ""
                    )
                } else {
                    activity?.resources?.getString(R.string.return_toast_msg)
                }
            }
        }

        if (AppConfig.networkConnected) {
            val sessionID = OverlayPrefs.getString(
                activity,
                "jiomart_user_session_id",
                ""
            )
            val customerID = OverlayPrefs.getString(
                activity,
                "jiomart_customer_id",
                ""
            )
            val headers = JSONObject()
            val jsonObject = JSONObject()
            if (!AppUtils.isNullOrEmpty(sessionID)) {
                jsonObject.put("merge_session", AppUtils.decodeBase64(sessionID))
                headers.put(
                    "pin", OverlayPrefs.getString(
                        activity,
                        "pinCodeSelected",
                        ""
                    )
                )
            }
            headers.put("userid", "" + AppUtils.decodeBase64(customerID))
            headers.put("authtoken", AppUtils.decodeBase64(sessionID))
            jsonObject.put("channel", JioMartCoroutinesUtils.platformName)
            // Form path: orderId, reason, shipmentId, customermsg and channel; no item or quantity
            // is sent.
            if (isMultiPart) {
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("orderId", order!!.orderId)
                    .addFormDataPart("reason", reason.toString())
                    .addFormDataPart("shipmentId", order!!.shipmentId)
                    .addFormDataPart("customermsg", customerMessage.value)
                    .addFormDataPart("channel", order!!.from)
                AppLogger.logDebug("customermsg", "customermsg--${customerMessage.value}")
                // Runs in a standalone scope, so unlike the viewModelScope launches this request
                // is not cancelled when the ViewModel is cleared.
                CoroutineScope(Dispatchers.IO).launch {
                    val wrapper = async { postCancelOrderRequest(headers, requestBody) }
                    withContext(Dispatchers.Main) {
                        handleCancelOrderResult(wrapper, message ?: "", title ?: "")
                    }
                }
            } else {
                // JSON path body shape: orderId, reason, customermsg, orderFor, pinCode, price,
                // shipmentType, verticalType, storeNo, and shipmentId as [{"id": shipmentId,
                // "articles": [{"sku", "groupId", "seqId", "quantity"}]}].
                val mainObject = JSONObject()
                mainObject.put("orderId", order!!.orderId)
                mainObject.put("reason", reason.toString())
                mainObject.put("customermsg", customerMessage.value)
                mainObject.put("orderFor", orderFor)

                val pinCode = orderDetailState.value?.result?.orderDetails?.shippingAddress?.pinCode
                // org.json drops a key whose value is null, so a missing pin code or mrp leaves
                // pinCode or price out of the body.
                mainObject.put("pinCode", pinCode)
                mainObject.put("price", itemDetail?.mrp)
                mainObject.put("shipmentType", order!!.source)
                // itemDetail must be set and orderDetailState must carry a storeNo. Otherwise
                // these !! throw out of cancelOrder on the calling thread.
                mainObject.put("verticalType", itemDetail!!.verticalType)
                val storeNo = orderDetailState.value?.result?.orderDetails?.storeNo!!
                mainObject.put("storeNo", storeNo)
                AppLogger.logDebug("customermsg1", "customermsg1--${customerMessage.value}")
                val itemArray = JSONArray()
                val itemObject = JSONObject()
                itemObject.put("id", order?.shipmentId)
                val articlesArray = JSONArray()
                val articleObject = JSONObject()
                articleObject.put("sku", itemDetail?.skuCode)
                if (!AppUtils.isNullOrEmpty(orderFor) && orderFor == "E") {
                    articleObject.put("exhanged_sku", exchangedSku.value)
                }
                articleObject.put("groupId", itemDetail?.groupId)
                articleObject.put("seqId", itemDetail?.seqId)
                // Quantity is the second space-separated word of messageText; for example, "Qty 2"
                // gives "2".
                val quantity = if (messageText.value.isNotEmpty() && messageText.value.contains(" ") && messageText.value.split(
                        " "
                    ).size > 1
                ) messageText.value.split(" ")[1] else ""
                articleObject.put("quantity", quantity)
                articlesArray.put(articleObject)
                itemObject.put("articles", articlesArray)
                itemArray.put(itemObject)
                // The top-level shipmentId key holds the item array, while each item's id holds
                // the order's shipmentId.
                mainObject.put("shipmentId", itemArray)
                AppLogger.logDebug("mainObject", "mainObject----$mainObject")
                CoroutineScope(Dispatchers.IO).launch {
                    val wrapper =
                        async {
                            postPartialCancelRequest(
                                mainObject,
                                headers
                            )
                        }
                    withContext(Dispatchers.Main) {
                        handlePartialCancelResult(wrapper, message ?: "", title ?: "")

                    }
                }
            }
        } else {
            // No request went out, so isCancelDone goes back to false, the other flags are set,
            // and a retry snackbar is shown.
            isCancelLoading.value = true
            isReturnFlow.value = false
            isReplaceLoading.value = true
            isReplaceDone.value = true
            isCancelDone.value = false
            isExchangeLoading.value = true
            AppUtils.showSnackbarWithAction(
                activity,
                "Something went wrong.", false,
                "Try again!"
            )
        }
    }


    /**
     * coroutineScope keeps this function running until the async post and the Main handler have
     * both finished. The post uses the IO dispatcher inherited from the caller.
     */
    private suspend fun fetchOrderDetails(
        mContext: BaseActivity?,
        headers: JSONObject,
        form: MultipartBody.Builder
    ) {
        coroutineScope {
            // mContext is dereferenced with !!, so a null baseActivity passed to getOrderDetails
            // fails here, inside the coroutine.
            val deferred = async {
                JioMartCoroutinesUtils().postData(
                    mContext!!,
                    null,
                    "api/v1/myorders/getorderdetails",
                    null,
                    headers,
                    form
                )
            }
            withContext(Dispatchers.Main) {
                handleOrderDetailsResponse(deferred)
            }
        }
    }

    private suspend fun getReplacementProducts(
        headers: JSONObject,
        form: MultipartBody.Builder
    ): CoroutinesResponse {
        // activity must have been set by init, or the !! throws inside the IO coroutine.
        return JioMartCoroutinesUtils().postData(
            activity!!,
            null,
            "api/v1/myorders/replacementproducts",
            null,
            headers,
            form
        )
    }

    /**
     * Awaits the replacement call on the main thread. isPrimaryVisible and isBusy change for any
     * response that arrives, successful or not. Variants are parsed only from a successful
     * response.
     */
    private suspend fun handleReplacementResponse(deferred: Deferred<CoroutinesResponse>) {
        val response = deferred.await()
        try {
            isPrimaryVisible.value = true
            isBusy.value = false
            " data---------" + response.responseEntity
            // Counts as success only when responseDataString is non-null, status is 0, and the
            // entity has a status equal to statusSuccess ignoring case as well as a result key.
            if (response.responseDataString != null && response.status == 0 && response.responseEntity != null &&
                response.responseEntity!!.containsKey("status") && JioMartCoroutinesUtils.statusSuccess.equals(
                    "${response.responseEntity!!["status"]}",
                    true
                ) &&
                response.responseEntity!!.containsKey("result")
            ) {
                try {
                    // The custom deserializer handles every ItemLevelRefundText value found in the
                    // parsed body.
                    val gson = GsonBuilder().apply {
                        registerTypeAdapter(ItemLevelRefundText::class.java, ItemLevelRefundTextDeserializer())
                    }.create()
                    replacementVariants.value = gson.fromJson<ReplacementVarientsList>(
                        response.responseDataString,
                        ReplacementVarientsList::class.java
                    )
                    // A list with at least one variant flips isReplaceable: false becomes true on
                    // the first such response, and a second such response turns it back to false.
                    if (replacementVariants.value != null && replacementVariants.value?.result != null
                        && replacementVariants.value?.result?.varientsList !=null
                        && replacementVariants.value?.result?.varientsList?.size!! > 0) {
                        isReplaceable.value = !isReplaceable.value
                    }
                } catch (e: Exception) {
                    // a response that cannot be parsed is ignored
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
