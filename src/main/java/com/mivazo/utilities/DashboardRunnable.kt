/*
 * When run, calls onExternalCall(true) on the interface's activity; any activity other than
 * DashboardActivity makes the cast throw.
 */
package com.mivazo.utilities

import com.mivazo.dashboard.activities.DashboardActivity

class DashboardRunnable(private val javascriptWebviewInterface: JavascriptWebviewInterface) : Runnable {
    override fun run() {
        (javascriptWebviewInterface.activity as DashboardActivity).onExternalCall(true)
    }
}
