package com.mivazo.bankAccount.fragments

import com.mivazo.dashboard.activities.DashboardActivity

/**
 * Top bar close action. It requires mActivity to be a DashboardActivity, or the cast throws.
 */
class CloseAccountDetailsAction(private val fragment: AddAccountDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // The overload without arguments decides from the top bean and the flags
        (fragment.mActivity as DashboardActivity).updateBottomNavVisibility()
    }
}
