package com.mivazo.bankAccount.fragments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * List item rendering the account entry form. The LazyItemScope argument is not used.
 */
class AccountFormItem(private val fragment: AddAccountDetailsFragment) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((p3 and 0x51) xor 0x10 != 0 || !composer.skipping) {
            fragment.renderAccountForm(composer, 0x8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
