/*
 * Posts headerCollapsed = true to the UI thread, then suspends for 200 ms.
 */
package com.mivazo.dashboard.activities

import kotlinx.coroutines.delay

private suspend fun DashboardActivity.loadData() {
    runOnUiThread {
        headerCollapsed = true
    }
    delay(200L)
}
