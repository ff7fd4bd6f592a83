/*
 * Turns an image reference into something a view can load. resolveDrawable first looks for a
 * bundled drawable named after the reference's file name without its extension, and only if none
 * exists builds a remote URL with buildImageUrl. Relative references get a density or drawable
 * folder inserted before the file name and a host put in front, while http references pass through
 * unchanged. Failures are logged and mapped to an empty string, 0 or the default drawable instead
 * of being thrown.
 */
package com.mivazo.utilities

import android.content.Context
import com.mivazo.AppConfig
import com.mivazo.R

class DrawableHelper {
    /**
     * A null url, or a null context for a relative reference, throws inside the try and gives an
     * empty string; so does a relative reference without any slash. Example: "icons/bg.xml"
     * becomes "icons/drawable/bg.xml", then gets AppConfig.selectedStore in front.
     */
    fun buildImageUrl(context: Context?, url: String?): String {
        var resolvedUrl = ""
        try {
            var img_url = url!!
            if (!img_url.startsWith("http") && !img_url.startsWith("https")) {
                var fileName = img_url
                if (img_url.contains("/")) {
                    val arr = img_url.split("/".toRegex()).toTypedArray()
                    fileName = arr[arr.size - 1]
                }
                val imageResolutionFolder = Utility.getDeviceDensity(context!!)
                val builder = StringBuilder(img_url)
                if (img_url.contains("/")) {
                    val occurrence = img_url.lastIndexOf("/")
                    // Only the last slash is replaced, so earlier segments stay as they are; a
                    // file name containing .xml gets the drawable folder, any other name gets the
                    // density folder.
                    if (!AppUtils.isNullOrEmpty(fileName) && fileName.contains(".xml")) builder.replace(
                        occurrence,
                        occurrence + 1,
                        "/drawable/"
                    ) else builder.replace(
                        occurrence,
                        occurrence + 1,
                        "/$imageResolutionFolder/"
                    )
                    img_url = builder.toString()

                    // Checking if starts with http
                    if (img_url.startsWith("http") || img_url.startsWith("https")) {
                    } else {
                        // A path containing the marker below goes to the fixed static host; any
                        // other relative path is appended to AppConfig.selectedStore.
                        if (img_url.contains("/MyJio_Client")) {
                            img_url = "https://static-assets.example" + img_url
                        } else {
                            img_url = AppConfig.selectedStore + img_url
                        }
                    }
                } else {
                    img_url = ""
                }
            }
            resolvedUrl = img_url
        } catch (excp: java.lang.Exception) {
            ExceptionLogger.logException(excp)
        }
        return resolvedUrl
    }

    companion object {
        private var instance: DrawableHelper? = null
        fun getInstance(): DrawableHelper? {
            return instance
        }

        fun setInstance(instance: DrawableHelper?) {
            DrawableHelper.instance = instance
        }

        /**
         * Creates the shared instance on first use; after setInstance(null) the next call here
         * creates a new one.
         */
        fun getOrCreateInstance(): DrawableHelper? {
            if (getInstance() == null) {
                setInstance(DrawableHelper())
            }
            return getInstance()
        }

        /**
         * Returns 0 for a null or empty url, a null context or resources, a name with no matching
         * drawable, or any failure. Example: "a/b/home.png" gives file name "home.png" and
         * resource name "drawable/home", looked up in the app's own package.
         */
        fun getDrawableResId(context: Context?, url: String?): Int {
            var resId = 0
            try {
                if (!url.isNullOrEmpty()) {
                    var fileName: String = url
                    if (url.contains("/")) {
                        val arr = url.split("/".toRegex()).toTypedArray()
                        fileName = arr[arr.size - 1]
                    }
                    var modifiedFileName: String? = ""
                    if (!AppUtils.isNullOrEmpty(fileName)) {
                        // Extensions are tried in the order png, webp, xml, svg, jpg, and the
                        // first one found is removed wherever it occurs; a name with none of them
                        // is used unchanged.
                        modifiedFileName =
                            if (fileName.contains(".png")) fileName.replace(".png", "") else if (fileName.contains(
                                    ".webp"
                                )
                            ) fileName.replace(
                                ".webp",
                                ""
                            ) else if (fileName.contains(".xml")) fileName.replace(
                                ".xml",
                                ""
                            ) else if (fileName.contains(".svg")) fileName.replace(
                                ".svg",
                                ""
                            ) else if (fileName.contains(".jpg")) fileName.replace(
                                ".jpg",
                                ""
                            ) else fileName
                    }
                    val modifiedUrl = "drawable/$modifiedFileName"

                    // Looks up the drawable by name in this app's package
                    if (context != null) {
                        val resources = context.resources
                        if (resources != null) {
                            resId = resources.getIdentifier(modifiedUrl, null, context.packageName)
                        }
                    }
                }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
            return resId
        }
    }

    /**
     * The result is an Int resource id, a String URL that may be empty, or defaultDrawable when
     * AppUtils.isNullOrEmpty(url) holds or a failure occurs, so callers must check its type.
     */
    fun resolveDrawable(mContext: Context, url: String?, defaultDrawable: Int = R.drawable.ttd_logo_splash): Any {
        try {
            if (AppUtils.isNullOrEmpty(url)) return defaultDrawable
            val resId = getDrawableResId(mContext, url)
            return if (resId == 0) buildImageUrl(mContext, url) else resId
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
        return defaultDrawable
    }
}
