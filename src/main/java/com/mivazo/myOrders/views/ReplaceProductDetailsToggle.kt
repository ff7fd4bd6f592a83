/*
 * Acts on the replacement variant list through shared view-model flags. When the primary section
 * is visible, it flips isReplaceable, but only if a non-empty variants list is loaded. Otherwise
 * it marks the model busy and asks it to fetch the replacement list.
 */
package com.mivazo.myOrders.views

import com.mivazo.myOrders.views.ExchangeOrderComponents.myOrderDetailViewModel

// toggles the variant list when variants are loaded, otherwise requests them
internal object ReplaceProductDetailsToggle: () -> Unit {
    override fun invoke() {
        if(myOrderDetailViewModel.isPrimaryVisible.value){
            if(myOrderDetailViewModel.replacementVariants.value != null &&
                myOrderDetailViewModel.replacementVariants.value?.result != null &&
                myOrderDetailViewModel.replacementVariants.value?.result?.varientsList !=null  &&
                myOrderDetailViewModel.replacementVariants.value?.result?.varientsList?.size!! > 0) {

                myOrderDetailViewModel.isReplaceable.value = !myOrderDetailViewModel.isReplaceable.value
            }
        }else{
            myOrderDetailViewModel.isBusy.value = true
            myOrderDetailViewModel.getReplacementList()
        }

    }
}
