package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.mivazo.R

/**
 * List item showing the localized account-does-not-match text in the same error box as the
 * penny-drop item.
 */
class AccountDoesNotMatchItem(private val fragment: AddAccountDetailsFragment) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p3 and 0x51) xor 0x10 != 0 || !composer.skipping) {
            fragment.renderErrorBox(fragment.getLocalized("accountDoesNotMatch", "accountDoesNotMatchID", R.string.account_does_not_match), composer, 0x40)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
