/*
 * Lazy-list item that forwards its coroutine scope and bottom sheet state unchanged to the
 * fragment's howToFillButton.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * List item for the how-to-fill button, which opens the guide sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyItemScope.HowToFillButtonItem(
    fragment: AddAccountDetailsFragment,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    // The LazyItemScope receiver is not used here.
    fragment.howToFillButton(coroutineScope, bottomSheetState)
}
