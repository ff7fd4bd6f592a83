/*
 * Lays out the exchange order screen as a full-size white column holding a lazy list, whose items
 * SetExchangeOrderDetailsList adds from the view model's order state. After the list, each
 * composition checks refundFlag. When it is set, the screen raises cancelLoading and closes the
 * return box through the caller's coroutine scope and bottom sheet state.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mivazo.R
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Screen content holding the exchange order list.
 */
@ExperimentalMaterialApi
internal class SetExchangeOrderDetailsContent(private val listState: LazyListState,
                                              private val dirty: Int,
                                              private val myOrderDetailViewModel: MyOrderDetailViewModel,
                                              private val coroutineScope: CoroutineScope,
                                              private val bottomState: ModalBottomSheetState,
                                              private val myOrderDetail : MyOrderDetail): @Composable (p) -> Unit{

    @Composable
    override fun invoke(p1: p) {

        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            // The list scrolls with the caller's listState, so its scroll position lasts as long
            // as that state object, and 70 dp is kept free below it.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 70.dp), state = listState) {
                // Builds the items inside the LazyColumn's list scope, and dirty is passed on for
                // the header's composer flags.
                SetExchangeOrderDetailsList(myOrderDetailViewModel, coroutineScope, bottomState, dirty, myOrderDetail).invoke(this)
            }
            // This check reads refundFlag during composition, so while the flag stays true every
            // recomposition sets cancelLoading again and calls closeReturnBoxEntry again.
            if(myOrderDetailViewModel.refundFlag.value){
                myOrderDetailViewModel.cancelLoading.value = true
                closeReturnBoxEntry(coroutineScope, bottomState)
            }

        }
    }
}
