/*
 * Builds the return-or-exchange confirmation content of a modal bottom sheet: a header with a
 * close icon, a two-option radio list and a submit button. SetCancelOrReturnConfDetails must run
 * first, because it stores the view model, coroutine scope and sheet state in the object's
 * lateinit fields that the other composables and the click handlers read. OptionListItems copies
 * the chosen option into selectedOption and sets the view model's isReturnEnabled, which the
 * submit button uses as its enabled flag. Submitting hides the sheet, then either calls
 * openWebOrderHistory or sets isSecondaryVisible or isQuaternaryVisible and shows the sheet again.
 * Every label is taken from the view model's ordersDataText map when its key holds text and has a
 * matching ID key, and from a string resource otherwise.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.R
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.compose.custom.TextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single shared instance, so the stored fields persist between sheet openings and each call to
 * SetCancelOrReturnConfDetails overwrites the previous values.
 */
object ReturnOrExhangeConfirmationComponents {
    /**
     * Reading any of these lateinit fields before SetCancelOrReturnConfDetails has assigned it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var bottomState:ModalBottomSheetState

    /**
     * -1 means no option chosen, 1 is return and 2 is exchange, matching the keys of
     * itemsAndStrings. OptionListItems writes it on each composition, and setConfValues reads it
     * at click time.
     */
    private var selectedOption: Int?=-1

