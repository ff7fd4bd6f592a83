package com.mivazo.permissions

import android.app.Dialog
import android.content.Context
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.PreferenceStore

class PermissionHandler(private val mContext: Context) {
    private val requestCode = 1001
    private var popupDialog: Dialog? = null

    /**
     * Marks the permission popup as shown, hides it and shows the in-app update popup on the dashboard
     */
    private fun hidePopupAndOpenDashboard() {
        try {
            // The flag is saved before dismissing, so it is recorded even if the dismiss or the
            // dashboard cast below throws.
            PreferenceStore.savePreferenceBoolean(mContext, "is_permission_popup_shown", true)
            popupDialog?.dismiss()
            // The inner try means a context that is not a DashboardActivity only skips the update
            // popup; the flag and dismissal already happened.
            try {
                (mContext as DashboardActivity).showInAppUpdatePopUp()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Handles permission call back
     *
     * @param requestCode request code
     * @param grantResults grant results
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        try {

            // An empty result array means the request was interrupted, and the popup then stays.
            // Grants and denials are treated alike.
            if (grantResults.isNotEmpty()) {
                hidePopupAndOpenDashboard()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
