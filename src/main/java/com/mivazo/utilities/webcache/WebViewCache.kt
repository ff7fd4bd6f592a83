package com.mivazo.utilities.webcache

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.ExceptionLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Disk cache for the static files (scripts, styles, images, fonts) of a web page, kept under
 * filesDir/webviewtempcart/<callActionLink of the bean> (or folderName when given). A file is
 * downloaded once and served from disk afterwards; cachedFiles lists the files this page used.
 */
class WebViewCache(context: Context?, folderName: String?, commonBean: CommonBean?) {

    val cachedFiles: MutableList<String> = ArrayList()
    private val cacheDir: File?

    init {
        val name = when {
            !folderName.isNullOrBlank() -> folderName
            commonBean != null && !commonBean.callActionLink.isNullOrBlank() -> commonBean.callActionLink
            else -> null
        }
        cacheDir = context?.let {
            val root = File(it.filesDir, ROOT_FOLDER)
            if (name == null) root else File(root, name)
        }
    }

    /**
     * The cached copy of a GET request for a static file, downloading it first when missing;
     * null lets the WebView load the request itself.
     */
    fun getResponse(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase()
        if (request.method != "GET" || cacheDir == null || extension !in STATIC_EXTENSIONS) return null
        try {
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val file = File(cacheDir, toFileKey(url) + "." + extension)
            if (!file.exists()) {
                val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                response.use {
                    if (!it.isSuccessful || it.body == null) return null
                    val temp = File.createTempFile(file.name, ".tmp", cacheDir)
                    try {
                        temp.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        if (!temp.renameTo(file) && !file.exists()) return null
                    } finally {
                        temp.delete()
                    }
                }
            }
            synchronized(cachedFiles) { cachedFiles.add(file.absolutePath) }
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            return WebResourceResponse(mimeType, null, FileInputStream(file))
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return null
    }

    companion object {
        private const val ROOT_FOLDER = "webviewtempcart"
        private val STATIC_EXTENSIONS = setOf("js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "woff", "woff2", "ttf", "ico")

        /**
         * Creates the cache root folder.
         */
        fun initialize(context: Context?) {
            if (context != null) File(context.filesDir, ROOT_FOLDER).mkdirs()
        }

        /**
         * A file name for the url: the SHA-256 of the text in hex.
         */
        fun toFileKey(url: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
