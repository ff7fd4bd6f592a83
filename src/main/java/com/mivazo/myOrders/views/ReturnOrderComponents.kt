package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.orderDetailBeans.Reason
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.utilities.AppUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ReturnOrderComponents {

    /**
     * Read by closeReturnBox. Reading a lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: DashboardActivity

    /**
     * This Function add the return order details data
     */
    @Composable
    fun SetReturnOrderDetails(
        listState: LazyListState,
        myOrderDetailViewModel: MyOrderDetailViewModel,
        coroutineScope: CoroutineScope,
        bottomState: ModalBottomSheetState,
        myOrderDetail: MyOrderDetail)
    {
        Scaffold {
            Column(Modifier.fillMaxSize()
                .background(colorResource(R.color.white)),
                Arrangement.Top, Alignment.CenterHorizontally) {
                LazyColumn(Modifier.fillMaxSize().padding(bottom = 70.dp), state = listState) {
                    // A null result, missing order details or missing return reasons all become an
                    // empty list, so no rows are added.
                    val reasonSize = myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.returnReasons ?: arrayListOf()
                    val reasonData = mutableListOf<Reason>()
                    reasonData.addAll(reasonSize)

                    // Both list items and the customerMessage reset depend on at least one return
                    // reason existing.
                    if (reasonData.size > 0) {
                        item {
                            returnReasonsListItems(myOrderDetail)
                        }


                        // While returnLoading is false, customerMessage is cleared each time the
                        // list content is rebuilt.
                        if (myOrderDetailViewModel.returnLoading.value) {
                            item {
                                cancelReasonsOtherReason(myOrderDetail)
                            }
                        } else {
                            myOrderDetailViewModel.customerMessage.value =""
                        }
                    }
                }
                // A set refundFlag also sets cancelLoading and closes the sheet. This repeats on
                // every recomposition while the flag stays true.
                if (myOrderDetailViewModel.refundFlag.value) {
                    myOrderDetailViewModel.cancelLoading.value = true
                    closeReturnBox(coroutineScope, bottomState)
                }
            }
        }
    }


    /**
     * List item shown when return reasons are available
     */
    @Composable
    private fun returnReasonsListItems(item: MyOrderDetail) {

    }

    /**
     * List item shown while returnLoading is set
     */
    @Composable
    private fun cancelReasonsOtherReason(item: MyOrderDetail) {

    }

    /**
     * This is the function used to hide the
     * keyboard and the return bottom sheet
     */
    private fun closeReturnBox(coroutineScope: CoroutineScope, bottomState: ModalBottomSheetState) {
        // Hiding the sheet is a suspend call, so it needs the coroutine scope. The keyboard is
        // hidden first, within the same launch.
        coroutineScope.launch {
            AppUtils.hideKeyboard(mActivity)
            bottomState.hide()
        }
    }
}
