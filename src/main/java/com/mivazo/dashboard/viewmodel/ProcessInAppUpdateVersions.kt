package com.mivazo.dashboard.viewmodel

import android.content.Context
import com.mivazo.utilities.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Purpose : This is used as a extension function of dashboard Activity View Model for storing the in-app update type when the current version code is listed for an update
 */

suspend fun DashboardActivityViewModel.processInAppUpdateVersions(
    array: JSONArray,
    versionCode: Int,
    jsonobject: JSONObject,
    context: Context
) {
    // This is the last index, so an empty array gives -1 and the loop never runs.
    val size = array.length() - 1
    var i = 0
    while (i <= size) {
        // A non-numeric entry throws NumberFormatException out of this function.
        if (versionCode == array[i].toString().toInt()) {
            if (jsonobject.getString("updateTypeImmediate") == "1") {
                PreferenceStore.saveMyjioUpdateType(context, 1) // 0- Optional ,1- Immediate
            } else if (jsonobject.getString("updateTypeImmediate") == "0") {
                PreferenceStore.saveMyjioUpdateType(context, 0) // 0- Optional ,1- Immediate
            } else {
                // Any value other than "1" or "0", such as "2", stores -1.
                PreferenceStore.saveMyjioUpdateType(context, -1)
            }
            PreferenceStore.saveMyjioUpdateStatus(context, false)
            checkForAppUpdateOnMain()
            // Only the first match counts. With no match, nothing is stored and no update check
            // runs.
            break
        }
        i++
    }
}
