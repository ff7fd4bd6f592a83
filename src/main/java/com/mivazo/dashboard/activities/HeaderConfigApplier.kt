/*
 * Hands the activity and a CommonBean to the shared DashboardHeaderUtils instance, which applies
 * the header configuration.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.utilities.DashboardHeaderUtils

private fun DashboardActivity.loadAppLaunchConfig(commonBean: CommonBean) {
    DashboardHeaderUtils.getInstance().applyHeaderConfig(this, commonBean)
}
