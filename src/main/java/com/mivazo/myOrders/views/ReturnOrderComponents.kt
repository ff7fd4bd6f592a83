/*
 * Builds the return-item bottom sheet of the order detail screen with Jetpack Compose: a header
 * with the product, a quantity picker and the question text, a radio list of return reasons, an
 * optional free-text reason box, and a bottom Return button. SetReturnOrderDetails is the entry
 * point. It stores the view model, coroutine scope, sheet state and activity in the object's
 * fields, which the other composables, closeReturnBox and resetReturnBox read, so it must run
 * before any of them. The parts talk only through view model state: the reason list writes
 * selectedReasonIndex, isOtherReasonSelected and isReturnEnabled, the text box writes
 * customerMessage and can turn isReturnEnabled back on, and the button reads isReturnEnabled.
 * resetReturnBox sends the chosen reason to cancelOrder as a return, and closeReturnBox hides the
 * keyboard and then the sheet.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.Utility
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.CustomFont
import com.mivazo.utilities.compose.custom.TextView

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A singleton, so its state is shared by every use of these composables; a second screen calling
 * SetReturnOrderDetails replaces the view model, scope, sheet state and activity the first one
 * stored.
 */
@OptIn(ExperimentalMaterialApi::class)
object ReturnOrderComponents {

    /**
     * Public and lateinit, unlike the private fields below. Reading it before
     * SetReturnOrderDetails has run throws UninitializedPropertyAccessException, and the same
     * holds for the private fields.
     */
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    private lateinit var coroutineScope: CoroutineScope
    private lateinit var bottomState: ModalBottomSheetState

    /**
     * Read only by closeReturnBox and resetReturnBox, which pass it to AppUtils.hideKeyboard.
     */
    private lateinit var mActivity: DashboardActivity

    /**
     * Entry point of the sheet. On every composition it first copies its arguments into the
     * object's fields and clears three view model flags, then lays out a fixed header, a fixed
     * Return button and a scrolling reason area.
     */
    @ExperimentalPagerApi
    @Composable
    fun SetReturnOrderDetails(
        myOrderDetailViewModel: MyOrderDetailViewModel,
        coroutineScope: CoroutineScope,
        bottomState: ModalBottomSheetState,
        mActivity: DashboardActivity,
        listState: LazyListState,
        myOrderDetail: MyOrderDetail
    ) {
        this.coroutineScope = coroutineScope
        this.myOrderDetailViewModel = myOrderDetailViewModel
        this.bottomState = bottomState
        this.mActivity = mActivity
        // These three flags are cleared on every composition of this function, not just the first,
        // so the quantity menu, for example, closes whenever the whole sheet recomposes.
        myOrderDetailViewModel.isQtyDropDownExpanded.value = false
        myOrderDetailViewModel.isCancelDone.value = false
        myOrderDetailViewModel.isCancelLoading.value = false
        Scaffold(
            topBar = {
                FilterTop(coroutineScope, bottomState)
            },
            bottomBar = {
                ReasonCTAs(coroutineScope, bottomState, ResetReturnBoxAction)
            },
            content = {
                LazyColumn(state = listState) {
                    // Item 0 is the reason list and item 1 the other-reason box.
                    // ReturnReasonsListItems calls scrollToIndex(1), so it relies on this order.
                    item {
                        ReturnReasonsListItems(myOrderDetail)
                    }
                    // The item is always present, though it may be empty, so index 1 stays valid
                    // whether or not the box is shown.
                    item {
                        if (myOrderDetailViewModel.isOtherReasonSelected.value) {
                            CancelReasonsOtherReason(myOrderDetail)
                        }
                    }
                }
            })
    }

