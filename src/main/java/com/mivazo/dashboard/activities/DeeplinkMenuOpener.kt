/*
 * Looks up the deeplink menu for dashboard and opens it in the app container.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.DeeplinkHandler

private fun DashboardActivity.processDeeplink() {
    val deeplinkMenu = DeeplinkHandler.getInstance().getDeeplinkMenu("dashboard")
    openJioAppContainer(deeplinkMenu)
}
