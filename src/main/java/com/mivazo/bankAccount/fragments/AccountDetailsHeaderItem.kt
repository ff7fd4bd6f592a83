package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item drawing the details header text. The LazyItemScope receiver is not used.
 */
@Composable
fun LazyItemScope.AccountDetailsHeaderItem(fragment: AddAccountDetailsFragment) {
    fragment.addDetailsHeaderText()
}
