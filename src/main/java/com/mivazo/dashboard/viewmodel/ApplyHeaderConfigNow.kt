package com.mivazo.dashboard.viewmodel

import com.mivazo.dashboard.utilities.DashboardHeaderUtils

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for applying the header configuration
 */

fun DashboardActivityViewModel.applyHeaderConfigNow() {
    // Uses the view model's current commonBean, not one passed in.
    DashboardHeaderUtils.getInstance().applyHeaderConfig(mActivity, commonBean)
}
