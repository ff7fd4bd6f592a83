package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.y
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mivazo.R
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object ExchangeOrderComponents {

    /**
     * Lateinit, so any lambda below that reads it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    val ReplaceDetailsEmpty: () -> Unit
        get() = {}
    val ReplaceDetailsText: (String) -> Unit
        get() = {myOrderDetailViewModel.exchangedSku.value = it.toString()}
    // Toggles the variant list once variants are loaded, otherwise requests them
    val ReplaceDetailsClick: () -> Unit
        get() = { if (myOrderDetailViewModel.isReturnable.value) { if (myOrderDetailViewModel.isSecondaryVisible.value != null && myOrderDetailViewModel.isSecondaryVisible.value?.result != null && myOrderDetailViewModel.isSecondaryVisible.value?.result?.varientsList != null && myOrderDetailViewModel.isSecondaryVisible.value?.result?.varientsList?.size!! > 0) myOrderDetailViewModel.isRefundDone.value = !myOrderDetailViewModel.isRefundDone.value } else {myOrderDetailViewModel.isCancelable.value=true;myOrderDetailViewModel.replacementVariants} }
    val ReplaceDetailsVariant: (String) -> Unit
        get() = { myOrderDetailViewModel.exchangedSku.value = it.toString() }

    //product details

    val ExchangeProductDetailsBack: (CoroutineScope, ModalBottomSheetState) -> Unit
        get() = {coroutineScope:CoroutineScope,state: ModalBottomSheetState ->
            coroutineScope.launch {
            // hide() suspends, so it must run inside the launched coroutine.
            state.hide()
        }
        }
    val ExchangeProductDetailsText: (String) -> Unit
        get() = {myOrderDetailViewModel.messageText.value = it.toString()}
    val ExchangeProductDetailsToggle: () -> Unit
        get() = { myOrderDetailViewModel.isExchangeEnabled.value = !myOrderDetailViewModel.isExchangeEnabled.value }
    /**
     * Resets the SKU to "Select" and sets isReturnable to false, so the next ReplaceDetailsClick
     * takes the else branch and requests variants again.
     */
    val ExchangeProductDetailsSelect: (String) -> Unit
        get() = { myOrderDetailViewModel.messageText.value = it.toString();myOrderDetailViewModel.exchangedSku.value="Select";myOrderDetailViewModel.selectedReplacementText.value="";myOrderDetailViewModel.isReturnable.value=false }

    //cancel reason

    val CancelReasonsOtherReasonText = {
            maxChar: Ref.IntRef,
        manualReason: MutableState<String>,
        it: String
    ->
        if (it.count() <= maxChar.element) {
            // Over-long input is dropped whole, keeping the previous text. With a limit of 100, a
            // 101-character value is ignored rather than truncated. The limit is read on each
            // call, so it can change in between.
            manualReason.value = it
        }
    }
    /**
     * Only gaining focus registers the listener. Losing focus does nothing.
     */
    val CancelReasonsOtherReasonFocus: MyOrderDetail.(FocusState) -> Unit
        get() = { if(it.isFocused)registerLayoutListener() }

    /**
     * Only the last item scrolls, to index 1. With size 0 no index matches.
     */
    val ExchangeReasonsItemAction = {
        index: Int,
        size: Int,
        myOrderDetail: MyOrderDetail
    ->
        if (index == size - 1)
            myOrderDetail.scrollToIndex(1)

        }

    val RadioSelect: ((Int) -> Unit, Int) -> Unit
        get() = { selectedSku:(Int) -> Unit, index:Int -> selectedSku(index)}

    val ReasonCtaAction: (() -> Unit) -> Unit
        get() =  {action:() -> Unit -> action()}



    //quantity dropdown

    val DropDownListContent: @Composable (List<String>, MutableState<Boolean>, (String) -> Unit) -> Unit
        get() = { list, isExpanded, selectedString ->
            list.forEachIndexed { index, it ->
                DropdownMenuItem(
                    onClick = { DropDownListItemSelect(isExpanded, selectedString, it) },
                    modifier = Modifier.width(90.dp).background(y.a.g()),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    DropDownListItemContent(it)
                }
                // divider between items, none after the last one
                if (index != list.size - 1) {
                    // A list of n items gets n - 1 dividers.
                    ComposeViewHelpers.CustomDivider1(padding = 0.dp)
                }
            }
        }

    val DropDownListItemContent: @Composable ((String) -> Unit) get()={ qty:String->
        TextView.Text(
            "Qty $qty",
            Modifier.fillMaxWidth().padding(start = 15.dp),
            colorResource(R.color.grey),
            androidx.compose.ui.unit.q.d(14)
        )
    }

    val DropDownListDismiss: (MutableState<Boolean>) -> Unit get()={
        it.value=false
    }

    /**
     * Closes the menu before reporting the choice, with the "Qty " prefix added, e.g. "2" becomes
     * "Qty 2".
     */
    val DropDownListItemSelect: ((MutableState<Boolean>,(String)->Unit,String) -> Unit) get()={isExpanded,selectedString,it->
        isExpanded.value = false
        selectedString("Qty $it")
    }


}
