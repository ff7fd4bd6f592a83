package com.mivazo.utilities

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import com.google.gson.Gson
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.utility.MoreRevealAnimationSetting
import com.mivazo.db.CacheFileStore
import com.mivazo.myOrders.orderDetailBeans.Reason
import org.json.JSONObject

/**
 * Screen metrics, common-content lookups and small map helpers shared by the screens.
 */
class Utility {

    companion object {

        private var appContext: Context? = null

        /**
         * Reveal settings for the "more" tab dialog, built by saveView.
         */
        var bundle: Bundle? = null

        fun setContext(context: Context) {
            appContext = context
        }

        private fun metrics(context: Context?): DisplayMetrics {
            return (context ?: appContext)!!.resources.displayMetrics
        }

        fun getScreenWidth(context: Context?): Int {
            return metrics(context).widthPixels
        }

        fun getScreenHeight(context: Context?): Int {
            return metrics(context).heightPixels
        }

        /**
         * Name of the density folder of image URLs, e.g. "drawable-xxhdpi".
         */
        @JvmStatic
        fun getDeviceDensity(context: Context): String {
            val dpi = context.resources.displayMetrics.densityDpi
            return when {
                dpi <= DisplayMetrics.DENSITY_MEDIUM -> "drawable-mdpi"
                dpi <= DisplayMetrics.DENSITY_HIGH -> "drawable-hdpi"
                dpi <= DisplayMetrics.DENSITY_XHIGH -> "drawable-xhdpi"
                dpi <= DisplayMetrics.DENSITY_XXHIGH -> "drawable-xxhdpi"
                else -> "drawable-xxxhdpi"
            }
        }

        /**
         * The block stored under key in the common-contents file (stored copy, else the bundled
         * asset), or null when there is none.
         */
        fun getRequiredCommonContentTextBlock(key: String): Any? {
            try {
                var content = CacheFileStore.readFileContent("TtdCommonContentsV1")
                if (content.isNullOrBlank()) {
                    content = AppHelper.readAssetFile("TtdCommonContentsV1.txt")
                }
                if (!content.isNullOrBlank()) {
                    return AppHelper.toMap(JSONObject(content))[key]
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            return null
        }

        /**
         * A common-content block as texts by key; empty when the block is missing.
         */
        fun getStringMap(key: String): HashMap<String, String> {
            val result = HashMap<String, String>()
            val block = getRequiredCommonContentTextBlock(key)
            if (block is Map<*, *>) {
                for ((k, v) in block) {
                    if (k != null && v != null) result[k.toString()] = v.toString()
                }
            }
            return result
        }

        /**
         * The value under key, or false when the map (a Map or a JSONObject) has none.
         */
        fun getFromMap(map: Any?, key: String): Any {
            try {
                val value = when (map) {
                    is Map<*, *> -> map[key]
                    is JSONObject -> if (map.has(key)) map.get(key).let { if (it is JSONObject) AppHelper.toMap(it) else it } else null
                    else -> null
                }
                if (value != null) return value
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            return false
        }

        fun toCommonBean(map: Any?): CommonBean? {
            if (map == null) return null
            val gson = Gson()
            val json = if (map is String) map else gson.toJson(map)
            return gson.fromJson(json, CommonBean::class.java)
        }

        fun findCommonBean(map: Map<String, *>?, key: String): CommonBean? {
            val value = getFromMap(map, key)
            return if (value == false) null else toCommonBean(value)
        }

        /**
         * True when the reason whose value was chosen asks for the free-text box ("other"); the
         * sheets keep the chosen reason's value, not its position.
         */
        fun isOtherReason(reasons: List<Reason>?, value: Int): Boolean {
            return reasons?.firstOrNull { it.value == value }?.showText == true
        }

        fun isValidEmail(email: CharSequence?): Boolean {
            return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Keeps the tapped view as the reveal origin of the next "more" dialog.
         */
        fun saveView(view: View?) {
            val b = Bundle()
            if (view != null) b.putSerializable("moreAnimSettings", MoreRevealAnimationSetting(view))
            bundle = b
        }

        fun prepareForNavigation(activity: Activity?) {
            if (activity != null) AppUtils.hideKeyboard(activity)
        }

        /**
         * Plays the bundled checkout sound once.
         */
        fun playSound(activity: Activity?, calledFrom: String) {
            if (activity == null) return
            try {
                val afd = activity.assets.openFd(AppConstants.checkoutSoundFile)
                val player = MediaPlayer()
                player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                player.setOnCompletionListener { it.release() }
                player.prepare()
                player.start()
                AppLogger.logDebug("Utility", "playSound from $calledFrom")
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }
}
