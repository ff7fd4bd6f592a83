/*
 * Sorts dashboard items by whether the app package each one names is installed on the device.
 * splitByInstalled asks isPackageInstalled about every item, records the answer in the item's
 * isAlreadyInstalled flag, and returns two lists: installed items at index 0 and the rest at index
 * 1.
 */
package com.mivazo.utilities

import android.content.Context
import android.content.pm.PackageManager
import com.mivazo.dashboard.pojo.Item

object InstalledAppsFilter {
    private var TAG = "JioAppsUtility"

    /**
     * Checking installed app
     */
    private fun isPackageInstalled(context: Context, pkg: String): Boolean {
        // A missing package throws NameNotFoundException, which counts as not installed without
        // logging an error; other failures are logged and also give false.
        try {
            val pm = context.packageManager
            val info = pm.getApplicationInfo(pkg, 0)
            if (info.packageName == pkg) {
                AppLogger.logDebug(TAG, "isPackageExisted() " + info.packageName + " :  true")
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        AppLogger.logDebug(TAG, "isPackageExisted() " + pkg + " : false")
        return false
    }

    /**
     * Splits the items into installed and not installed apps
     */
    suspend fun splitByInstalled(context: Context, items: ArrayList<Item>?): ArrayList<java.util.ArrayList<Item>> {
        // The input items are changed in place. A null or empty list gives two empty lists, and a
        // failure partway through the loop keeps the items sorted so far.
        val result_array = ArrayList<java.util.ArrayList<Item>>()
        try {
            val installed_apps = ArrayList<Item>()
            val not_installed_apps = ArrayList<Item>()
            if (items != null && items.size > 0) {
                try {
                    for (i in items.indices) {
                        // packageName goes through toString, so a null name is looked up as the
                        // text "null".
                        if (items.size > 0 && i < items.size) if (isPackageInstalled(context, items[i].packageName.toString())) {
                            if (i < items.size && items[i] != null) {
                                items[i].isAlreadyInstalled = true
                                installed_apps.add(items[i])
                            }
                        } else {
                            if (i < items.size && items[i] != null) {
                                items[i].isAlreadyInstalled = false
                                not_installed_apps.add(items[i])
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    ExceptionLogger.logException(e)
                }
            }
            /**
             * Installed Apps
             */
            result_array.add(0, installed_apps)
            /**
             * Non Installed Apps
             */
            result_array.add(1, not_installed_apps)
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
        }
        return result_array
    }
}
