/*
 * Singleton tooltip callback whose invoke does nothing with its tooltip.
 */
package com.mivazo.dashboard.activities

object DashboardActivityHeaderToolTip3 :
    ((com.mivazo.utilities.tooltip.Tooltip) -> kotlin.Unit) {
    override fun invoke(it: com.mivazo.utilities.tooltip.Tooltip) {
    }
}
