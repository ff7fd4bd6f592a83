/*
 * Builds the cancel-order bottom sheet in Compose: a header, a list of cancel reasons, an optional
 * free-text box for the other reason, and cancel buttons at the bottom. SetCancelOrderDetails must
 * run first, because it stores the view model, scope, sheet state and activity in the object's
 * lateinit fields, and the private composables, submitCancelOrder and closeCancelBox read those
 * fields. Most state passes through MyOrderDetailViewModel. The reason list writes the selected
 * index and the other-reason flag, and the text box writes customerMessage. Both of them set
 * isCancelable, which enables the cancel button. Header texts come from the ordersDataText map
 * when a text key, its value and its ID key are present; otherwise they come from string
 * resources. Closing goes through closeCancelBox, which hides the keyboard and the sheet inside a
 * coroutine.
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
 * Compose View components for Cancel Order functionality
 */
object CancelOrderComponents {

    /**
     * This field is shared by every composable below and by submitCancelOrder. It is reassigned on
     * each SetCancelOrderDetails call, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    /**
     * SetCancelOrderDetails stores this scope, but the private composables in this object take the
     * scope as a parameter rather than reading this field.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * SetCancelOrderDetails stores this sheet state; the close actions below get the state passed
     * in as a parameter.
     */
    private lateinit var bottomSheetState: ModalBottomSheetState

    /**
     * submitCancelOrder and closeCancelBox use this activity to hide the keyboard, so it must be
     * set before either of them runs.
     */
    private lateinit var mActivity: DashboardActivity

    /**
     * Modal full screen view to cancel the order by user
     */
    @ExperimentalPagerApi
    @Composable
    fun SetCancelOrderDetails(
        myOrderDetailViewModel: MyOrderDetailViewModel,
        coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState,
        mActivity: DashboardActivity, listState: LazyListState,
        myOrderDetail: MyOrderDetail
    ) {
        // Storing the arguments in the object's fields lets functions called without them, such as
        // submitCancelOrder, reach the same view model and activity.
        CancelOrderComponents.coroutineScope = coroutineScope
        this.myOrderDetailViewModel = myOrderDetailViewModel
        this.bottomSheetState = bottomState
        CancelOrderComponents.mActivity = mActivity
        // These resets run on every composition of this function, not only the first. So whenever
        // this scope recomposes, the in-progress and done flags go back to false and the quantity
        // menu closes.
        myOrderDetailViewModel.isCancelInProgress.value = false
        myOrderDetailViewModel.isCancelDone.value = false
        myOrderDetailViewModel.isQtyDropDownExpanded.value = false

        // The Scaffold puts the header at the top and the buttons at the bottom, with the
        // scrollable reason list between them.
        Scaffold(
            topBar = {
                //Cancel reason header
                FilterTop(
                    coroutineScope,
                    bottomState
                )
            },
            bottomBar = {
                ReasonCTAs(coroutineScope, bottomState, SubmitCancellationAction)
            },
            content = {
                LazyColumn(state = listState) {
                    // The reason list and the other-reason box share one lazy item, so they scroll
                    // as a single block.
                    item {
                        CancelReasonsListItems(
                            myOrderDetail = myOrderDetail
                        )
                        // CancelReasonsListItems sets isOtherReasonSelected while it composes, so
                        // this text box follows the radio selection made just above it.
                        if (myOrderDetailViewModel.isOtherReasonSelected.value) {
                            CancelReasonsOtherReason(
                                myOrderDetail = myOrderDetail
                            )
                        }
                    }
                }
            }
        )
    }


