/*
 * Lazy-list item that shows the penny-drop-failed error box through the fragment's errorBox and
 * getLocalizedString.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mivazo.R

class PennyDropFailedItem(private val fragment: AddAccountDetailsFragment) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The LazyItemScope argument is not read.
        fragment.errorBox(fragment.getLocalizedString("pennyDropFailed", "pennyDropFailedID", R.string.penny_drop_failed))
    }
}
