/*
 * Selects the menu type name that BurgerMenuUtility uses as a database query key, from the app's
 * guest prefix and the session login status.
 */
package com.mivazo.menu.utility

import com.mivazo.AppSession
import com.mivazo.JioMartApplication
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.ExceptionLogger

class MenuTypeHolder {

    /**
     * For example, a non-empty guestPrefix with loginStatus 1 gives AppConstants.logTag, and any
     * other status gives gestureTagSecondary. An empty prefix or an exception gives "".
     */
    val menuTypeName: String
        get() {
            try {
                val gestPrefixEmpty = AppUtils.isNullOrEmpty(JioMartApplication.getInstance().guestPrefix)
                if (!gestPrefixEmpty)
                    when (AppSession.loginStatus) {
                        1 -> return AppConstants.logTag
                        else -> return AppConstants.gestureTagSecondary
                    }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            return ""

        }

    companion object {

        private var instance: MenuTypeHolder? = null

        fun getInstance(): MenuTypeHolder {
            if (peekInstance() == null) {
                MenuTypeHolder.instance = MenuTypeHolder()
            }
            return MenuTypeHolder.peekInstance()!!
        }

        fun peekInstance(): MenuTypeHolder? {
            return MenuTypeHolder.instance
        }

        /**
         * Passing null clears the holder, so the next getInstance call creates a new one.
         */
        fun setInstance(holder: MenuTypeHolder?) {
            MenuTypeHolder.instance = holder
        }
    }
}
