package com.mivazo.myOrders.views

// toggles the variant list when variants are loaded, otherwise requests them
internal object ReplaceProductDetailsToggle: () -> Unit {
    override fun invoke() {
        // Flips replaceable only when at least one variant is loaded; a null or empty list leaves
        // it unchanged.
        if(getViewModel().primaryVisible.value){
            if(getViewModel().replacementVariants.value != null &&
                getViewModel().replacementVariants.value?.result != null &&
                getViewModel().replacementVariants.value?.result?.varientsList !=null  &&
                getViewModel().replacementVariants.value?.result?.varientsList?.size!! > 0) {

                getViewModel().replaceable.value = !getViewModel().replaceable.value
            }
        }else{
            // Loading is raised before the replacement list is requested.
            getViewModel().loading.value = true
            getViewModel().getReplacementList()
        }

    }
}
