package com.mivazo.myOrders.views

/**
 * @param it : Selected item position value which is not null for sure, so there is no check for @null
 */
internal object ReplaceProductDetailsSkuSelected: (Int) -> Unit {
    override fun invoke(it: Int) {
        // Name and exchange code are copied only in the return flow; the position is recorded
        // either way.
        if (viewModel.returnFlow.value) {
            viewModel.exchangedSku.value =
                varientsList?.get(it)?.productName!!
            viewModel.exchangedSkuCode.value =
                varientsList?.get(it)?.exchangeCode!!
        }
        viewModel.intValue.value = it
    }
}
