package com.mivazo.myOrders.views

// toggles the variant list when variants are loaded, otherwise requests them
internal object ReplaceProductDetailsToggle: () -> Unit {
    override fun invoke() {
        // Flips replaceable only when at least one variant is loaded; a null or empty list leaves
        // it unchanged.
        if(viewModel.primaryVisible.value){
            if(viewModel.replacementVariants.value != null &&
                viewModel.replacementVariants.value?.result != null &&
                viewModel.replacementVariants.value?.result?.varientsList !=null  &&
                viewModel.replacementVariants.value?.result?.varientsList?.size!! > 0) {

                viewModel.replaceable.value = !viewModel.replaceable.value
            }
        }else{
            // Loading is raised before the replacement list is requested.
            viewModel.loading.value = true
            viewModel.getReplacementList()
        }

    }
}
