/*
 * Singleton that reads and hands off cached deeplink menu payloads. getDeeplinkMenu looks up a
 * cache entry and parses its JSON into a CommonBean. setDeeplinkItem passes a link and its content
 * to a TypedRequestThread tagged "type_deeplink" and waits for it to finish. The four string
 * fields are plain mutable state on the shared instance.
 */
package com.mivazo.bean

import com.google.gson.Gson
import com.mivazo.db.CacheFileStore
import com.mivazo.db.deeplink.TypedRequestThread
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import java.io.Serializable

class DeeplinkHandler private constructor() : Serializable {
    var commonActionURL: String = ""
    var title: String = ""
    var actionTag: String = ""
    var callActionLink: String = ""
    /**
     * Slashes are removed before the lookup, so "a/b" and "ab" find the same entry. Returns null
     * when there is no entry, its content is empty, or parsing throws; the exception is logged.
     */
    fun getDeeplinkMenu(actionLink: String): CommonBean? {
        try {
            val db = CacheFileStore.fetchDeeplink(actionLink.replace("/", ""))
            if (db != null && !AppUtils.isNullOrEmpty(db.deeplinkContent)) {
                val gson = Gson()
                return gson.fromJson(db.deeplinkContent, CommonBean::class.java)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return null
    }

    /**
     * join() right after start() makes the caller wait for the thread to finish. An exception,
     * including an interrupted join, is logged and not rethrown.
     */
    fun setDeeplinkItem(callActionLink: String, deeplinkConten: String) {
        try {
            val thrDeepLInInsert = TypedRequestThread(callActionLink, deeplinkConten, "type_deeplink")
            thrDeepLInInsert.start()
            thrDeepLInInsert.join()
        } catch (e: Exception) {
            try {
                ExceptionLogger.logException(e)
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }
    }

    companion object {
        /**
         * Created eagerly. The private constructor makes getInstance the only access path.
         */
        private val instance = DeeplinkHandler()
        @JvmStatic
        @Synchronized
        fun getInstance(): DeeplinkHandler = instance
    }
}
