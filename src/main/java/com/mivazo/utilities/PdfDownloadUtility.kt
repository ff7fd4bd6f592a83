/*
 * Downloads a PDF into the public Downloads folder through the system DownloadManager, then opens
 * it in a PDF viewer. downloadFile stores the URL, auth flag and file name, checks permission on
 * older Android, and runs DownloadTask. The task registers DownloadCompleteReceiver in
 * onPreExecute, then enqueues the request in doInBackground and stores its id. On the completion
 * broadcast the receiver looks up that id, then either opens the file or shows an error dialog and
 * unregisters itself. downloadPdf reuses the stored URL and auth flag, so downloadFile must have
 * run before it.
 */
package com.mivazo.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.mivazo.BuildConfig
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import java.io.File
import java.lang.ref.WeakReference

class PdfDownloadUtility(private val activity: DashboardActivity) {
    companion object {
        private var instance: PdfDownloadUtility? = null
        /**
         * Later calls with the same activity return the same instance. A different activity
         * gets a new instance bound to it.
         */
        fun getOrCreate(mActivity: DashboardActivity): PdfDownloadUtility {
            // This is an identity check, so a distinct activity object always replaces the cached
            // instance, even if it looks equal.
            if (instance == null || instance!!.activity !== mActivity) {
                instance = PdfDownloadUtility(mActivity)
            }
            return instance!!
        }
    }

    /**
     * Set by DownloadTask. It holds the enqueued id, or -1 when enqueueRequest returns null
     * because no DownloadManager was available. It holds 0 when the enqueue step throws.
     */
    private var downloadId: Long = 0

    private var downloadManager: DownloadManager? = null
    /**
     * This one receiver is registered in DownloadTask.onPreExecute. It is unregistered after the
     * file is opened or when the download is not successful.
     */
    private val receiver = DownloadCompleteReceiver()
    private var fileName: String? = null
    private var pdfUrl = ""
    private var withAuth = false



