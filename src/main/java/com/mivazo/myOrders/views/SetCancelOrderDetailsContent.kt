/*
 * Shows the cancel-reason list in a white column and closes the cancel sheet once the view model's
 * refund flag is set. The class is built with the list state, view model, scope, sheet state and
 * fragment, and is then called like a function. Reasons appear only when the order details hold a
 * non-empty cancelReasons list. The other-reason item is added only while customerMessageVisible
 * is true; otherwise customerMessage is cleared.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mivazo.R
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class SetCancelOrderDetailsContent(
    private val listState: LazyListState,
    private val myOrderDetailViewModel: MyOrderDetailViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomState: ModalBottomSheetState,
    private val myOrderDetail: MyOrderDetail
) {

    @Composable
    operator fun invoke(
        paddingValues: p
    ) {
        Column(
            modifier = Modifier
                .l()
                .background(color = colorResource(R.color.white))
        ) {
            LazyColumn(
                modifier = Modifier
                    .l()
                    .padding(bottom = 70.dp),
                state = listState,
                content = {
                    if (myOrderDetailViewModel.orderDetailState.value?.result != null) {
                        if (myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails != null) {
                            if (myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.cancelReasons != null) {
                                // The null checks above let size!! run only on a non-null list,
                                // and an empty list adds no items.
                                if (myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.cancelReasons?.size!! > 0) {
                                    item { cancelReasonsListItems(myOrderDetail) }

                                    if (myOrderDetailViewModel.customerMessageVisible.value) {
                                        item { cancelReasonsOtherReason(myOrderDetail) }
                                    } else {
                                        // While the box is hidden, customerMessage is reset to
                                        // empty every time this list content composes.
                                        myOrderDetailViewModel.customerMessage.value = ""
                                    }
                                }
                            }
                        }
                    }
                }
            )
            // While refundFlag stays true, each composition sets cancelLoading and launches
            // another close of the sheet through closeCancelBox.
            if (myOrderDetailViewModel.refundFlag.value) {
                myOrderDetailViewModel.cancelLoading.value = true

                CancelOrderComponents
                    .closeCancelBox(
                        coroutineScope,
                        bottomState
                    )

            }
        }
    }
}
