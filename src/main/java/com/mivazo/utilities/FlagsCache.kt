/*
 * Keeps one app-wide map of feature flags in memory and serves typed lookups from it. Every lookup
 * goes through loadFlags, which returns the map while it is non-empty. Otherwise it reads the
 * content through CacheFileStore, falling back to an asset file when that comes back empty, parses
 * it, and takes the first entry of its ttd_flags list whose version rule matches the installed
 * version code. While no entry matches, the map stays empty, so each later lookup reads and parses
 * the content again.
 */
package com.mivazo.utilities

import com.mivazo.JioMartApplication
import com.mivazo.db.CacheFileStore
import org.json.JSONObject

object FlagsCache {
    /**
     * Replaced wholesale by the selected flag entry; getFlagsCacheMap returns it as it is, without
     * loading.
     */
    private var flagsCache: MutableMap<String, Any?>? = LinkedHashMap()

    fun getFlagsCacheMap(): MutableMap<String, Any?>? {
        return flagsCache
    }

    /**
     * Returns 0 when the key is missing, its value is null, the value is not an Int, or loading
     * fails; a failed cast is logged, not thrown.
     */
    fun getIntFlag(key: String): Int? {
        var res = 0
        try {
            val flagRes = loadFlags()
            if (flagRes != null && flagRes.size > 0 && flagRes.containsKey(key)) {
                if (flagRes[key] != null) res = flagRes.get(key) as Int
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
        return res
    }

    /**
     * Returns an empty string in the same cases, including a value that is not a String.
     */
    fun getStringFlag(key: String): String? {
        var res = ""
        try {
            val flagRes = loadFlags()
            if (flagRes != null && flagRes.size > 0 && flagRes.containsKey(key)) {
                if (flagRes[key] != null) res = flagRes.get(key) as String
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
        return res
    }

    fun loadFlags(): MutableMap<String, Any?>? {
        try {
            if (flagsCache != null && flagsCache!!.size > 0) {
                AppLogger.logDebug("TAG", "APP FLAGS SAVED RESULTS=$flagsCache")
                return flagsCache
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
            return flagsCache
        }
        var loadRes = ""
        try {
            loadRes = CacheFileStore.readFileContent("TtdCommonContentsV1")
            if (AppUtils.isNullOrEmpty(loadRes)) {
                loadRes =
                    AppHelper.readAssetFile("TtdCommonContentsV1.txt")
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
        try {
            if (!AppUtils.isNullOrEmpty(loadRes)) {
                if (flagsCache != null && flagsCache!!.size > 0) flagsCache!!.clear()
                val result: Map<String, Any?>? = AppHelper.toMap(JSONObject(loadRes))
                if (result != null && result.containsKey("ttd_flags") && !AppUtils.isNullOrEmpty(
                        "" + result.get("ttd_flags")
                    )
                ) {
                    // A ttd_flags value that is not a list, or an element that is not a map,
                    // throws here; the failure is logged and the empty map is returned.
                    val array_flag: java.util.ArrayList<HashMap<String, Any?>> =
                        result.get("ttd_flags") as java.util.ArrayList<HashMap<String, Any?>>
                    val array_size = array_flag.size
                    for (i in 0 until array_size) {
                        val flagModel: HashMap<String, Any?> = array_flag.get(i)
                        if (flagModel.containsKey("versionType") && flagModel.containsKey("appVersion")) {
                            // versionType 0 selects the entry unconditionally, 1 only when
                            // appVersion is at least the installed version code, and 2 only when
                            // appVersion is at most that code. Entries that fail their rule, or
                            // have another type, are skipped. Example: with version code 120,
                            // {versionType 1, appVersion 110} is skipped and a later {versionType
                            // 2, appVersion 100} is selected.
                            if (Integer.parseInt(flagModel.get("versionType")!!.toString()) == 0) {
                                flagsCache = flagModel
                                AppLogger.logDebug(
                                    "TAG",
                                    "APP FLAGS NEW RESULTS=$flagsCache"
                                )
                                return flagsCache
                            } else if (Integer.parseInt(flagModel.get("versionType")!!.toString()) == 1) {
                                if (Integer.parseInt(flagModel.get("appVersion")!!.toString()) >= JioMartApplication.getInstance()
                                        .getVersionCode()
                                ) {
                                    flagsCache = flagModel
                                    AppLogger.logDebug(
                                        "TAG",
                                        "APP FLAGS NEW RESULTS=$flagsCache"
                                    )
                                    return flagsCache
                                }
                            } else if (Integer.parseInt(flagModel.get("versionType")!!.toString()) == 2) {
                                if (Integer.parseInt(flagModel.get("appVersion")!!.toString()) <= JioMartApplication.getInstance()
                                        .getVersionCode()
                                ) {
                                    flagsCache = flagModel
                                    AppLogger.logDebug(
                                        "TAG",
                                        "APP FLAGS NEW RESULTS=$flagsCache"
                                    )
                                    return flagsCache
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
        // Reached when no content was found, no entry matched or parsing failed; the map is then
        // empty, so the next call loads again.
        return flagsCache
    }
}
