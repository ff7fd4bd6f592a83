/*
 * Singleton tooltip callback with an empty invoke body for any tooltip.
 */
package com.mivazo.dashboard.activities

object DashboardActivityToolTip3 :
    ((com.mivazo.utilities.tooltip.Tooltip) -> kotlin.Unit) {
    override fun invoke(p1: com.mivazo.utilities.tooltip.Tooltip) {

    }
}