    /**
     * confirm return or exchange
     */
    @ExperimentalPagerApi
    @Composable
    fun SetCancelOrReturnConfDetails(
        myOrderDetailViewModel: MyOrderDetailViewModel,
        coroutineScope: CoroutineScope,
        bottomState: ModalBottomSheetState
    ) {

        // These assignments must come before the Scaffold, because FilterTop, OptionListItems and
        // ReasonCTAs read myOrderDetailViewModel from the field rather than from a parameter.
        this.coroutineScope=coroutineScope
        this.myOrderDetailViewModel = myOrderDetailViewModel
        this.bottomState=bottomState

        // Runs on every composition of this function, so isDownloadable is false whenever the
        // confirmation sheet is built.
        myOrderDetailViewModel.isDownloadable.value=false

        Scaffold(
            topBar = { FilterTop(coroutineScope,bottomState) },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                ) {
                    // weight(1f) gives the list all remaining height, which keeps the submit row
                    // pinned below it.
                    LazyColumn(
                        Modifier
                            .weight(1f)
                    ) {
                        item { OptionListItems() }
                    }

                    ReasonCTAs(coroutineScope,bottomState)
                }
            })
    }

    /**
     * top header with close option
     */
    @Composable
    private fun FilterTop(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {

        Row(
            Modifier
                .background(colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically) {

            Column(modifier = Modifier.fillMaxWidth()) {

                Row(Modifier.padding(16.dp, 16.dp, 16.dp).fillMaxWidth()) {
                    // Falls back to the resource string when ordersDataText is null, the key is
                    // missing, AppUtils reports the value empty, or the ID key is absent. For
                    // example, {"returnExchangeConfTitle": "X"} without
                    // "returnExchangeConfTitleID" still shows R.string.return_exchange_conf_title.
                    // A null ID value is passed to translateTextOrEmpty as "".
                    TextView.boldText(myOrderDetailViewModel.ordersDataText?.let {
                        if (it.containsKey("returnExchangeConfTitle") && !AppUtils.isNullOrEmpty("" + it["returnExchangeConfTitle"])) {
                            if (it.containsKey("returnExchangeConfTitleID")) {
                                LanguageUtility.translateTextOrEmpty(
                                    LocalContext.current,
                                    it["returnExchangeConfTitle"],
                                    it["returnExchangeConfTitleID"] ?: ""
                                )
                            } else {
                                stringResource(id = R.string.return_exchange_conf_title)
                            }
                        } else {
                            stringResource(id = R.string.return_exchange_conf_title)
                        }
                    } ?: stringResource(id = R.string.return_exchange_conf_title), Modifier.fillMaxWidth().weight(1f), colorResource(id = R.color.black), 16.sp, textAlign = TextAlign.Start)

                    // The icon's weight of 0.1f against the title's 1f gives it about one eleventh
                    // of the row. Tapping it hides the sheet through closeCancelBox with an
                    // unbounded ripple.
                    Icon(
                        painter = painterResource(id = R.drawable.close_arrow_black), contentDescription = null,
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(false)
                            ) { closeCancelBox(coroutineScope,bottomState) }
                            .size(20.dp)
                            .weight(0.1f)
                    )
                }

                // The subtitle uses the same fallback rules with the "chooseAnOption" and
                // "chooseAnOptionID" keys.
                TextView.mediumText(
                    myOrderDetailViewModel.ordersDataText?.let {
                        if (it.containsKey("chooseAnOption") && !AppUtils.isNullOrEmpty("" + it["chooseAnOption"])) {
                            if (it.containsKey("chooseAnOptionID")) {
                                LanguageUtility.translateTextOrEmpty(
                                    LocalContext.current,
                                    it["chooseAnOption"],
                                    it["chooseAnOptionID"] ?: ""
                                )
                            } else {
                                stringResource(id = R.string.choose_an_option)
                            }
                        } else {
                            stringResource(id = R.string.choose_an_option)
                        }
                    } ?: stringResource(id = R.string.choose_an_option),
                    Modifier.padding(16.dp, 4.dp),
                    colorResource(id = R.color.order_details_grey), 12.sp, textAlign = TextAlign.Start
                )
            }
        }
    }

    /**
     * list of options
     */
    @Composable
    private fun OptionListItems(){

        //option selection
        val selectedOptionState = remember{ mutableStateOf(-1) }
        // Once a refund completes, this clears the radio selection, consumes the flag so the reset
        // happens only once, and disables the submit button.
        if(myOrderDetailViewModel.isRefundDone.value){
            selectedOptionState.value=-1
            myOrderDetailViewModel.isRefundDone.value=false
            myOrderDetailViewModel.isReturnEnabled.value=false
        }

        // Copied into the object field so that the non-composable setConfValues can read the
        // current choice when the button is clicked.
        selectedOption=selectedOptionState.value

        // Any chosen key enables submit, and -1 disables it. For example, tapping Exchange sets
        // the state to 2, so isReturnEnabled becomes true.
        myOrderDetailViewModel.isReturnEnabled.value=(selectedOption==null || selectedOption!=-1)


        //options list
        var itemsAndStrings:HashMap<Int,String> = HashMap()

        // Key 1 is the return label and key 2 the exchange label. These are the same values that
        // the when block in setConfValues matches.
        itemsAndStrings.put(1, myOrderDetailViewModel.ordersDataText?.let {
            if (it.containsKey("return") && !AppUtils.isNullOrEmpty("" + it["return"])) {
                if (it.containsKey("returnID")) {
                    LanguageUtility.translateTextOrEmpty(
                        LocalContext.current,
                        it["return"],
                        it["returnID"] ?: ""
                    )
                } else {
                    stringResource(id = R.string.Return)
                }
            } else {
                stringResource(id = R.string.Return)
            }
        } ?: stringResource(id = R.string.Return))

        itemsAndStrings.put(2, myOrderDetailViewModel.ordersDataText?.let {
            if (it.containsKey("exchange") && !AppUtils.isNullOrEmpty("" + it["exchange"])) {
                if (it.containsKey("exchangeID")) {
                    LanguageUtility.translateTextOrEmpty(
                        LocalContext.current,
                        it["exchange"],
                        it["exchangeID"] ?: ""
                    )
                } else {
                    stringResource(id = R.string.exchange)
                }
            } else {
                stringResource(id = R.string.exchange)
            }
        } ?: stringResource(id = R.string.exchange))

        Row(
            Modifier
                .background(Color.White)
                .padding(16.dp, 4.dp, 16.dp, 16.dp)
                .fillMaxWidth()
        ) {

            //items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp)
            ) {

                //item inflate
                var count=0
                // count reaches 1 and then 2 against a size of 2, so only the first row gets a
                // divider. Each radio button receives the shared selectedOptionState together with
                // its own key.
                itemsAndStrings.forEach {
                    count++
                    CommonComponents.RadioButtonWithText(btnKey = it.key, btnSelectionState = selectedOptionState, text = it.value, showDivider = count!=itemsAndStrings.size)
                }

            }
        }
    }

    /**
     * bottom submit action
     */
    @Composable
    private fun ReasonCTAs(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        // The content colour equals the background colour, which is why the label below sets its
        // colour to White explicitly. The disabled state uses the hint colour for both.
        val primaryColorBlue = colorResource(R.color.blue_bnb_text)
        val hintColor = colorResource(R.color.jiomart_hint_color)
        Box(
            Modifier
                .background(colorResource(id = R.color.white)), contentAlignment = Alignment.Center){

            Column(modifier = Modifier) {
                Row(
                    Modifier
                        .padding(16.dp, 0.dp, 16.dp, 0.dp)
                        .background(colorResource(id = R.color.white))
                        .fillMaxWidth()) {

                    // Its enabled flag comes from isReturnEnabled as set by OptionListItems, and a
                    // click runs setConfValues with the scope and sheet state passed down from
                    // SetCancelOrReturnConfDetails.
                    Button(
                        onClick = { setConfValues(coroutineScope,bottomState) },
                        modifier = Modifier
                            .padding(0.dp, 8.dp)
                            .fillMaxWidth()
                            .height(40.dp),
                        shape = RoundedCornerShape(4.dp),
                        enabled = myOrderDetailViewModel.isReturnEnabled.value,
                        colors = ButtonDefaults.buttonColors(backgroundColor = primaryColorBlue, contentColor = primaryColorBlue, disabledBackgroundColor = hintColor, disabledContentColor = hintColor)
                    ) {
                        Text(text = myOrderDetailViewModel.ordersDataText?.let {
                            if (it.containsKey("submit") && !AppUtils.isNullOrEmpty("" + it["submit"])) {
                                if (it.containsKey("submitID")) {
                                    LanguageUtility.translateTextOrEmpty(
                                        LocalContext.current,
                                        it["submit"],
                                        it["submitID"] ?: ""
                                    )
                                } else {
                                    stringResource(id = R.string.submit)
                                }
                            } else {
                                stringResource(id = R.string.submit)
                            }
                        } ?: stringResource(id = R.string.submit), color = Color.White,fontSize = TextUnit(14f, TextUnitType.Sp))

                    }
                }
            }
        }
    }

    /**
     * close the box
     */
    private fun closeCancelBox(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState){
        // hide is a suspend call, so it runs in a launched coroutine, and this function returns as
        // soon as that coroutine is started.
        coroutineScope.launch {
            bottomState.hide()
        }
    }

    /**
     * set new values of bottom sheet
     */
    private fun setConfValues(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        // Repeats the button's enabled condition, so nothing happens while the selection is still
        // -1.
        if(selectedOption==null || selectedOption!=-1) {
            coroutineScope.launch {
                // The async block finishes once closeCancelBox has started the hide in its own
                // coroutine. After that, a 100 ms delay runs before the flags change and the sheet
                // is shown again.
                val job = async {
                    closeCancelBox(coroutineScope,bottomState)
                }
                job.await()
                delay(100)

                // ratingValue is reset to 1f before either option's branch runs.
                myOrderDetailViewModel.ratingValue.value=1f

                when (selectedOption) {
                    1 -> {
                        // The !! throws a NullPointerException if orderDetailState, its result,
                        // orderDetails or is_3P is null. Appending "" turns a null paymentMethod
                        // into "null", which never matches. The comparison ignores case, so "cod"
                        // matches. Third-party COD orders go to openWebOrderHistory, and the sheet
                        // stays hidden.
                        if(myOrderDetailViewModel.orderDetailState?.value?.result?.orderDetails?.is_3P!! && (myOrderDetailViewModel.orderDetailState?.value?.result?.orderDetails?.paymentMethod+"").equals("COD",true)){
                            myOrderDetailViewModel.openWebOrderHistory()
                        } else {
                            // The flag is set before the sheet expands, so the sheet opens with
                            // this flag already true, and "Return item" disabled until a reason is
                            // chosen.
                            myOrderDetailViewModel.isSecondaryVisible.value = true
                            myOrderDetailViewModel.isReturnEnabled.value = false
                            // show is a suspend call, and it is allowed here because this runs
                            // inside the launched coroutine.
                            bottomState.show()
                        }
                    }
                    // Exchange only sets isQuaternaryVisible before reopening the sheet and leaves
                    // isReturnEnabled unchanged. Any selectedOption other than 1 or 2 leaves the
                    // sheet hidden.
                    2 -> {
                        myOrderDetailViewModel.isQuaternaryVisible.value = true
                        bottomState.show()
                    }
                }

            }
        }
    }

}
