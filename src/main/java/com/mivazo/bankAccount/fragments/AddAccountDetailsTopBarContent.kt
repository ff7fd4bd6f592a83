package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.Composer
import com.mivazo.R

/**
 * Top bar slot showing the localized title, with a close action that restores the dashboard bottom
 * navigation.
 */
class AddAccountDetailsTopBarContent(private val fragment: AddAccountDetailsFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p2 and 0xb) xor 0x2 != 0 || !p1.skipping) {
            fragment.renderTopBar(fragment.getLocalized("accountDetails", "accountDetailsID", R.string.account_details), CloseAccountDetailsAction(fragment), p1, 0x200, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
