/*
 * Shows callingScreen's value as the dashboard toolbar title.
 */
package com.mivazo.utilities

import com.mivazo.dashboard.activities.DashboardActivity
import kotlin.jvm.internal.Ref

fun JavascriptWebviewInterface.updateDashboardTitle(
    callingScreen: Ref.ObjectRef<String?>
) {
    // When AppUtils.isNullOrEmpty flags the value, "ShopHub" replaces it and is written back, so
    // the caller's reference sees it too.
    callingScreen.element =
        if (!AppUtils.isNullOrEmpty(callingScreen.element)) callingScreen.element else "ShopHub"
    (activity as DashboardActivity).toolbarBinding.toolbarTitle.text = callingScreen.element
}
