package com.mivazo.dashboard.utilities

import android.os.Handler
import android.os.SystemClock
import com.mivazo.JioMartApplication
import com.mivazo.LocaleHelper
import com.mivazo.color.parser.LanguageChangeDialog
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.ExceptionLogger

/**
 * Helper for language selection in the dashboard.
 *
 * Shows the language selector dialog and applies the server locale.
 */
object DashboardLanguageHelper {
    /**
     * These are parallel arrays. Configuring runs only when names is non-empty, and codes and
     * flags must then be non-null too.
     */
    private var languageNames: Array<String>? = null
    private var languageCodes: Array<String>? = null
    private var languageFlags: Array<String>? = null
    private var lastShownTime = 0L
    private var languageDialog: LanguageChangeDialog? = null

    private fun showLanguageDialogSafely(mActivity: DashboardActivity) {
        try {
            showLanguageDialog(mActivity)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun showLanguageDialog(mContext: DashboardActivity) {
        try {
            // A dialog that is already added is not shown a second time.
            if (languageDialog != null && languageDialog!!.isAdded) {
                return
            }

            // Remove any existing language dialog fragment
            val ft = mContext.supportFragmentManager.beginTransaction()
            val fragment = mContext.supportFragmentManager.findFragmentByTag("Language")
            if (fragment != null) {
                ft.remove(fragment)
            }

            ft.addToBackStack(null)

            // Check minimum time between dialogs
            if (SystemClock.elapsedRealtime() - lastShownTime < 300) {
                return
            }

            lastShownTime = SystemClock.elapsedRealtime()
            languageDialog!!.show(ft, "Language")

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun openLanguageSelector(mActivity: DashboardActivity) {
        if (!mActivity.isFinishing) {
            if (languageDialog == null) {
                languageDialog = LanguageChangeDialog()
            }
            if (languageNames != null && languageNames!!.size > 0) {
                languageDialog!!.configure(
                    mActivity.getHomeFragment()!!, languageNames!!, languageCodes!!, languageFlags!!, true
                )
            }
            if (!mActivity.isFinishing) {
                // Show the dialog on a later pass of the main message loop
                Handler().post {
                    showLanguageDialogSafely(mActivity)
                }
            }
        }
    }

    fun getLanguageNames(): Array<String>? {
        return languageNames
    }

    /**
     * position and selected are not used. The locale comes from LocaleHelper with "en_US" as the
     * second argument. On failure the previous serverLocale stays.
     */
    fun applyLanguage(mActivity: DashboardActivity, position: Int, selected: String) {
        try {
            JioMartApplication.serverLocale = LocaleHelper.getSelectedServerLanguage(mActivity, "en_US")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
