package com.mivazo.bankAccount.fragments

import com.mivazo.dashboard.activities.DashboardActivity

/**
 * Top bar close action. It requires mActivity to be a DashboardActivity, or the cast throws.
 */
class CloseAccountDetailsAction(private val fragment: AddAccountDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // Called with the activity's default argument
        (fragment.mActivity as DashboardActivity).setBottomNavVisible()
    }
}