    /**
     * This is the header for Cancel order reason, it shows the reasons considering whether
     * we can cancel the order as whole of we have to select item detail to cancel
     */
    @Composable
    private fun FilterTop(coroutineScope: CoroutineScope,
                          bottomState: ModalBottomSheetState) {
        // The header is one white row holding a column: optional product details, then the title
        // row with an optional close icon, then a grey hint line.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                //Product details are shown only when a single item is cancelled
                if (!myOrderDetailViewModel.isFullCancellation.value) {
                    // CancelProductDetails dereferences itemDetail with !!, so this null check is
                    // what keeps it from throwing. If itemDetail is null, a single-item cancel
                    // shows no product block.
                    if (myOrderDetailViewModel.itemDetail != null) {
                        CancelProductDetails(
                            coroutineScope,
                            bottomState
                        )
                    }
                }

                Row(
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                ) {
                    // Full cancellation uses the reasonFoCancellation text and item cancellation
                    // uses whyCancellingOrder. The !! on the flag's value throws if the flag holds
                    // null.
                    val title = if (myOrderDetailViewModel.isFullCancellation.value!!) {
                        // The map text is used only when the map is non-null, holds the text key,
                        // its value is non-empty once joined to a string, and the ID key also
                        // exists. For example, if reasonFoCancellation is present but
                        // reasonFoCancellationID is missing, R.string.reason_for_cancellation is
                        // shown.
                        if (myOrderDetailViewModel.ordersDataText != null &&
                            myOrderDetailViewModel.ordersDataText.containsKey("reasonFoCancellation") &&
                            !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["reasonFoCancellation"]) &&
                            myOrderDetailViewModel.ordersDataText.containsKey("reasonFoCancellationID")
                        )
                            // The text value is cast to String, so a non-string value throws
                            // ClassCastException. A null ID becomes "" before its cast.
                            LanguageUtility.translateTextOrEmpty(
                                LocalContext.current,
                                myOrderDetailViewModel.ordersDataText["reasonFoCancellation"] as String,
                                (myOrderDetailViewModel.ordersDataText["reasonFoCancellationID"] ?: "") as String
                            )
                        else
                            stringResource(id = R.string.reason_for_cancellation)
                    } else {
                        // This branch uses the same four-part check as the full-cancellation
                        // title, with the whyCancellingOrder keys.
                        if (myOrderDetailViewModel.ordersDataText != null &&
                            myOrderDetailViewModel.ordersDataText.containsKey("whyCancellingOrder") &&
                            !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["whyCancellingOrder"]) &&
                            myOrderDetailViewModel.ordersDataText.containsKey("whyCancellingOrderID")
                        )
                            LanguageUtility.translateTextOrEmpty(
                                LocalContext.current,
                                myOrderDetailViewModel.ordersDataText["whyCancellingOrder"] as String,
                                (myOrderDetailViewModel.ordersDataText["whyCancellingOrderID"] ?: "") as String
                            )
                        else
                            stringResource(id = R.string.why_cancelling_order)
                    }

                    // Weight 1 gives the title all the row width that the close icon's 0.1 weight
                    // does not take.
                    TextView.TitleText(
                        title,
                        Modifier
                            .fillMaxWidth()
                            .weight(1F),
                        color = colorResource(id = R.color.black), 16.sp,
                        textAlign = TextAlign.Left
                    )

