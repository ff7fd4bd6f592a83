/*
 * Draws the order-detail screen and runs its bottom-sheet panels through one shared object that
 * holds the activity, the view model and the MyOrderDetail passed to OrderDetailScreen. Each
 * composition of OrderDetailScreen stores those three. The helpers that need them read them back
 * from the object, including the top-level onRefundIconClick and onInvoiceData lambdas, so none of
 * these can run before the screen has been composed once. The view model's status string chooses
 * between loader, body and error view, and the order details are read fresh from its state on
 * every access. startCancelJourney and setupItemActionsFrom both go through prepareSheet, which
 * clears every panel flag, and then set the one flag that SheetContent turns into a panel.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.BorderStroke
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.orderDetailBeans.ItemDetail
import com.mivazo.myOrders.orderDetailBeans.OrderDetails
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.PdfDownloadUtility
import com.mivazo.utilities.Utility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the refund detail of the shown order (the "Refunds due" row of the detail box).
 */
internal val onRefundIconClick: (MyOrderDetail) -> Unit = { myOrderDetail ->
    myOrderDetail.openRefundDetails(Refund(0, MyOrderDetailsComponents.getOrderDetails()?.orderId ?: ""))
}

/**
 * Enqueues the invoice download of the shown order with the system download manager.
 */
internal val onInvoiceData: () -> Unit = {
    val details = MyOrderDetailsComponents.getOrderDetails()
    if (details != null) {
        // Uses invoiceUrl when it is set and falls back to invData otherwise, and names the file
        // from the order id, so order 123 gives "Invoice_123"; with no order details loaded,
        // nothing is downloaded.
        PdfDownloadUtility.getOrCreate(MyOrderDetailsComponents.mActivity).downloadFile(
            if (AppUtils.isNullOrEmpty(details.invoiceUrl)) details.invData else details.invoiceUrl,
            "Invoice_" + details.orderId,
            true
        )
    }
}

/**
 * The order-detail screen: status, tracking, the detail box, items with their actions, the
 * address, the order CTAs, and the bottom sheet that holds the cancel, return, exchange and
 * return-or-exchange choice panels.
 */
@OptIn(ExperimentalMaterialApi::class)
object MyOrderDetailsComponents {

    /**
     * Set on every composition of OrderDetailScreen; reading it earlier throws
     * UninitializedPropertyAccessException, which is why the helpers below depend on the screen
     * having been shown.
     */
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    /**
     * Set in OrderDetailScreen as well; onInvoiceData and the item and CTA openers use it to reach
     * the download utility and navigation.
     */
    lateinit var mActivity: DashboardActivity
    /**
     * The MyOrderDetail given as openRefundCallback, handed on to the detail box and to every
     * sheet panel.
     */
    private lateinit var myOrderDetail: MyOrderDetail

    /**
     * Not cached: each read walks the current state, so it is null while loading or when the
     * result carries no order details.
     */
    val orderDetails: OrderDetails?
        get() = myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails

    /**
     * The JvmName keeps this function from clashing with the JVM getter that the public property
     * already generates.
     */
    @JvmName("currentMyOrderDetailViewModel") fun getMyOrderDetailViewModel(): MyOrderDetailViewModel = myOrderDetailViewModel

