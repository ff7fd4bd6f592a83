/*
 * Builds the exchange sheet for an order item: a header with a close icon, the product with a
 * quantity picker, a replacement-variant picker, the exchange reasons with an optional free-text
 * reason, and a submit bar. SetExchangeOrderDetails is the entry point and must run first, because
 * it stores the view model and activity in fields that most other members read. Nearly all state
 * lives in the view model. The reasons item mirrors its choice into selectedReasonIndex,
 * isOtherReasonSelected and isExchangeable, the text field writes customerMessage, and a variant
 * pick writes descriptionText and exchangedSku. The submit bar is enabled from isExchangeable and
 * descriptionText, and a tap sends the request through cancelOrder with action type "E".
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.replacementBeans.Varients
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.Utility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.CustomFont
import com.mivazo.utilities.compose.custom.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ExchangeOrderComponents {

    /**
     * Assigned by SetExchangeOrderDetails on every composition and read by most composables and
     * callbacks here. Reading it before that first call throws, because it is lateinit. Since this
     * is an object, the value stays after the sheet leaves composition.
     */
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var bottomState: ModalBottomSheetState
    /**
     * Used only by submitExchangeRequest to hide the keyboard. It is set alongside the view model
     * in SetExchangeOrderDetails.
     */
    lateinit var mActivity: DashboardActivity
    /**
     * Refreshed from replacementVariants on each composition of SetExchangeOrderDetails. Click
     * callbacks such as userSelectedSku index into it when they run, so they see the list from the
     * latest composition, not the one current when the lambda was made.
     */
    private var varientsList: List<Varients>? = null


    /**
     * Entry composable for the sheet. It stores its arguments in the object's fields before
     * building anything, so the private composables below can read the view model without it being
     * passed down. It then lays out a Scaffold whose bottom bar holds the submit button and whose
     * body is a three-item LazyColumn driven by the caller's listState.
     */
    @ExperimentalPagerApi
    @Composable
    fun SetExchangeOrderDetails(myOrderDetailViewModel: MyOrderDetailViewModel, coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState, mActivity: DashboardActivity, listState: LazyListState, myOrderDetail: MyOrderDetail){
        this.coroutineScope = coroutineScope
        this.myOrderDetailViewModel = myOrderDetailViewModel
        this.bottomState = bottomState
        this.mActivity = mActivity
        // These view-model flags return to their defaults when the sheet enters composition, so a
        // replacement chosen later is kept when the variants arrive and the sheet recomposes.
        LaunchedEffect(Unit) {
            myOrderDetailViewModel.isQtyDropDownExpanded.value = false
            myOrderDetailViewModel.isCancelable.value = false
            myOrderDetailViewModel.isCodVisible.value = false
            myOrderDetailViewModel.descriptionText.value = ""
            myOrderDetailViewModel.titleText.value = "Select"
            myOrderDetailViewModel.intState.value = -1
            myOrderDetailViewModel.isReplaceable.value = false
        }
        // This item's own answer: null until it arrives, empty when the item has no replacement.
        varientsList = myOrderDetailViewModel.replacementVariants.value?.result?.varientsList

        // The submit bar sits in the Scaffold's bottom bar, outside the LazyColumn. The body gets
        // the Scaffold padding so the last list item is not drawn under the bar.
        Scaffold(
            topBar = { },
            bottomBar = {
                ReasonCTAs {
                    // The button is enabled only when a reason and a replacement are chosen (see
                    // ReasonCTAs); this lambda just forwards the tap.
                    submitExchangeRequest()
                }
            }
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding), state = listState) {
                // The header item holds the close row, the product and quantity row, the
                // replacement picker and the "why are you returning" heading, in that order.
                item {
                    FilterTop(coroutineScope, bottomState)
                }
                item {
                    ExchangeReasonsListItems(myOrderDetail)
                }
                item {
                    // This third item is empty unless isOtherReasonSelected is true. That flag is
                    // computed by the reasons item just above, on the same composition.
                    if (myOrderDetailViewModel.isOtherReasonSelected.value) {
                        CancelReasonsOtherReason(myOrderDetail)
                    }
                }
            }
        }
    }

    /**
     * Header column of the sheet. It stacks the product block, the replacement block and two
     * localized headings, all read from the view model field rather than from parameters.
     */
    @Composable
    private fun FilterTop(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState){
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier
                .fillMaxWidth()){
                ExchangeProductDetails(coroutineScope, bottomState)
                ReplaceProductDetails()
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()) {
                    // Server text is used only when ordersDataText holds both the text key and its
                    // matching "ID" key and the text is non-empty; LanguageUtility then translates
                    // it with that ID. Otherwise the bundled string resource is shown. The same
                    // key-pair rule repeats for every heading in this file.
                    val whyAreYouReturningThis = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                        && myOrderDetailViewModel.ordersDataText.containsKey("whyAreYouReturningThis") && !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["whyAreYouReturningThis"])
                        && myOrderDetailViewModel.ordersDataText.containsKey("whyAreYouReturningThisID")) {
                        LanguageUtility.translateTextOrEmpty(
                            LocalContext.current!!, myOrderDetailViewModel.ordersDataText["whyAreYouReturningThis"], myOrderDetailViewModel.ordersDataText["whyAreYouReturningThisID"] ?: ""
                        )
                    } else {
                        stringResource(id = R.string.why_are_you_returning_this)
                    }
                    TextView.boldText(whyAreYouReturningThis,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        colorResource(id = R.color.black),
                        16.sp,
                        textAlign = TextAlign.Start
                    )
                }
                // Same fallback rule, using the "youCanSelect" and "youCanSelectID" keys. It is
                // drawn in grey at 12sp under the heading.
                val youCanSelect = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                    && myOrderDetailViewModel.ordersDataText.containsKey("youCanSelect") && !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["youCanSelect"])
                    && myOrderDetailViewModel.ordersDataText.containsKey("youCanSelectID")) {
                    LanguageUtility.translateTextOrEmpty(
                        LocalContext.current!!, myOrderDetailViewModel.ordersDataText["youCanSelect"], myOrderDetailViewModel.ordersDataText["youCanSelectID"] ?: ""
                    )
                } else {
                    stringResource(id = R.string.you_can_seelect)
                }
                TextView.mediumText(youCanSelect,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    colorResource(id = R.color.order_details_grey),
                    12.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * hide() is a suspend call, so it runs in the supplied scope instead of inside the click
     * handler; CloseReturnBox hides the keyboard first.
     */
    private fun closeReturnBox(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState){
        coroutineScope.launch(block = CloseReturnBox(bottomState))
    }

    /**
     * Runs from the submit bar. It passes the reason index that ExchangeReasonsListItems mirrored
     * into the view model. The chosen variant (exchangedSku) and the free-text message
     * (customerMessage) are not passed as arguments; they only sit in the view model.
     */
    private fun submitExchangeRequest() {
        // Does nothing unless AppConfig.networkConnected is set.
        if (AppConfig.networkConnected) {
            AppUtils.hideKeyboard(mActivity)
            // "E" marks the request as an exchange
            myOrderDetailViewModel.actionType.value = "E"
            // Set before the call and then read back as its argument, so cancelOrder always
            // receives false here.
            myOrderDetailViewModel.isFullCancellation.value = false
            myOrderDetailViewModel.cancelOrder(
                myOrderDetailViewModel.selectedReasonIndex.value,
                myOrderDetailViewModel.isFullCancellation.value,
                myOrderDetailViewModel.actionType.value
            )
        }
    }

    /**
     * Top block of the sheet. It shows a title row with a close icon, the ordered product with its
     * quantity picker, and a divider.
     */
    @Composable
    private fun ExchangeProductDetails(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState){
        Row(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
        ) {
            // Uses the "exchangeProduct" and "exchangeProductID" keys with the same fallback as
            // the other headings.
            val exchangeProduct = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                && myOrderDetailViewModel.ordersDataText.containsKey("exchangeProduct") && !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["exchangeProduct"])
                && myOrderDetailViewModel.ordersDataText.containsKey("exchangeProductID")) {
                LanguageUtility.translateTextOrEmpty(
                    LocalContext.current!!, myOrderDetailViewModel.ordersDataText["exchangeProduct"], myOrderDetailViewModel.ordersDataText["exchangeProductID"] ?: ""
                )
            } else {
                stringResource(id = R.string.exchange_product)
            }
            TextView.boldText(exchangeProduct,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                colorResource(id = R.color.black),
                16.sp,
                textAlign = TextAlign.Start
            )
            // The icon takes weight 0.1 against the title's 1, so it keeps a small slot at the end
            // of the row. Its tap hides the sheet through closeReturnBox.
            Icon(
                painter = painterResource(id = R.drawable.close_arrow_black),
                contentDescription = null,
                modifier = Modifier
                    .clickable(indication = ripple(bounded = false), interactionSource = remember { MutableInteractionSource() }){
                        closeReturnBox(coroutineScope, bottomState)
                    }
                    .size(20.dp)
                    .weight(0.1f)
            )
        }

        Row(modifier = Modifier
            .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // With no itemDetail the product row is left empty, and only the divider below follows
            // the title.
            if (myOrderDetailViewModel.itemDetail != null) {
                ComposeViewHelpers.ImageView(myOrderDetailViewModel.itemDetail!!.productImageUrl, 64, myOrderDetailViewModel.itemDetail!!.productName)
                Column(modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .weight(1f)) {
                    TextView.mediumText(myOrderDetailViewModel.itemDetail!!.productName, modifier = Modifier, colorResource(id = R.color.black), 14.sp, textAlign = TextAlign.Start)
                    // Passed to the quantity menu. Picking "3" sets messageText to "Qty 3", which
                    // the field above then shows. Nothing in this file resets messageText.
                    val userSelectedString: (String) -> Unit = { selectedString ->
                        myOrderDetailViewModel.messageText.value = "Qty $selectedString"
                    }
                    Box(modifier = Modifier.width(90.dp)){
                        ComposeViewHelpers.CustomTextField(myOrderDetailViewModel.messageText.value, { }, "Qty 1", R.drawable.down_arrow_grey, false, colorResource(id = R.color.light_gray))
                        // transparent overlay that opens the quantity list
                        Spacer(modifier = Modifier
                            .matchParentSize()
                            .background(color = Color.Transparent)
                            .padding(10.dp)
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                // The open flag of the quantity menu. It is lowered when the menu
                                // is dismissed or an entry is picked.
                                myOrderDetailViewModel.isQtyDropDownExpanded.value = true
                            }
                        )
                        // Rebuilt on every recomposition from itemDetail, so the entries always
                        // follow the current quantities.
                        val list = ArrayList<String>()

                        // Offers one entry per unit that can still be exchanged: qty minus the
                        // units exchanged, returned or asked for either. For example, qty 5,
                        // exchangeQty 1 and requestReturnQty 2 give "1" and "2". If the result is
                        // below 1, the list stays empty and the menu opens with no entries.
                        if (myOrderDetailViewModel.itemDetail != null && myOrderDetailViewModel.itemDetail?.qty!! > 0) {
                            list.clear()
                            val minusQty = myOrderDetailViewModel.itemDetail?.qty!! - myOrderDetailViewModel.itemDetail?.exchangeQty!!.toInt() -
                                    myOrderDetailViewModel.itemDetail!!.returnQty.toInt() - myOrderDetailViewModel.itemDetail!!.requestReturnQty.toInt()
                            // requestExchangeQty is also subtracted. For example, qty 5,
                            // exchangeQty 1, returnQty 0, requestReturnQty 2 and
                            // requestExchangeQty 1 give minusQty 2 and finalQty 1, so the only
                            // entry is "1".
                            val finalQty: Int = minusQty - myOrderDetailViewModel.itemDetail?.requestExchangeQty!!.toInt()
                            if (finalQty >= 1) {
                                for (index in 1..finalQty) {
                                    list.add("" + index)
                                }
                            }
                        }

                        // Shares the view-model flag raised by the overlay above. DropDownList
                        // lowers it again on dismiss or pick.
                        DropDownList(myOrderDetailViewModel.isQtyDropDownExpanded, list, userSelectedString)
                    }
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Thick divider that separates the product block from the replacement block.
            ComposeViewHelpers.CustomDivider(8.dp, 0.dp)
        }
    }

    /**
     * Radio list of exchange reasons. During composition it also derives the view-model flags that
     * the other-reason field and the submit button read.
     */
    @Composable
    private fun ExchangeReasonsListItems(myOrderDetail: MyOrderDetail){
        // The selection is held locally and starts at -1, meaning no reason is chosen.
        val selectedIndex = remember { mutableStateOf(-1) }
        // Lets view-model code clear the choice once. The flag is lowered right away so the reset
        // is not repeated on the next recomposition.
        if (myOrderDetailViewModel.resetReasonSelection.value) {
            selectedIndex.value = -1
            myOrderDetailViewModel.resetReasonSelection.value = false
        }
        (myOrderDetailViewModel.selectedReasonIndex as MutableState<Int>).value = selectedIndex.value
        // With a reason chosen, an "other" reason hides the submit until text is typed:
        // isExchangeable starts false here and CancelReasonsOtherReason then sets it from the
        // message. Any other reason makes isExchangeable true straight away.
        if (myOrderDetailViewModel.selectedReasonIndex.value != -1) {
            myOrderDetailViewModel.isOtherReasonSelected.value = Utility.isOtherReason(
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.exchangeReasons,
                myOrderDetailViewModel.selectedReasonIndex.value!!
            )
            myOrderDetailViewModel.isExchangeable.value = !myOrderDetailViewModel.isOtherReasonSelected.value
        } else {
            // With nothing chosen, the other-reason field is hidden and the submit stays disabled.
            myOrderDetailViewModel.isOtherReasonSelected.value = false
            myOrderDetailViewModel.isExchangeable.value = false
        }

        // When the other reason is chosen, the bottom padding drops to 0 so the text field item
        // sits directly under the list. Otherwise the padding is 40dp.
        Row(modifier = Modifier
            .background(Color.White)
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = if (myOrderDetailViewModel.isOtherReasonSelected.value) 0.dp else 40.dp)
            .fillMaxWidth()
        ) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 0.dp)) {
                // The counter i is compared against size to find the last reason. With 4 reasons,
                // i runs from 1 to 4.
                val size = myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.exchangeReasons?.size ?: 0
                var i: Int = 0
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.exchangeReasons?.forEach { reason ->
                    i += 1
                    // The fourth argument is false only for the last reason, and only while the
                    // other reason is selected; every other row gets true. The trailing lambda is
                    // empty, so a selection reaches this code only through selectedIndex.
                    CommonComponents.ReasonRadioButton(reason.value, selectedIndex, reason.key, !myOrderDetailViewModel.isOtherReasonSelected.value || (i != size)) { }
                }
            }
        }
    }

    /**
     * Plain text menu bound to a caller-owned open flag. A pick closes the menu before the
     * callback runs, so the callback can reopen it if needed.
     */
    @Composable
    fun DropDownList(isExpanded: MutableState<Boolean>, list: List<String>, selectedString: (String) -> Unit){
        DropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
            list.forEach { element ->
                DropdownMenuItem(onClick = {
                    isExpanded.value = false
                    selectedString(element)
                }) {
                    Text(text = element)
                }
            }
        }
    }

    /**
     * Variant menu, 328dp wide. Tapping a row only marks it in intState. The selectedSku callback
     * goes to the confirm button in SelectReplacementCTAs, so nothing is applied until that button
     * is pressed.
     */
    @Composable
    fun SkuDropDownList(isExpanded: MutableState<Boolean>, list: List<Varients>?, selectedSku: (Int) -> Unit){
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
            modifier = Modifier.width(328.dp)
        ) {
            // A null list draws no rows, leaving only the Back and Place Replacement buttons.
            list?.forEachIndexed { index, varients ->
                RadioButtonWithText(varients, { myOrderDetailViewModel.intState.value = it }, index)
            }
            SelectReplacementCTAs(selectedSku)
        }
    }

    /**
     * One variant row showing its image, name, and size and colour line, with a radio button. A
     * tap on the row or on the radio calls selectedSku with the same index.
     */
    @Composable
    fun RadioButtonWithText(varients: Varients, selectedSku: (Int) -> Unit, index: Int) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(indication = ripple(), interactionSource = remember { MutableInteractionSource() }) {
                selectedSku(index)
            }
            .background(colorResource(id = R.color.grey_background))
            .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            ComposeViewHelpers.ImageView(varients.productImageUrl, 64, varients.productName)
            Column(modifier = Modifier
                .padding(start = 13.dp)
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f)) {
                TextView.mediumText(varients.productName, modifier = Modifier.padding(top = 5.dp), colorResource(id = R.color.black), 14.sp, textAlign = TextAlign.Start)
                TextView.mediumText(
                    stringResource(id = R.string.sizes) + " : " + varients.size + " | " + stringResource(id = R.string.color) + " : " + varients.color,
                    modifier = Modifier.padding(top = 13.dp),
                    colorResource(id = R.color.black_color_txt_80),
                    12.sp,
                    textAlign = TextAlign.Start
                )
            }
            // Checked when intState equals this row's index. LaunchedEffect resets intState to -1,
            // so no row is checked when the sheet opens.
            RadioButton(
                selected = myOrderDetailViewModel.intState.value == index,
                onClick = { selectedSku(index) },
                modifier = Modifier
                    .padding(top = 5.dp)
                    .padding(start = 27.dp),
                enabled = true,
                colors = RadioButtonDefaults.colors(selectedColor = colorResource(id = R.color.blue_dark))
            )
        }
    }

    /**
     * Free-text box for the "other" reason. It writes the text into customerMessage, enforces a
     * character limit and shows how many characters remain.
     */
    @Composable
    private fun CancelReasonsOtherReason(myOrderDetail: MyOrderDetail){
        val focusRequester = remember { FocusRequester() }
        var writeText by remember { mutableStateOf("") }

        // The text is held locally and copied into the view model on each composition, so
        // customerMessage always matches what is on screen.
        myOrderDetailViewModel.customerMessage.value = writeText
        if (myOrderDetailViewModel.isOtherReasonSelected.value) {
            // This overrides the false set by ExchangeReasonsListItems for the other reason. The
            // submit is allowed once the message is non-empty.
            myOrderDetailViewModel.isExchangeable.value = !AppUtils.isNullOrEmpty(myOrderDetailViewModel.customerMessage.value)
        }

        // The default is 200 characters. It is replaced when ordersDataText holds a non-empty
        // "writeSomethingLimit", which must parse as a decimal integer.
        var wordLimit = 200
        if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null && myOrderDetailViewModel.ordersDataText.containsKey("writeSomethingLimit")) {
            if (!AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["writeSomethingLimit"])) {
                wordLimit = Integer.parseInt(myOrderDetailViewModel.ordersDataText["writeSomethingLimit"])
            }
        }

        Column(Modifier
            .padding(start = 52.dp, end = 16.dp, bottom = 40.dp)
            .fillMaxWidth()
        ) {
            // Any edit that would pass the limit is dropped whole. For example, pasting 50
            // characters into 180 leaves the text unchanged. Focusing the field calls
            // registerLayoutListener on the hosting MyOrderDetail.
            TextField(value = writeText, onValueChange = {
                if (it.length <= wordLimit) {
                    writeText = it
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .border(1.dp, colorResource(id = R.color.color_AFB4C5), RoundedCornerShape(8.dp))
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) myOrderDetail.registerLayoutListener() },
                textStyle = TextStyle(color = Color.Black, fontWeight = FontWeight.Medium, fontFamily = CustomFont.fontFamily()),
                placeholder = {
                },
                shape = RoundedCornerShape(4.dp), colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // Remaining characters. With limit 200 and 35 characters typed, it shows "165".
            TextView.mediumText("" + (wordLimit - writeText.length), modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp, end = 0.dp, bottom = 9.dp), colorResource(id = R.color.color_767B87), 12.sp, textAlign = TextAlign.End)
        }
    }

    /**
     * Submit bar. It is enabled only when isExchangeable is true and descriptionText is non-empty,
     * meaning an acceptable reason is chosen and a replacement has been picked.
     */
    @Composable
    private fun ReasonCTAs(action: () -> Unit)
    {
        val enabledColor = colorResource(id = R.color.blue_bnb_text)
        val disabledColor = colorResource(id = R.color.jiomart_hint_color)
        Box(contentAlignment = Alignment.Center) {
            Column {
                ComposeViewHelpers.CustomDivider(2.dp, 0.dp)
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.white))
                    .fillMaxWidth()
                ) {
                    // descriptionText is set only by a variant pick, and LaunchedEffect clears it,
                    // so every new sheet starts with this button disabled.
                    Button(
                        onClick = { action() },
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f),
                        enabled = myOrderDetailViewModel.isExchangeable.value && !AppUtils.isNullOrEmpty(myOrderDetailViewModel.descriptionText.value),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = enabledColor,
                            contentColor = enabledColor,
                            disabledBackgroundColor = disabledColor,
                            disabledContentColor = disabledColor
                        )
                    ) {
                        // The label colour is set here in white, so it does not come from the
                        // button's content colour.
                        TextView.boldText(stringResource(id = R.string.submit), modifier = Modifier, colorResource(id = R.color.white), 14.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }


    /**
     * Replacement picker. It shows a "Select" field until a variant is confirmed, then shows that
     * variant with a "change" link. It shows a blank placeholder while isBusy is set, and a "no
     * replacement" note when the variant list is null or empty.
     */
    @Composable
    private fun ReplaceProductDetails() {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()) {
                    // Uses the "selectReplacement" and "selectReplacementID" keys with the same
                    // fallback as the other headings.
                    val selectReplacement = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                        && myOrderDetailViewModel.ordersDataText.containsKey("selectReplacement") && !AppUtils.isNullOrEmpty(
                            "" + myOrderDetailViewModel.ordersDataText["selectReplacement"]
                        )
                        && myOrderDetailViewModel.ordersDataText.containsKey("selectReplacementID")
                    ) {
                        LanguageUtility.translateTextOrEmpty(
                            LocalContext.current!!,
                            myOrderDetailViewModel.ordersDataText["selectReplacement"],
                            myOrderDetailViewModel.ordersDataText["selectReplacementID"] ?: ""
                        )
                    } else {
                        stringResource(id = R.string.select_replacement)
                    }
                    TextView.mediumText(
                        selectReplacement,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        colorResource(id = R.color.black),
                        14.sp,
                        textAlign = TextAlign.Start
                    )
                    // The "change" link appears only after a pick, because the tap overlay below
                    // is removed once descriptionText is non-empty.
                    if (!myOrderDetailViewModel.descriptionText.value.isNullOrEmpty()) {
                        val interactionSource = remember { MutableInteractionSource() }
                        val change = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                            && myOrderDetailViewModel.ordersDataText.containsKey("change") && !AppUtils.isNullOrEmpty(
                                "" + myOrderDetailViewModel.ordersDataText["change"]
                            )
                            && myOrderDetailViewModel.ordersDataText.containsKey("changeID")
                        ) {
                            LanguageUtility.translateTextOrEmpty(
                                LocalContext.current!!,
                                myOrderDetailViewModel.ordersDataText["change"],
                                myOrderDetailViewModel.ordersDataText["changeID"] ?: ""
                            )
                        } else {
                            stringResource(id = R.string.change)
                        }
                        TextView.mediumText(
                            change,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    // Reopens the variant menu, since SkuDropDownList uses
                                    // isReplaceable as its open flag.
                                    myOrderDetailViewModel.isReplaceable.value = true
                                },
                            colorResource(id = R.color.red),
                            14.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
                // Given to the menu's confirm button. It stores the picked variant's name in
                // descriptionText, which also enables the submit, stores its exchange code, then
                // closes the menu. A null list leaves both values as "".
                val userSelectedSku: (Int) -> Unit = { index ->
                    myOrderDetailViewModel.descriptionText.value = varientsList?.get(index)?.productName ?: ""
                    // The exchange code of the chosen variant is what the exchange request sends.
                    myOrderDetailViewModel.exchangedSku.value = varientsList?.get(index)?.exchangeCode ?: ""
                    myOrderDetailViewModel.isReplaceable.value = false
                }
                Box(modifier = Modifier.fillMaxWidth()) {
                    // While isBusy is set, a blank white button holds the space, so neither the
                    // field nor the chosen variant is drawn.
                    if (myOrderDetailViewModel.isBusy.value) {
                        val white = colorResource(id = R.color.white)
                        Button(
                            onClick = { },
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .fillMaxWidth()
                                .height(46.dp),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = white,
                                contentColor = white,
                                disabledBackgroundColor = white,
                                disabledContentColor = white
                            )
                        ) {
                            TextView.boldText("", modifier = Modifier, colorResource(id = R.color.black), 14.sp, textAlign = TextAlign.Center)
                        }
                    } else {
                        // The chosen variant is found again by its exchange code rather than by
                        // index, so the row shows the variant the request will send.
                        if (!myOrderDetailViewModel.descriptionText.value.isNullOrEmpty()) {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.white))
                                .padding(horizontal = 16.dp, vertical = 16.dp)
                            ) {
                                // Reads the variant whose exchange code the pick stored, the one the
                                // request sends; the !! throws if that entry or its fields are missing.
                                val chosen = varientsList?.indexOfFirst { it.exchangeCode == myOrderDetailViewModel.exchangedSku.value } ?: -1
                                ComposeViewHelpers.ImageView(
                                    varientsList?.get(chosen)?.productImageUrl!!,
                                    64,
                                    varientsList?.get(chosen)?.productName
                                )
                                Column(modifier = Modifier
                                    .padding(start = 13.dp)
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .weight(1f)) {
                                    TextView.mediumText(
                                        varientsList?.get(chosen)?.productName!!,
                                        modifier = Modifier.padding(top = 5.dp),
                                        colorResource(id = R.color.black),
                                        14.sp,
                                        textAlign = TextAlign.Start
                                    )
                                    TextView.mediumText(
                                        stringResource(id = R.string.sizes) + " : " + varientsList?.get(chosen)?.size +
                                                " | " + stringResource(id = R.string.color) + " : " + varientsList?.get(chosen)?.color,
                                        modifier = Modifier.padding(top = 13.dp),
                                        colorResource(id = R.color.black_color_txt_80),
                                        12.sp,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        } else {
                            // Shown before any pick. titleText is reset to "Select" when the sheet
                            // opens.
                            ComposeViewHelpers.CustomTextField(myOrderDetailViewModel.titleText.value, { }, "Select", R.drawable.down_arrow_grey, false, colorResource(id = R.color.light_gray))
                        }
                    }
                    // The overlay covers the field only until a variant is picked. After that, the
                    // "change" link is the way back into the list.
                    if (myOrderDetailViewModel.descriptionText.value.isNullOrEmpty()) {
                        // transparent overlay that opens the replacement list
                        Spacer(modifier = Modifier
                            .matchParentSize()
                            .background(color = Color.Transparent)
                            .padding(10.dp)
                            // Variants are requested on the first tap; their arrival opens the list.
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                                onClick = ReplaceProductDetailsToggle)
                        )
                    }
                    // Always composed, but visible only while isReplaceable is true. The Box
                    // anchors the menu under the field.
                    SkuDropDownList(myOrderDetailViewModel.isReplaceable, varientsList, userSelectedSku)
                }
                // The note needs isPrimaryVisible. Null and empty lists both count as no
                // replacement, so it also shows before the variants arrive.
                if (myOrderDetailViewModel.isPrimaryVisible.value) {
                    if (varientsList == null || varientsList?.size == 0) {
                        val noReplacementAvailable = if (myOrderDetailViewModel != null && myOrderDetailViewModel.ordersDataText != null
                            && myOrderDetailViewModel.ordersDataText.containsKey("noReplacementAvl") && !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["noReplacementAvl"])
                            && myOrderDetailViewModel.ordersDataText.containsKey("noReplacementAvlID")) {
                            LanguageUtility.translateTextOrEmpty(
                                LocalContext.current!!, myOrderDetailViewModel.ordersDataText["noReplacementAvl"], myOrderDetailViewModel.ordersDataText["noReplacementAvlID"] ?: ""
                            )
                        } else {
                            stringResource(id = R.string.no_replacement_avl)
                        }
                        TextView.mediumText(
                            noReplacementAvailable,
                            modifier = Modifier.padding(16.dp),
                            colorResource(id = R.color.black),
                            14.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }

        // Thick divider below the replacement block, matching the one under the product block.
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposeViewHelpers.CustomDivider(8.dp, 0.dp)
        }
    }

    /**
     * Button row at the foot of the variant menu, with Back on the left and Place Replacement on
     * the right. Each takes equal width.
     */
    @Composable
    private fun SelectReplacementCTAs(selectedSku: (Int) -> Unit){
        val enabledColor = colorResource(id = R.color.blue_bnb_text)
        val disabledColor = colorResource(id = R.color.jiomart_hint_color)
        Box(
            modifier = Modifier.background(colorResource(id = R.color.grey_background)),
            contentAlignment = Alignment.Center
        ) {
            Column {
                ComposeViewHelpers.CustomDivider(1.dp, 16.dp)
                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.grey_background))
                    .fillMaxWidth()
                ) {
                    // Back uses SelectReplacementDismiss as its click handler, without any variant
                    // index.
                    OutlinedButton(
                        onClick = SelectReplacementDismiss,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f),
                        border = BorderStroke(0.dp, colorResource(id = R.color.grey_background)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.grey_background))
                    ) {
                        TextView.boldText("Back", modifier = Modifier, colorResource(id = R.color.black), 14.sp, textAlign = TextAlign.Center)
                    }
                    // Enabled only once a row has set intState away from -1. The handler is built
                    // by SelectReplacementConfirm from the userSelectedSku callback that
                    // ReplaceProductDetails passed down.
                    Button(
                        onClick = SelectReplacementConfirm(selectedSku),
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f),
                        enabled = myOrderDetailViewModel.intState.value != -1,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = enabledColor,
                            contentColor = enabledColor,
                            disabledBackgroundColor = disabledColor,
                            disabledContentColor = disabledColor
                        )
                    ) {
                        TextView.boldText("Place Replacement", modifier = Modifier, colorResource(id = R.color.white), 14.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