                    // The close icon appears here only for full cancellation. For a single item,
                    // CancelProductDetails draws its own close icon in its title row.
                    if (myOrderDetailViewModel.isFullCancellation.value!!) {
                        Icon(
                            painterResource(id = R.drawable.close_arrow_black),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false)
                                ) {
                                    // This closes through the shared helper, so the keyboard is
                                    // hidden before the sheet slides away.
                                    closeCancelBox(coroutineScope, bottomState)
                                }
                                .size(20.dp)
                                .weight(0.1F)
                        )
                    }


                }

                // The hint line shows in both modes. It uses the same lookup as the title, falling
                // back to R.string.you_can_seelect.
                val youCanSelect = if (myOrderDetailViewModel.ordersDataText != null &&
                    myOrderDetailViewModel.ordersDataText.containsKey("youCanSelect") &&
                    !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["youCanSelect"]) &&
                    myOrderDetailViewModel.ordersDataText.containsKey("youCanSelectID")
                )
                    LanguageUtility.translateTextOrEmpty(
                        LocalContext.current,
                        myOrderDetailViewModel.ordersDataText["youCanSelect"] as String,
                        (myOrderDetailViewModel.ordersDataText["youCanSelectID"] ?: "") as String
                    )
                else
                    stringResource(id = R.string.you_can_seelect)

                TextView.BodyText(
                    youCanSelect, Modifier
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                    , color = colorResource(id = R.color.order_details_grey), 12.sp,
                    textAlign = TextAlign.Left
                )
            }
        }
    }

    /**
     * Shows the selected product with a quantity dropdown so that it can be cancelled
     */
    @Composable
    private fun CancelProductDetails(
        coroutineScope: CoroutineScope,
        bottomState: ModalBottomSheetState
    ) {

        // The title row holds the cancel-product text and a close icon. The row below it shows the
        // product image, name and quantity picker, and a divider follows.
        Row(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        ) {


            // This uses the same map-or-resource lookup as the header title, with the
            // cancelProduct and cancelProductID keys.
            val cancelPrd = if (myOrderDetailViewModel.ordersDataText != null &&
                (myOrderDetailViewModel.ordersDataText
                    .containsKey("cancelProduct")) &&
                (!AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["cancelProduct"])) &&
                myOrderDetailViewModel.ordersDataText.containsKey("cancelProductID")
            )
                LanguageUtility.translateTextOrEmpty(
                    LocalContext.current,
                    myOrderDetailViewModel.ordersDataText["cancelProduct"] as String,
                    (myOrderDetailViewModel.ordersDataText["cancelProductID"]?:"")as String
                )
            else
                stringResource(id = R.string.cancel_product)

            TextView.TitleText(
                cancelPrd,
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
                color = colorResource(id = R.color.black), 16.sp,
                textAlign = TextAlign.Left
            )

            // Unlike the header's icon, this ripple is bounded. Tapping it hides the keyboard and
            // the sheet through closeCancelBox.
            Icon(
                painterResource(id = R.drawable.close_arrow_black), contentDescription = null, modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple()
                    ) {
                        closeCancelBox(coroutineScope, bottomState)
                    }
                    .size(20.dp)
                    .weight(0.1F)
            )
        }

        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {

            // FilterTop composes this function only after checking that itemDetail is non-null,
            // and the !! relies on that check.
            val imgDet = myOrderDetailViewModel.itemDetail!!

            ComposeViewHelpers.ImageView(
                imgDet.productImageUrl,
                64,
                imgDet.productName
            )

            Column(
                Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .weight(1F)) {

                TextView.BodyText(
                    myOrderDetailViewModel.itemDetail!!.productName,
                    color = colorResource(id = R.color.black), fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )

                //Dropdown for qty
                Box(
                    modifier = Modifier.width(90.dp)
                ) {

                    // The field shows messageText with an empty change callback, so typing cannot
                    // edit it. Its text changes only when a dropdown choice writes "Qty n" into
                    // messageText.
                    ComposeViewHelpers.CustomTextField(
                        myOrderDetailViewModel.messageText.value,
                        {},
                        "Qty 1",
                        R.drawable.down_arrow_grey,
                        false,
                        colorResource(id = R.color.light_gray)
                    )

                    // Transparent overlay that catches taps on the quantity field
                    Spacer(modifier = Modifier
                        .matchParentSize()
                        .background(Color.Transparent)
                        .padding(10.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The transparent Spacer covers the whole Box above the text field, so
                            // a tap lands on this clickable and opens the menu instead of focusing
                            // the field.
                            myOrderDetailViewModel.isQtyDropDownExpanded.value = true
                        })

                    // The option list is rebuilt on every composition from the current itemDetail.
                    val cancelQtys = ArrayList<String>()
                    if (myOrderDetailViewModel.itemDetail != null) {
                        // If qty is zero or less, the list stays empty and the menu opens with no
                        // items. A null qty throws because of the !!.
                        if (myOrderDetailViewModel.itemDetail?.qty!! > 0) {
                            cancelQtys.clear()
                            // Only the quantity not yet cancelled can be chosen. For example, qty
                            // 5 with cancelledQty 2 gives options "1", "2" and "3", while qty 3
                            // with cancelledQty 3 gives the empty range 1..0 and no options.
                            val qty = myOrderDetailViewModel.itemDetail?.qty!!
                            // Only the quantity that is not cancelled yet can be selected
                            for (i in 1..(qty - myOrderDetailViewModel.itemDetail?.cancelledQty!!.toInt()))
                                cancelQtys.add("" + i)
                        }
                    }

                    // A choice is written to messageText as "Qty n", and DropDownList closes the
                    // menu after calling back.
                    DropDownList(
                        myOrderDetailViewModel.isQtyDropDownExpanded,
                        cancelQtys,
                        selectedString = {
                            myOrderDetailViewModel.messageText.value = "Qty $it"
                        }
                    )
                }
            }
        }

        //Shadow below the product details
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The divider sits in its own row under the product block.
            ComposeViewHelpers.CustomDivider(
                8.dp, 0.dp
            )
        }
    }

    /**
     * The displays reasons as list items
     */
    @Composable
    private fun CancelReasonsListItems(myOrderDetail: MyOrderDetail) {
        // -1 means no reason is selected yet
        val selectedIndex = remember { mutableStateOf(-1) }
        // The view model can clear the local selection through resetReasonSelection. The index
        // goes back to -1 and the flag is cleared at once, so the reset happens only one time per
        // request.
        if (myOrderDetailViewModel.resetReasonSelection.value) {
            selectedIndex.value = -1
            myOrderDetailViewModel.resetReasonSelection.value = false
        }
        // The local index is copied into the view model on each composition so that
        // submitCancelOrder can read the chosen reason.
        myOrderDetailViewModel.selectedReasonIndex.value = selectedIndex.value
        if (myOrderDetailViewModel.selectedReasonIndex.value != -1) {
            // Utility.isOtherReason's result drives isOtherReasonSelected. When it is true,
            // isCancelable is false here, and CancelReasonsOtherReason then sets isCancelable from
            // the typed text.
            myOrderDetailViewModel.isOtherReasonSelected.value = Utility.isOtherReason(
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.cancelReasons,
                myOrderDetailViewModel.selectedReasonIndex.value!!
            )
            myOrderDetailViewModel.isCancelable.value =
                !myOrderDetailViewModel.isOtherReasonSelected.value
        } else {
            // With no reason picked, the text box is hidden and the cancel button stays disabled.
            myOrderDetailViewModel.isOtherReasonSelected.value = false
            myOrderDetailViewModel.isCancelable.value = false
        }

        // The 40dp bottom padding is dropped when the text box follows, because that box adds its
        // own 40dp bottom padding.
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = if (myOrderDetailViewModel.isOtherReasonSelected.value) 0.dp else 40.dp
                )
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp)
            ) {
                // sizeReason is 0 when any link in the chain is null, and then no radio buttons
                // are drawn.
                val sizeReason =
                    myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.cancelReasons?.size ?: 0
                // Every reason's radio button shares selectedIndex, so picking one replaces the
                // previous pick. canShow is false only for the last reason while the other reason
                // is selected. For example, with 4 reasons and the other reason selected, indexes
                // 0 to 2 get true and index 3 gets false.
                myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.cancelReasons?.forEachIndexed { index,
                                                                                                              s ->

                    CommonComponents.ReasonRadioButton(
                        value = s.value,
                        selectedIndex = selectedIndex,
                        key = s.key,
                        canShow = !myOrderDetailViewModel.isOtherReasonSelected.value || index + 1 != sizeReason,
                        action = {
                            // Picking the last reason scrolls so that the other-reason box shows.
                            if (index + 1 == sizeReason) myOrderDetail.scrollToIndex(1)
                        }
                    )
                }
            }
        }
    }


    /**
     * If other reason selected, this compose function shows the edit text to type reason
     */
    @Composable
    private fun CancelReasonsOtherReason(myOrderDetail: MyOrderDetail) {
        // The focus requester is attached to the field below.
        val focusRequester = remember { FocusRequester() }
        // The typed text is held in remembered state so it survives recomposition; textValue reads
        // and writes that state.
        val manualReason = remember { mutableStateOf("") }
        var textValue by manualReason
        // The character limit defaults to 200 unless ordersDataText supplies writeSomethingLimit.
        var writeReason = 200

        if (myOrderDetailViewModel.ordersDataText != null &&
            myOrderDetailViewModel.ordersDataText.containsKey("writeSomethingLimit") &&
            !AppUtils.isNullOrEmpty("" + myOrderDetailViewModel.ordersDataText["writeSomethingLimit"])
        ) {
            // The value is cast to String and parsed, so a non-string value throws
            // ClassCastException and non-numeric text throws NumberFormatException.
            writeReason =
                (myOrderDetailViewModel.ordersDataText["writeSomethingLimit"] as String).toInt()
        }

        // The typed text is copied into customerMessage on each composition. In the other-reason
        // case, the cancel button is enabled only once that text is non-empty.
        myOrderDetailViewModel.customerMessage.value = textValue
        if (myOrderDetailViewModel.isOtherReasonSelected.value)
            myOrderDetailViewModel.isCancelable.value =
                !AppUtils.isNullOrEmpty(myOrderDetailViewModel.customerMessage.value)


        // The 52dp start padding sets the box further in than the 16dp of the reason rows.
        Column(
            modifier = Modifier
                .padding(
                    start = 52.dp, end = 16.dp, bottom = 40.dp
                )
                .fillMaxWidth()
        ) {
            // The limit is wrapped in an IntRef and passed with the text state to the change
            // handler. The counter below shows writeReason minus the text length, so a limit of
            // 200 with 35 characters typed shows 165.
            TextField(
                value = textValue,
                // Input beyond the character limit is ignored
                onValueChange = ReasonsOtherReasonTextChanged(Ref.IntRef().apply { element = writeReason }, manualReason),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .border(1.dp, colorResource(id = R.color.color_AFB4C5), RoundedCornerShape(8.dp))
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) myOrderDetail.registerLayoutListener() },
                textStyle = TextStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Light,
                    fontFamily = CustomFont.fontFamily()
                ),
                placeholder = { Text(text = "") },
                shape = RoundedCornerShape(4.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // Remaining characters
            TextView.BodyText(
                "" + (writeReason - textValue.length),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp, end = 0.dp, bottom = 9.dp),
                color = colorResource(
                    R.color.color_767B87
                ), 12.sp,
                textAlign = TextAlign.Right
            )
        }
    }

    /**
     * Buttons to close the sheet or to confirm the cancellation
     */
    @Composable
    private fun ReasonCTAs(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState, action: () -> Unit) {
        // buttonColors takes the enabled background and content colours first, then the disabled
        // ones. The label sets white explicitly, so it stays readable.
        val enabledColor = colorResource(id = R.color.blue_bnb_text)
        val disabledColor = colorResource(id = R.color.jiomart_hint_color)
        // The Box aligns its content to the bottom end, so the divider and buttons rest at the
        // bottom of the bar.
        Box(contentAlignment = Alignment.BottomEnd) {
            Column {
                ComposeViewHelpers.CustomDivider(2.dp, 0.dp)
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .background(colorResource(id = R.color.white))
                        .fillMaxWidth()
                ) {

                    // Full cancellation shows a "don't cancel" button and a cancel button side by
                    // side at weight 1 each. Item cancellation shows only the cancel button across
                    // the full width.
                    if (myOrderDetailViewModel.isFullCancellation.value) {
                        OutlinedButton(
                            onClick = {
                                closeCancelBox(coroutineScope, bottomState)
                            },
                            modifier = Modifier
                                .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .weight(1F),
                            border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.color_1F000000))

                        ) {
                            Text(stringResource(id = R.string.dont_cancel))
                        }
                        // The enabled state follows isCancelable, which the reason list and the
                        // text box set during their composition.
                        Button(
                            onClick = { action() },
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .weight(1F),
                            enabled = myOrderDetailViewModel.isCancelable.value,
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(enabledColor, enabledColor, disabledColor, disabledColor)
                        ) {
                            Text(stringResource(id = R.string.cancel_order), color = Color.White)
                        }
                    } else {
                        // This is the same cancel button as in the full-cancellation branch, with
                        // the same isCancelable gate and colours.
                        Button(
                            onClick = { action() },
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .fillMaxWidth()
                                .height(40.dp)
                                .weight(1F),
                            enabled = myOrderDetailViewModel.isCancelable.value,
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(enabledColor, enabledColor, disabledColor, disabledColor)
                        ) {
                            Text(stringResource(id = R.string.cancel_order), color = Color.White)
                        }
                    }

                }
            }
        }
    }


    /**
     * Submits the selected cancel reason through the view model
     */
    fun submitCancelOrder() {
        // Hiding the keyboard reads mActivity, so SetCancelOrderDetails must have run before this.
        AppUtils.hideKeyboard(mActivity)
        // actionType is set to "C", and that same value is then passed to cancelOrder.
        myOrderDetailViewModel.actionType.value = "C"
        // userCasesSize holds the selected reason index written by CancelReasonsListItems. The
        // cancel button stays disabled while that index is -1, and the !! below throws if the
        // value is null.
        val userCasesSize = myOrderDetailViewModel.selectedReasonIndex.value
        val isIndidualSplit = myOrderDetailViewModel.isFullCancellation.value
        myOrderDetailViewModel.cancelOrder(
            userCasesSize!!,
            isIndidualSplit!!,
            myOrderDetailViewModel.actionType.value
        )
    }


    /**
     * This method used to close Bottom Sheet Dialog
     */

    fun closeCancelBox(
        scope: CoroutineScope,
        bottomState: ModalBottomSheetState
    ) {
        // bottomState.hide() is a suspend function, so it runs in a launched coroutine. The
        // keyboard is hidden before the sheet starts to close.
        scope.launch {
            AppUtils.hideKeyboard(mActivity)
            bottomState.hide()
        }
    }

    /**
     * Dropdown listing the given options; the selected one is passed back and the menu is closed
     */
    @Composable
    fun DropDownList(
        isExpanded: MutableState<Boolean>,
        list: List<String>,
        selectedString: (String) -> Unit
    ) {
        // Dismissing the menu by tapping outside it closes the menu without calling
        // selectedString.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { isExpanded.value = false },
        ) {
            // Each string becomes one item; an empty list gives a menu with no items.
            for (i in list) {
                // A click passes the item's string back first and then closes the menu.
                DropdownMenuItem(onClick = {
                    selectedString(i)
                    isExpanded.value = false
                }) {
                    Text(text = i)
                }
            }
        }
    }


}