    /**
     * Returns the id from DownloadManager.enqueue. It returns null if the manager is null, and 0
     * if building or enqueuing the request throws. With auth, the user id and token headers come
     * from base64-decoded values in OverlayPrefs.
     */
    private fun enqueueRequest(url: String, withAuth: Boolean) : Long? {
        try {
            var id: Long? = null
            val request = DownloadManager.Request(Uri.parse(url))
            request.addRequestHeader("Accept","application/pdf")
            if(withAuth) {
                val customerId = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", ""))
                val sessionId = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_user_session_id", ""))
                request.addRequestHeader("userid",customerId)
                request.addRequestHeader("authtoken",sessionId)
            }
            // fileName must already be set by downloadFile, with ".pdf" appended.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The service is fetched only on first use and then cached for the receiver's query as
            // well.
            initDownloadManager()
            // Enqueue the download request and save the ID
            downloadManager?.let {
                id = it.enqueue(request)
            }

            AppLogger.logDebug("PdfDownloadUtility.downloadFileToExternalStorage", "$id")
            return id
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return 0

    }

    private fun initDownloadManager() {
        if(downloadManager == null) {
            downloadManager =
                activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
    }

    /**
     * Turns the local URI reported by DownloadManager into a File. On Android N and later, it
     * wraps the file in a content URI from the app's FileProvider (authority is the application id
     * plus ".provider"). Older versions use a plain file URI.
     */
    private fun openDownloadedFile(filePath: String) {
        try {
            val uri = Uri.parse(filePath)
            val file = File(uri.path.toString())
            val intent = Intent()

            intent.action = Intent.ACTION_VIEW
            var apkURI: Uri? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                apkURI = FileProvider.getUriForFile(
                    activity,
                    BuildConfig.APPLICATION_ID + ".provider",
                    file
                )
                // Grants read and write access on the content URI to this app's own package.
                activity.grantUriPermission(
                    BuildConfig.APPLICATION_ID,
                    apkURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                apkURI = Uri.fromFile(file)
            }
            intent.setDataAndType(apkURI, "application/pdf")

            val size = file.length()
            // This is integer division. For example, 1500 bytes gives 1, which fails the "> 1"
            // test below, so any file under 2048 bytes shows the download error dialog.
            val sizeInKb = size / 1024
            AppLogger
                .logDebug("PdfDownloadUtility.openDownloadedFile", "Downloaded PDF file size:::$size")
            AppLogger
                .logDebug(
                    "PdfDownloadUtility.openDownloadedFile",
                    "Downloaded PDF file size of File is: $sizeInKb KB"
                )
            // file size more than 1 KB
            if (sizeInKb > 1) {
                if (file.exists() && file.isFile) {
                    // If no app can view PDFs, startActivity throws. The catch below then shows
                    // the download error dialog.
                    activity.startActivity(intent)
                } else {
                    showToast(R.string.PDF_READER_AVAIBALITY)
                }
            } else {
                showToast(R.string.FILE_DOWNLOAD_Error_TOAST)
            }
        } catch (e: Exception) {
            showToast(R.string.FILE_DOWNLOAD_Error_TOAST)
            ExceptionLogger.logException(e)
        }
        // Unregistration runs after both success and failure. If it throws, the exception reaches
        // the catch in onReceive.
        activity.unregisterReceiver(receiver)
    }

    /**
     * Shows the string resource in an OK dialog through DialogHelper, not as a toast.
     */
    private fun showToast(msg: Int) {
        DialogHelper.showOkDialog(activity, activity.resources.getString(msg), 0)
    }

    // To download a PDF file from url and store
    fun downloadPdf() {
        // Reuses the URL and the auth choice stored by the last downloadFile call.
        DownloadTask(activity, withAuth).execute(pdfUrl)
    }

    /**
     * A null or empty URL does nothing. The default name is "My_Invoice_<timestamp>_<token>", and
     * ".pdf" is always appended, so a passed name should not include the extension. If storage
     * permission is missing, the permission is requested with code 113 and no download starts
     * here (before Android 10 only).
     */
    fun downloadFile(pdfUrl : String?, fileName: String? = null, withAuth: Boolean = false) {
        if (!AppUtils.isNullOrEmpty(pdfUrl)) {
            // Each call overwrites the stored URL, auth flag and name that downloadPdf reuses
            // later.
            this.pdfUrl = pdfUrl!!
            this.withAuth = withAuth
            // For example, passing "Invoice_42" produces "Invoice_42.pdf" after the next line.
            this.fileName = fileName ?: "My_Invoice_${TimeFormatUtils.getCurrentTimestamp()}_${JioMartApplication.getInstance().defaultToken}"
            this.fileName += ".pdf"
            // Android 10 and later write to Downloads through the download manager without the
            // storage permission (which is never granted there to apps targeting 33 and later).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                // In this branch only the permission request is made, and no download starts.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    113
                )
            else if (!AppUtils.isNullOrEmpty(this.pdfUrl))
                // this.pdfUrl was set just above from a non-empty value, so this check passes
                // whenever this branch is reached.
                DownloadTask(activity,withAuth).execute(this.pdfUrl)
        }
    }


    // Create a broadcast receiver to receive download completion events
    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        /**
         * The broadcast fires for any finished download, but only the stored downloadId is
         * queried. A negative id returns at once, with no dialog and without unregistering the
         * receiver.
         */
        override fun onReceive(context: Context, intent: Intent) {
            var status = false
            try {
                if (downloadId < 0) return
                initDownloadManager()
                AppLogger.logDebug("PdfDownloadUtility.onBroadcastReceive", "$downloadId")
                val query: DownloadManager.Query =
                    DownloadManager.Query().setFilterById(downloadId)
                // initDownloadManager has just run, so the manager is set unless getting the
                // system service failed.
                downloadManager!!.let {
                    val c: Cursor = it.query(query)
                    // use closes the cursor even if opening the file throws.
                    c.use {
                        if (c.moveToFirst()) {
                            val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            // Only STATUS_SUCCESSFUL opens the file. Any other status, or a
                            // missing row, leaves status false, which leads to the error dialog
                            // and unregistration.
                            if (c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                                status = true
                                val uriString =
                                    c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                                openDownloadedFile(uriString)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
            if (!status) {
                showToast(R.string.FILE_DOWNLOAD_Error_TOAST)
                try {
                    activity.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
        }
    }

    // This is the Android Async Task to download file in the background.
    @SuppressLint("StaticFieldLeak")
    inner class DownloadTask(context: DashboardActivity, private val withAuth: Boolean = false) : AsyncTask<String, Void, Any>() {

        private val contextRef: WeakReference<DashboardActivity>

        init {
            contextRef = WeakReference(context)
        }

        override fun doInBackground(vararg inputParams: String): Any {
            val url: String = inputParams[0]
            try {
                // For example, a null result from enqueueRequest (no manager) is stored as -1,
                // which makes the receiver ignore the broadcast.
                downloadId = enqueueRequest(url,withAuth) ?: -1
                AppLogger.logDebug("PdfDownloadUtility.doInBackground", downloadId.toString())
            } catch (e: Exception) {
                downloadId = 0
                ExceptionLogger.logException(e)
            }
            // The id is returned as the result, but onPostExecute does not use it.
            return downloadId
        }


        override fun onPostExecute(result: Any) {
            super.onPostExecute(result)
            try {
                activity.runOnUiThread {
                    // If the activity has been collected, the !! throws. The catch only logs this,
                    // so the overlay stays as it was.
                    contextRef.get()!!.hideOverlay()
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            try {
                activity.runOnUiThread {
                    contextRef.get()!!.showContentIfNotHome()
                    Toast.makeText(contextRef.get(), "Downloading Invoice", Toast.LENGTH_LONG)
                        .show()
                }
                val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                // The receiver is registered here, before doInBackground enqueues anything, so the
                // completion broadcast cannot arrive before a receiver exists.
                activity.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }
}