    @ExperimentalPagerApi
    @Composable
    fun OrderDetailScreen(
        dashboardActivity: DashboardActivity,
        viewModel: MyOrderDetailViewModel,
        lazyListState: LazyListState,
        bottomSheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        filterCallback: OrdersAndRefundsFilterCallback,
        openRefundCallback: MyOrderDetail
    ) {
        // These assignments run on every recomposition, so the object always reflects the most
        // recently composed screen.
        mActivity = dashboardActivity
        myOrderDetailViewModel = viewModel
        myOrderDetail = openRefundCallback
        // An empty status means still loading, "success" (any case) means loaded, and anything
        // else counts as an error.
        val status = viewModel.statusMessage.value
        // The order loaded again (after a cancel, return or exchange went through) closes the sheet.
        LaunchedEffect(viewModel.orderDetailState.value) {
            // Keyed on the state value, so the effect runs on first composition and again each
            // time a new order state arrives; show() is never called here.
            bottomSheetState.hide()
        }
        // The 1dp box gives the sheet some content even when SheetContent draws nothing, which
        // happens while loading and when no panel flag is set.
        ModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetContent = {
                Box(modifier = Modifier.fillMaxWidth().height(1.dp))
                SheetContent(status, scope, bottomSheetState, lazyListState)
            }
        ) {
            // The bottom bar only asks for CTAs once the status is success; ordersStatusCtasFrom
            // may still draw nothing if neither CTA was sent.
            Scaffold(
                bottomBar = {
                    if (status.equals(JioMartCoroutinesUtils.statusSuccess, true)) {
                        ordersStatusCtasFrom(scope, bottomSheetState)
                    }
                }
            ) { padding ->
                Box(modifier = Modifier.padding(padding).fillMaxSize().background(colorResource(R.color.order_bg_color))) {
                    // A success status with null order details falls through to the error view,
                    // not the loader.
                    when {
                        AppUtils.isNullOrEmpty(status) -> CommonComponents.FullScreenLoader()
                        status.equals(JioMartCoroutinesUtils.statusSuccess, true) && orderDetails != null ->
                            OrderDetailsBody(scope, bottomSheetState)
                        else -> OrderDetailsErrorView(filterCallback)
                    }
                }
            }
        }
    }

    /**
     * One panel at a time, chosen by the view-model flags: cancel first, then return, exchange,
     * and the return-or-exchange choice.
     */
    @ExperimentalPagerApi
    @Composable
    private fun SheetContent(
        status: String,
        scope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState,
        listState: LazyListState
    ) {
        // Nothing is drawn while the order is loading.
        if (AppUtils.isNullOrEmpty(status)) return
        val vm = myOrderDetailViewModel
        // The height comes from the fraction in ratingValue; prepareSheet sets it to 1f, and
        // fillMaxWidth first pins the width to the full width.
        Box(modifier = Modifier.fillMaxWidth().fillMaxSize(vm.ratingValue.value)) {
            // Cancel takes priority; return and exchange each require the other flag to be off, so
            // with both set neither is drawn and the tertiary choice is tried instead; with no
            // flag set the box stays empty.
            when {
                vm.isCancelOptionShown.value ->
                    CancelOrderComponents.SetCancelOrderDetails(vm, scope, bottomSheetState, mActivity, listState, myOrderDetail)
                vm.isSecondaryVisible.value && !vm.isQuaternaryVisible.value ->
                    ReturnOrderComponents.SetReturnOrderDetails(vm, scope, bottomSheetState, mActivity, listState, myOrderDetail)
                vm.isQuaternaryVisible.value && !vm.isSecondaryVisible.value ->
                    ExchangeOrderComponents.SetExchangeOrderDetails(vm, scope, bottomSheetState, mActivity, listState, myOrderDetail)
                vm.isTertiaryVisible.value ->
                    ReturnOrExhangeConfirmationComponents.SetCancelOrReturnConfDetails(vm, scope, bottomSheetState)
            }
        }
    }

    @Composable
    private fun OrderDetailsBody(scope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        // Returns without drawing anything if the details disappeared between the status check and
        // this call.
        val details = orderDetails ?: return
        // A list state of its own; the lazyListState passed to the screen goes only to the sheet
        // panels.
        LazyColumn(state = rememberLazyListState(), modifier = Modifier.fillMaxSize()) {
            item { OrderHeader(details) }
            // The tracking section is left out entirely when the order has no tracking steps.
            if (details.orderTracking.isNotEmpty()) {
                item { OrderTrackingDetails(details) }
            }
            item { OrderDetailBox() }
            items(details.itemDetails) { item ->
                OrderItemsDescription(item, details, scope, bottomSheetState)
            }
            item { OrderAddressDetails(details) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }

    @Composable
    private fun OrderHeader(details: OrderDetails) {
        // parseColor throws on an empty or unknown color string, and the status text is then drawn
        // in black.
        val statusColor = try {
            Color(android.graphics.Color.parseColor(details.shipmentStatus.colorCode))
        } catch (e: Exception) {
            colorResource(R.color.black)
        }
        Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(16.dp)) {
            Text(details.shipmentStatus.text, color = statusColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(
                stringResource(R.string.order_number) + " " + details.orderId,
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(R.color.order_details_grey),
                fontSize = 12.sp
            )
        }
    }

    @Composable
    fun OrderTrackingDetails(details: OrderDetails) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(colorResource(R.color.white)).padding(16.dp)) {
            // One row per step: a blue dot for passed steps and a light-grey dot otherwise, with
            // the current step in bold. The weight on the status text pushes the date to the right
            // edge.
            details.orderTracking.forEach { step ->
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .background(
                                if (step.isPassed) colorResource(R.color.blue_bnb_text) else Color.LightGray,
                                CircleShape
                            )
                    )
                    Text(
                        step.orderStatus,
                        modifier = Modifier.padding(start = 12.dp).weight(1f),
                        color = colorResource(R.color.black),
                        fontSize = 14.sp,
                        fontWeight = if (step.isCurrent) FontWeight.Bold else FontWeight.Normal
                    )
                    Text(step.orderStatusDate, color = colorResource(R.color.order_details_grey), fontSize = 12.sp)
                }
            }
        }
    }

    @Composable
    fun OrderDetailBox() {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(colorResource(R.color.white)).padding(horizontal = 16.dp)) {
            // The box's rows come from OrderDetailBoxContent, which receives the MyOrderDetail
            // stored by OrderDetailScreen.
            OrderDetailBoxContent(myOrderDetail)
        }
    }

    @Composable
    fun OrderItemsDescription(
        item: ItemDetail,
        details: OrderDetails,
        scope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            elevation = 0.dp,
            backgroundColor = colorResource(R.color.white)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(item.productName, modifier = Modifier.clickable(onClick = ProductPageOpener(mActivity, item)),
                    color = colorResource(R.color.black), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // For qty 2 and lineValue 499 this reads "Qty 2   " followed by the currency
                // string and " 499".
                Text(
                    "Qty " + item.qty + "   " + stringResource(R.string.indian_currency) + " " + item.lineValue,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.order_details_grey),
                    fontSize = 12.sp
                )
                // Status lines in the fixed order cancel, return, exchange, item refund; empty
                // texts are dropped, so an item with none shows no status line.
                listOf(item.cancelText, item.returnText, item.exchangeText, item.itemLevelRefundText.text)
                    .filter { !AppUtils.isNullOrEmpty(it) }
                    .forEach {
                        Text(it, modifier = Modifier.padding(top = 4.dp), color = colorResource(R.color.blue_bnb_text), fontSize = 12.sp)
                    }
                // One action per item, named by the first of its flags that holds (return or
                // exchange, exchange, return, cancel), in the server's text when it sends one; it
                // opens the matching panel.
                val action = when {
                    // The order of these checks matches setupItemActionsFrom, so the button label
                    // and the panel it opens always belong to the same flag.
                    item.returnExchangeFlag -> "returnExchange" to R.string.return_exchange
                    item.exchangeStatus -> "exchangeItem" to R.string.exchange_item
                    item.returnStatus -> "returnItem" to R.string.return_item
                    item.cancelStatus -> "cancelItem" to R.string.cancel_item
                    else -> null
                }
                if (action != null) {
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        // The label keys are the action key and the same key plus "ID", for
                        // example "cancelItem" and "cancelItemID", with the string resource as the
                        // third argument.
                        ItemAction(translatedLabel(myOrderDetailViewModel, action.first, action.first + "ID", action.second),
                            ItemDetailActionsOpener(item, scope, bottomSheetState))
                    }
                }
            }
        }
    }

    @Composable
    private fun ItemAction(label: String, onClick: () -> Unit) {
        OutlinedButton(
            onClick = onClick,
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, colorResource(R.color.blue_bnb_text))
        ) {
            Text(label, color = colorResource(R.color.blue_bnb_text), fontSize = 12.sp)
        }
    }

    @Composable
    fun OrderAddressDetails(details: OrderDetails) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(colorResource(R.color.white)).padding(16.dp)) {
            Text(translatedLabel(myOrderDetailViewModel, "deliveryAddress", "deliveryAddressID", R.string.delivery_address), color = colorResource(R.color.black), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // Empty parts are skipped, so with AddressLine2 empty the text is "AddressLine1,
            // pinCode" and never has a doubled comma.
            Text(
                listOf(details.shippingAddress.AddressLine1, details.shippingAddress.AddressLine2, details.shippingAddress.pinCode)
                    .filter { !AppUtils.isNullOrEmpty(it) }.joinToString(", "),
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(R.color.order_details_grey),
                fontSize = 12.sp
            )
        }
    }

    @Composable
    fun OrderDetailsErrorView(filterCallback: OrdersAndRefundsFilterCallback) {
        // A fresh bean on each composition, with the title, the "retry" action link and the retry
        // accessibility text; it reaches NoDataFound together with the callback and the
        // ORDER_DETAIL owner.
        val retry = CommonBean()
        retry.title = stringResource(R.string.something_went_wrong)
        retry.callActionLink = "retry"
        retry.accessibilityContent = stringResource(R.string.retry)
        CommonComponents.NoDataFound(mActivity, retry, filterCallback, OrdersAndRefundsFilterCallback.Owner.ORDER_DETAIL)
    }

    /**
     * The order CTAs the order details carry: need help, and the first CTA (cancel the order,
     * reorder or retry) under the server's title.
     */
    @Composable
    fun ordersStatusCtasFrom(scope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        val needHelpCta = ctaOf("needHelpCta")
        // The first CTA and its action link are read once per composition and boxed in
        // Ref.ObjectRef holders, so FirstCtaAction receives the holders rather than the bare
        // values.
        val firstCta = Ref.ObjectRef<CommonBean?>().apply { element = ctaOf("firstCta") }
        val firstCtaTask = Ref.ObjectRef<String?>().apply { element = firstCta.element?.callActionLink }
        // With neither CTA in the JSON, the bar draws nothing at all, not even the divider.
        if (firstCta.element == null && needHelpCta == null) return
        Column(modifier = Modifier.background(colorResource(R.color.white))) {
            Divider(color = Color.LightGray, thickness = 1.dp)
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each button takes weight 1f, so if only one CTA exists it fills the row and if
                // both exist they split it evenly.
                if (needHelpCta != null) {
                    OutlinedButton(
                        onClick = NeedHelpCtaHandler(needHelpCta),
                        modifier = Modifier.weight(1f).height(40.dp),
                        border = BorderStroke(1.dp, colorResource(R.color.color_1F000000))
                    ) {
                        Text(stringResource(R.string.need_help_))
                    }
                }
                if (firstCta.element != null) {
                    val blue = colorResource(R.color.blue_bnb_text)
                    Button(
                        onClick = FirstCtaAction(firstCtaTask, scope, firstCta, bottomSheetState),
                        modifier = Modifier.weight(1f).height(40.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = blue, contentColor = Color.White)
                    ) {
                        // While isCancelDoneNow() is true, the button shows a spinner in place of
                        // its label.
                        if (myOrderDetailViewModel.isCancelDoneNow()) {
                            CircularProgressIndicator(Modifier.size(24.dp), Color.White, 2.dp)
                        } else {
                            val title = firstCta.element?.title
                            // An empty server title falls back to the cancel_order string;
                            // otherwise the title is translated using its titleID.
                            Text(if (AppUtils.isNullOrEmpty(title)) stringResource(R.string.cancel_order)
                                else LanguageUtility.translateTextOrEmpty(LocalContext.current, title, firstCta.element?.titleID), color = Color.White)
                        }
                    }
                }
            }
        }
    }

    /**
     * The CTA sent under this key with the order details, if any.
     */
    private fun ctaOf(key: String): CommonBean? {
        // With no order-details JSON held, there is no CTA.
        val json = myOrderDetailViewModel.orderDetailsJson ?: return null
        val callActionMap = Utility.getFromMap(json, key)
        // getFromMap's result is compared against false to detect a missing key; any other value
        // is turned into a CommonBean.
        return if (callActionMap != false) Utility.toCommonBean(callActionMap) else null
    }

    /**
     * Sets up the cancel panel for the whole order (the first CTA's cancelOrderCta opens it).
     */
    fun startCancelJourney() {
        // Passing null clears itemDetail, so the panel acts on the whole order; unlike
        // setupItemActionsFrom, this does not show the sheet itself.
        val vm = myOrderDetailViewModel
        prepareSheet(null)
        vm.isFullCancellation.value = true
        vm.isCancelOptionShown.value = true
    }

    /**
     * An item's product page, a web page at the item's productUrl.
     */
    fun openProductPageFrom(mActivity: DashboardActivity, item: ItemDetail) {
        // The product URL goes into both callActionLink and commonActionURL, and the dashboard
        // view model handles navigation from this bean.
        val bean = CommonBean()
        bean.title = item.productName
        bean.actionTag = "T003"
        bean.callActionLink = item.productUrl
        bean.commonActionURL = item.productUrl
        bean.headerVisibility = 1
        bean.headerTypeApplicable = "jiomart_back,jiomart_cart"
        mActivity.dashboardViewModel.navigateTo(bean)
    }

    /**
     * Reorder and retry: the CTA's cart page, given the order's items with their quantities to
     * put in the cart.
     */
    fun loadItemQuantitiesFrom(cta: CommonBean) {
        // Each item becomes skuCode:qty joined by commas, so SKUs A with qty 2 and B with qty 1
        // give "A:2,B:1", which Uri encodes as items=A%3A2%2CB%3A1. With no order details the
        // value is empty.
        val items = orderDetails?.itemDetails?.joinToString(",") { it.skuCode + ":" + it.qty } ?: ""
        // The passed bean itself is changed, so calling this twice on the same bean adds a second
        // items parameter.
        cta.commonActionURL = Uri.parse(cta.commonActionURL).buildUpon().appendQueryParameter("items", items).build().toString()
        myOrderDetailViewModel.handleCta(cta)
    }

    /**
     * Opens an item's panel: the return-or-exchange choice, or straight the exchange, return or
     * cancel panel when that is the only action the item allows.
     */
    fun setupItemActionsFrom(item: ItemDetail, scope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        val vm = myOrderDetailViewModel
        // Must run before any flag is set, because it switches every panel flag off.
        prepareSheet(item)
        vm.isFullCancellation.value = false
        when {
            // Only the return-or-exchange choice also sets isRefundDone.
            item.returnExchangeFlag -> {
                vm.isTertiaryVisible.value = true
                vm.isRefundDone.value = true
            }
            item.exchangeStatus -> vm.isQuaternaryVisible.value = true
            item.returnStatus -> vm.isSecondaryVisible.value = true
            else -> vm.isCancelOptionShown.value = true
        }
        // show() suspends, so it runs in the caller's scope once the flags for SheetContent are in
        // place.
        scope.launch { bottomSheetState.show() }
    }

    /**
     * Clears what an earlier panel left behind before another one opens.
     */
    private fun prepareSheet(item: ItemDetail?) {
        val vm = myOrderDetailViewModel
        // Null means the whole order; otherwise, the item whose panel opens.
        vm.itemDetail = item
        vm.isCancelOptionShown.value = false
        vm.isSecondaryVisible.value = false
        vm.isTertiaryVisible.value = false
        vm.isQuaternaryVisible.value = false
        vm.resetReasonSelection.value = true
        // -1 means no reason is selected yet.
        vm.selectedReasonIndex.value = -1
        vm.customerMessage.value = ""
        vm.messageText.value = "Qty 1"
        vm.actionType.value = ""
        vm.exchangedSku.value = ""
        vm.replacementVariants.value = null
        vm.isPrimaryVisible.value = false
        // 1f makes the panel take its full size in SheetContent.
        vm.ratingValue.value = 1f
    }

    /**
     * JvmName keeps this accessor apart from the JVM getter of orderDetails, and onRefundIconClick
     * and onInvoiceData call it.
     */
    @JvmName("currentOrderDetails") fun getOrderDetails(): OrderDetails? = orderDetails
}
