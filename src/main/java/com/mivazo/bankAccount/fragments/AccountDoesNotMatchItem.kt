/*
 * Lazy-list item that draws an error box saying the account does not match, through the fragment's
 * errorBox.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mivazo.R

class AccountDoesNotMatchItem(private val fragment: AddAccountDetailsFragment) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The LazyItemScope argument is not read.
        fragment.errorBox(fragment.getLocalizedString("accountDoesNotMatch", "accountDoesNotMatchID", R.string.account_does_not_match))
    }
}
