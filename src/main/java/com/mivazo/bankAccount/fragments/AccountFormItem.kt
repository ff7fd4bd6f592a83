package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item rendering the account entry form. The LazyItemScope receiver is not used.
 */
@Composable
fun LazyItemScope.AccountFormItem(fragment: AddAccountDetailsFragment) {
    fragment.accountForm()
}
