/*
 * A Runnable that asks the activity's dashboard view model to open the dashboard tab; when the
 * view model is null, run does nothing.
 */
package com.mivazo.dashboard.activities

class RefreshModelRunnable(private val activity: DashboardActivity) : Runnable {
    override fun run() {
        val dashboardViewModel = activity.dashboardViewModel
        dashboardViewModel?.openDashboardTab(false, null, false, false)
    }
}
