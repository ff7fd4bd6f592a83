/*
 * Dismisses the banner, then navigates to it; the host must be a DashboardActivity.
 */
package com.mivazo.jioInAppBanner.fragments

import com.mivazo.dashboard.activities.DashboardActivity

internal fun InAppBannerDialogFragment.onItemClickCompletion() {
    dismissBanner(0)
    (activity as DashboardActivity).dashboardViewModel.navigateTo(
        banner)
}