    /**
     * The top bar: the product block (only when itemDetail is set), then the question title and
     * the grey hint below it.
     */
    @Composable
    private fun FilterTop(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        Row(modifier = Modifier.background(colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (myOrderDetailViewModel.itemDetail != null) {
                    CancelProductDetails(coroutineScope, bottomState)
                }
                /*why are you returning this? */
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()) {
                    // Each label here follows the same rule: it uses the translated server text
                    // only when ordersDataText has a non-empty value for the key and also holds
                    // the matching "ID" key; otherwise it falls back to the bundled string
                    // resource.
                    val wareYouReturning =
                        if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                                "whyAreYouReturningThis") && !AppUtils.isNullOrEmpty(
                                myOrderDetailViewModel.ordersDataText["whyAreYouReturningThis"].toString()) && myOrderDetailViewModel.ordersDataText.containsKey(
                                "whyAreYouReturningThisID"))
                            LanguageUtility.translateTextOrEmpty(LocalContext.current,
                                myOrderDetailViewModel.ordersDataText["whyAreYouReturningThis"],
                                myOrderDetailViewModel.ordersDataText["whyAreYouReturningThisID"] ?: "")
                        else stringResource(R.string.why_are_you_returning_this)
                    TextView.TitleText(text = wareYouReturning,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        color = colorResource(id = R.color.black),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Left)
                }
                val youSelect =
                    if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                            "youCanSelect") && !AppUtils.isNullOrEmpty(
                            myOrderDetailViewModel.ordersDataText["youCanSelect"].toString()) && myOrderDetailViewModel.ordersDataText.containsKey(
                            "youCanSelectID")) LanguageUtility.translateTextOrEmpty(
                        LocalContext.current,
                        myOrderDetailViewModel.ordersDataText["youCanSelect"],
                        myOrderDetailViewModel.ordersDataText["youCanSelectID"]
                            ?: "") else stringResource(R.string.you_can_seelect)
                TextView.RegularText(text = youSelect,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = colorResource(id = R.color.order_details_grey),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left)
            }
        }
    }

    /**
     * The product block: a title row with a close icon, the product image, its name and a quantity
     * picker, then a divider.
     */
    @Composable
    private fun CancelProductDetails(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        Row(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()) {
            val returnProduct =
                if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey(
                        "returnProduct") && !AppUtils.isNullOrEmpty(
                        myOrderDetailViewModel.ordersDataText["returnProduct"].toString()) && myOrderDetailViewModel.ordersDataText.containsKey(
                        "returnProductID"))
                    LanguageUtility.translateTextOrEmpty(LocalContext.current,
                        myOrderDetailViewModel.ordersDataText["returnProduct"],
                        myOrderDetailViewModel.ordersDataText["returnProductID"] ?: "")
                else stringResource(R.string.return_product)
            TextView.TitleText(text = returnProduct,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                textAlign = TextAlign.Left)
            // The close icon's onClick is built from the same scope and sheet state that
            // closeReturnBox takes.
            Icon(painter = painterResource(id = R.drawable.close_arrow_black),
                contentDescription = null,
                modifier = Modifier
                    .clickable(interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false), onClick = CloseReturnBoxAction(coroutineScope, bottomState))
                    .size(20.dp)
                    .weight(0.1f))
        }
        // itemDetail is checked again here, and the non-null assertions below rest on that check
        // holding for the rest of this composition.
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (myOrderDetailViewModel.itemDetail != null) {
                ComposeViewHelpers.ImageView(myOrderDetailViewModel.itemDetail!!.productImageUrl, 64,
                    myOrderDetailViewModel.itemDetail!!.productName)
                Column(modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .weight(1f)) {
                    TextView.RegularText(text = myOrderDetailViewModel.itemDetail!!.productName,
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left)
                    // A chosen option "2" becomes "Qty 2" in messageText, which the field below
                    // shows. Until something is chosen, the field shows its "Qty 1" placeholder
                    // text.
                    val userSelectedString: (String) -> Unit = {
                        myOrderDetailViewModel.messageText.value = "Qty $it"
                    }
                    Row(modifier = Modifier.padding(0.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.width(90.dp)) {
                            // The field gets an empty change callback, so typing does not change
                            // it. Its text comes only from messageText.
                            ComposeViewHelpers.CustomTextField(myOrderDetailViewModel.messageText.value, {}, "Qty 1",
                                R.drawable.down_arrow_grey, false, colorResource(id = R.color.light_gray))
                            // Transparent overlay that opens the quantity drop-down
                            Spacer(modifier = Modifier
                                .matchParentSize()
                                .background(Color.Transparent)
                                .padding(10.dp)
                                .clickable(interactionSource = remember { MutableInteractionSource() },
                                    indication = null) {
                                    // Taps on the overlay open the menu; DropDownList closes it
                                    // again on dismiss or on a pick.
                                    myOrderDetailViewModel.isQtyDropDownExpanded.value = true
                                })
                            // Quantities that can still be returned
                            val list = ArrayList<String>()
                            if (myOrderDetailViewModel.itemDetail != null) {
                                // Rebuilt on every composition. The options are 1 up to the
                                // quantity still open for return. For example, qty 5 with
                                // returnQty 1 and requestReturnQty 2 gives 5 - 1 - 2 = 2, so the
                                // options are "1" and "2". When the result is 0 or less, the range
                                // 1..n is empty and the menu shows no items.
                                if (myOrderDetailViewModel.itemDetail?.qty!! > 0) {
                                    list.clear()
                                    val remainingQty = myOrderDetailViewModel.itemDetail?.qty!! -
                                            myOrderDetailViewModel.itemDetail?.returnQty!!.toInt() -
                                            myOrderDetailViewModel.itemDetail?.requestReturnQty!!.toInt()
                                    for (i in 1..remainingQty) {
                                        list.add("" + i)
                                    }
                                }
                            }
                            DropDownList(myOrderDetailViewModel.isQtyDropDownExpanded, list, userSelectedString)
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposeViewHelpers.CustomDivider(8.dp, 0.dp)
        }
    }

    /**
     * Holds the chosen reason index in remembered local state and copies it into the view model on
     * every composition; -1 means no reason chosen.
     */
    @Composable
    private fun ReturnReasonsListItems(myOrderDetail: MyOrderDetail) {
        val value = remember {
            mutableStateOf(-1)
        }
        // resetReturnBox does not touch this flag. Whoever sets it gets the selection cleared here
        // on the next composition, and the flag is then cleared so the reset happens once.
        if (myOrderDetailViewModel.resetReasonSelection.value) {
            value.value = -1
            myOrderDetailViewModel.resetReasonSelection.value = false
        }
        (myOrderDetailViewModel.selectedReasonIndex as MutableState<Int>).value = value.value
        // A chosen reason enables Return at once unless Utility.isOtherReason marks it as the
        // free-text reason. In that case the button waits for CancelReasonsOtherReason to see some
        // text. With nothing chosen, the button stays disabled.
        if (myOrderDetailViewModel.selectedReasonIndex.value != -1) {
            myOrderDetailViewModel.isOtherReasonSelected.value =
                Utility.isOtherReason(myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.returnReasons,
                    myOrderDetailViewModel.selectedReasonIndex.value!!)
            myOrderDetailViewModel.isReturnEnabled.value = !myOrderDetailViewModel.isOtherReasonSelected.value
        } else {
            myOrderDetailViewModel.isOtherReasonSelected.value = false
            myOrderDetailViewModel.isReturnEnabled.value = false
        }
        // The bottom padding drops from 40dp to 0dp while the other-reason box is shown, so the
        // box sits right under the list and adds its own 40dp.
        Row(modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, top = 4.dp, end = 16.dp,
                bottom = if (myOrderDetailViewModel.isOtherReasonSelected.value) 0.dp else 40.dp)
            .fillMaxWidth()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp)) {
                var returnReasonsSize = 0
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.returnReasons?.let {
                    returnReasonsSize = it.size
                }
                var position = 0
                // position counts from 1. The fourth argument is false only for the last reason,
                // and only while the other-reason box is open. For example, with 4 reasons, only
                // position 4 gets false when isOtherReasonSelected is true.
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.returnReasons?.forEachIndexed { index, reason ->
                    position++
                    CommonComponents.ReasonRadioButton(reason.value, value, reason.key,
                        !myOrderDetailViewModel.isOtherReasonSelected.value || position != returnReasonsSize) {
                        // Picking the last reason scrolls so that the other-reason box shows.
                        if (index == returnReasonsSize - 1) myOrderDetail.scrollToIndex(1)
                    }
                }
            }
        }
    }

    /**
     * The free-text reason box with its remaining-character counter. It is composed only while
     * isOtherReasonSelected is true.
     */
    @Composable
    private fun CancelReasonsOtherReason(myOrderDetail: MyOrderDetail) {
        val focusRequester = remember { FocusRequester() }
        val manualReason = remember {
            mutableStateOf("")
        }
        var otherReason by manualReason
        // customerMessage mirrors the typed text on each composition. With the other reason
        // selected, Return is enabled only when that text is non-empty.
        myOrderDetailViewModel.customerMessage.value = otherReason
        if (myOrderDetailViewModel.isOtherReasonSelected.value) myOrderDetailViewModel.isReturnEnabled.value =
            !AppUtils.isNullOrEmpty(myOrderDetailViewModel.customerMessage.value)
        // The limit is 200 unless ordersDataText has a non-empty "writeSomethingLimit". That value
        // is read with toString().toInt(), so a non-numeric value throws NumberFormatException
        // here.
        var limit = 200
        if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey("writeSomethingLimit") && !AppUtils.isNullOrEmpty(
                myOrderDetailViewModel.ordersDataText["writeSomethingLimit"].toString())) {
            limit = myOrderDetailViewModel.ordersDataText["writeSomethingLimit"].toString().toInt()
        }
        Column(modifier = Modifier
            .padding(start = 52.dp, end = 16.dp, bottom = 40.dp)
            .fillMaxWidth()) {
            TextField(
                value = otherReason,
                onValueChange = OtherReasonLengthGuard(Ref.IntRef().apply { element = limit }, manualReason),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .border(width = 1.dp, color = colorResource(id = R.color.color_AFB4C5),
                        shape = RoundedCornerShape(8.dp))
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Gaining focus registers the layout listener that scrolls above the keyboard.
                        if (it.isFocused) myOrderDetail.registerLayoutListener()
                    },
                textStyle = TextStyle(color = Color.Black, fontWeight = FontWeight.Normal,
                    fontFamily = CustomFont.fontFamily()),
                placeholder = {
                    val exchangeNowLabel = if (myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey("selectOneOption") && !AppUtils.isNullOrEmpty(
                            myOrderDetailViewModel.ordersDataText["selectOneOption"].toString()) && myOrderDetailViewModel.ordersDataText.containsKey("selectOneOptionID")) LanguageUtility.translateTextOrEmpty(
                        LocalContext.current,
                        myOrderDetailViewModel.ordersDataText["selectOneOption"],
                        myOrderDetailViewModel.ordersDataText["selectOneOptionID"] ?: "") else stringResource(
                        R.string.select_one_option)
                    TextView.RegularText(text = exchangeNowLabel,
                        color = colorResource(id = R.color.color_767B87), fontSize = 14.sp)
                },
                shape = RoundedCornerShape(4.dp),
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent))
            // Shows the characters left. For example, a limit of 200 with 35 typed characters
            // shows 165.
            TextView.RegularText(text = "${limit - otherReason.length}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp, end = 0.dp, bottom = 9.dp),
                color = colorResource(id = R.color.color_767B87),
                fontSize = 12.sp,
                textAlign = TextAlign.Right)
        }
    }

    //Reasons CTA
    @Composable
    private fun ReasonCTAs(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState, action: () -> Unit) {
        // The disabled colours use gray for both background and content. The label sets white text
        // itself, so contentColor does not change it.
        val blue = colorResource(id = R.color.blue_bnb_text)
        val gray = colorResource(id = R.color.jiomart_hint_color)
        Box(contentAlignment = Alignment.BottomEnd) {
            Column {
                ComposeViewHelpers.CustomDivider(2.dp, 0.dp)
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.white))
                    .fillMaxWidth()) {
                    Button(
                        onClick = {
                            action()
                        },
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f),
                        enabled = myOrderDetailViewModel.isReturnEnabled.value,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = blue,
                            contentColor = blue,
                            disabledBackgroundColor = gray,
                            disabledContentColor = gray)
                    ) { TextView.TitleText(text = stringResource(id = R.string.return_item), color = Color.White, fontSize = 14.sp) }
                }
            }
        }
    }

    /**
     * A generic menu over a shared expanded flag. Picking an option closes the menu first and then
     * passes the option text to selectedString. Dismissing closes it without calling
     * selectedString.
     */
    @Composable
    fun DropDownList(isExpanded: MutableState<Boolean>, list: List<String>, selectedString: (String) -> Unit) {
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
        ) {
            //DropDown Items
            list.forEach { selectedOption ->
                DropdownMenuItem(onClick = {
                    isExpanded.value = false
                    selectedString(selectedOption)
                }) {
                    TextView.RegularText(text = selectedOption,
                        color = colorResource(id = R.color.jiomart_typo_default),
                        fontSize = 18.sp)
                }
            }
        }
    }

    /**
     * Needs mActivity, which is set only in SetReturnOrderDetails.
     */
    fun closeReturnBox(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        // hide() is a suspend call, so it runs in the screen's coroutine scope rather than in the
        // click handler. The keyboard is hidden first, within the same launch.
        coroutineScope.launch {
            AppUtils.hideKeyboard(mActivity)
            bottomState.hide()
        }
    }

    /**
     * Also needs mActivity and the view model set by SetReturnOrderDetails. The reason index is
     * passed as stored, which is -1 when nothing is chosen.
     */
    fun resetReturnBox() {
        val activity = mActivity
        AppUtils.hideKeyboard(activity)
        // actionType "R" and isFullCancellation false are written to the view model first, and then
        // the same values are passed to cancelOrder; messageText keeps the chosen quantity.
        myOrderDetailViewModel.actionType.value = "R"
        myOrderDetailViewModel.isFullCancellation.value = false
        // cancelOrder gets the index, the full-cancellation flag and the action type as arguments,
        // read back from the view model state that was just written.
        myOrderDetailViewModel.cancelOrder(myOrderDetailViewModel.selectedReasonIndex.value!!,
            myOrderDetailViewModel.isFullCancellation.value, myOrderDetailViewModel.actionType.value)
    }

}
