package com.mivazo

import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs

/**
 * Sign-in state of the app user, read from the session the sign-in stores.
 */
object AppSession {

    /** 1 while a user session id is stored (signed in), otherwise 0. */
    val loginStatus: Int
        get() = if (AppUtils.isNullOrEmpty(
                OverlayPrefs.getString(JioMartApplication.getInstance(), "jiomart_user_session_id", "")
            )
        ) 0 else 1
}
