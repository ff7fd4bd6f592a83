package com.mivazo.myOrders.views

/**
 * @param it : Selected item position value which is not null for sure, so there is no check for @null
 */
internal object ReplaceProductDetailsSkuSelected: (Int) -> Unit {
    override fun invoke(it: Int) {
        // Name and exchange code are copied only in the return flow; the position is recorded
        // either way.
        if (getViewModel().returnFlow.value) {
            getViewModel().exchangedSku.value =
                getVarientsList()?.get(it)?.productName!!
            getViewModel().exchangedSkuCode.value =
                getVarientsList()?.get(it)?.exchangeCode!!
        }
        getViewModel().intValue.value = it
    }
}
