/*
 * Marks this banner's campaign as clicked in the dashboard database, keyed by campaign_id.
 */
package com.mivazo.jioInAppBanner.fragments

import com.mivazo.dashboard.dao.DbDashboardUtil

suspend fun InAppBannerDialogFragment.updateClickedCampaign() {
    // update  click banner
    DbDashboardUtil.getInstance().updateClickInAppBanner(banner.campaign_id, true)
}
