/*
 * Holds one process-wide Activity reference and one text label as singleton state, set and read
 * through plain accessors.
 */
package com.mivazo.utilities

import android.annotation.SuppressLint
import android.app.Activity

import com.mivazo.BaseActivity

@SuppressLint("StaticFieldLeak")

object SdkActivityHolder {
    /**
     * Reading this before setCurrentActivity runs throws UninitializedPropertyAccessException.
     */
    private lateinit var currentActivity: Activity
    private var label: String = ""
    fun getCurrentActivity(): Activity {
        return currentActivity
    }

    fun getLabel(): String {
        return label
    }

    fun setCurrentActivity(activity: BaseActivity) {
        this.currentActivity = activity
        AppLogger.logDebug("PortalKit", "current activity set to: ${getCurrentActivity()}")
    }

    fun setLabel(newLabel: String) {
        this.label = newLabel
    }
}
