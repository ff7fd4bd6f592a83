package com.mivazo.dashboard.utilities

import android.os.Handler
import android.os.SystemClock
import com.mivazo.JioMartApplication
import com.mivazo.LocaleHelper
import com.mivazo.color.parser.LanguageChangeDialog
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.Utility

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
            loadLanguages()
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

    /**
     * The parallel arrays come from the languageData block of the common-contents file; a missing
     * block leaves them as they were.
     */
    private fun loadLanguages() {
        try {
            val block = Utility.getRequiredCommonContentTextBlock("languageData") as? Map<*, *> ?: return
            languageNames = (block["languageNames"] as List<*>).map { it.toString() }.toTypedArray()
            languageCodes = (block["languageCodes"] as List<*>).map { it.toString() }.toTypedArray()
            languageFlags = (block["languageFlags"] as List<*>).map { it.toString() }.toTypedArray()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun getLanguageNames(): Array<String>? {
        return languageNames
    }

    /**
     * The chosen name is saved for the dialog's mark and the code at position is applied through
     * LocaleHelper. The server locale comes from LocaleHelper with "en_US" as the second argument.
     * On failure the previous serverLocale stays.
     */
    fun applyLanguage(mActivity: DashboardActivity, position: Int, selected: String) {
        try {
            OverlayPrefs.setString(mActivity, "set_app_language", selected)
            LocaleHelper.setLocale(mActivity, languageCodes!![position])
            JioMartApplication.serverLocale = LocaleHelper.getSelectedServerLanguage(mActivity, "en_US")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
