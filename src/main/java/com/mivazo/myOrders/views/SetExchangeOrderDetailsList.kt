/*
 * Fills a lazy list with up to three items. A header is always added, then an exchange reasons
 * item when the order details hold a non-empty exchangeReasons list, and an extra other-reason
 * item only when refreshing is also true. Each item's content is a class instance wrapped by
 * composableLambdaInstance with a fixed key and tracking enabled, then cast to the item content
 * type.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the exchange order items to the lazy list.
 */
@ExperimentalMaterialApi
internal class SetExchangeOrderDetailsList(private val myOrderDetailViewModel: MyOrderDetailViewModel,
                                           private val coroutineScope: CoroutineScope,
                                           private val bottomState: ModalBottomSheetState,
                                           private val dirty: Int,
                                           private val myOrderDetail: MyOrderDetail)
    : LazyListScope.() -> Unit{

    override fun invoke(p1: LazyListScope) {
        // each item is wrapped in a composable lambda instance that is run as the item's content
        val head = composableLambdaInstance(-985538293, true,
            SetExchangeOrderDetailsHeader(coroutineScope, bottomState, dirty))
        // Items are added with a null key, so the list tells them apart by position.
        p1.item(null, head as @Composable LazyItemScope.() -> Unit)

        // Each nested check stops at a null level, so the !! on size is reached only after a
        // non-null read of exchangeReasons.
        if(myOrderDetailViewModel.orderDetailState.value?.result != null){
            if(myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails != null){
                if(myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.exchangeReasons != null){
                    if(myOrderDetailViewModel.orderDetailState.value?.result?.orderDetails?.exchangeReasons?.size!! > 0){
                        val reasonList = composableLambdaInstance(-985537790, true,
                            SetExchangeOrderDetailsReasons(myOrderDetail))
                        p1.item(null, reasonList as @Composable LazyItemScope.() -> Unit)

                        if(myOrderDetailViewModel.refreshing.value){
                            val reasonOther = composableLambdaInstance(-985537623, true,
                                SetExchangeOrderDetailsOther(myOrderDetail))
                            p1.item(null, reasonOther as @Composable LazyItemScope.() -> Unit)
                        }else{
                            // When refreshing is false, value is reset to an empty string on every
                            // build of the list, so whatever it held is dropped while the
                            // other-reason item is absent.
                            myOrderDetailViewModel.value.value = ""
                        }
                    }
                }
            }
        }


    }
}
