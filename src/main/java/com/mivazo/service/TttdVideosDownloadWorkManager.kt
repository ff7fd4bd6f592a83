/*
 * Downloads a file from the URL in the work input into the app's external files directory, and
 * unpacks it there when its name ends in ".zip". doWork streams the response to path + dirSubPath
 * + zipPath, then hands that file to the companion's extractZip. extractZip writes each entry
 * under the same directory, adds .nomedia markers, and deletes the archive. An IOException while
 * downloading or saving asks for a retry; any other exception is printed and the work still
 * reports success.
 */
package com.mivazo.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mivazo.utilities.ExceptionLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class TttdVideosDownloadWorkManager(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val appContext: Context = context
    private var bytesRead: Int = 0

    override fun doWork(): Result {
        try {
            // If external storage is unavailable, the !! throws a NullPointerException, which the
            // outer catch swallows, so the work reports success rather than retry.
            val path = appContext.getExternalFilesDir(null)!!.absolutePath
            val fileUrl = inputData.getString("zipUrl")
            val dirSubPath = inputData.getString("dirSubPath")
            val destinationPath = inputData.getString("zipPath")
            try {
                val url = URL(fileUrl)
                val connection = url.openConnection()
                connection.connect()
                val `is` = BufferedInputStream(url.openStream())
                var output: FileOutputStream? = null
                try {
                // Paths are joined by plain concatenation, so dirSubPath needs its own separators:
                // "/data/files" + "/videos/" gives "/data/files/videos/".
                val localdoc = File(path + dirSubPath)

                if (!localdoc.exists()) {
                    localdoc.mkdirs()
                }
                // A missing "zipPath" input makes this !! throw outside the IOException catch, so
                // the work reports success.
                val locationFile = File(localdoc, destinationPath!!)
                if (!locationFile.exists()) {
                    locationFile.createNewFile()
                }
                output = FileOutputStream(locationFile)
                val data = ByteArray(1024)
                do {
                    // read fills at most 1024 bytes and returns the count, or -1 at end of stream,
                    // which the next check uses to stop.
                    setBytesRead(`is`.read(data))
                    if (bytesRead == -1) {
                        break
                    }
                    output.write(data, 0, bytesRead)
                } while (true)
                output.flush()
                } finally {
                // Closing in finally releases both streams even when the copy throws; that
                // IOException then reaches the retry branch below.
                output?.close()
                `is`.close()
                }
                if (destinationPath!!.endsWith(".zip", ignoreCase = true))
                    extractZip(path + dirSubPath + destinationPath, path + dirSubPath)
            } catch (ex: IOException) {
                ExceptionLogger.logException(ex)
                // MalformedURLException is a subclass of IOException, so a bad or null URL string
                // also leads to a retry.
                return Result.retry()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed download asks WorkManager to retry; every other path returns success.
        return Result.success()
    }

    fun setBytesRead(w: Int) {
        bytesRead = w
    }

    companion object {

        // Creates the directory if it is missing and places a .nomedia file in it.
        private fun createNoMediaDir(destArchive: String) {
            var noMedia: File? = null
            var destDir = File(destArchive)
            // mkdir creates only the last path level; if the parent is missing, createNewFile
            // below throws an IOException.
            if (!destDir.exists()) {
                destDir.mkdir()
                destDir = File(destArchive)
                noMedia = File(destDir, ".nomedia")
                if (!noMedia.exists()) {
                    noMedia.createNewFile()
                }
            } else {
                destDir = File(destArchive)
                noMedia = File(destDir, ".nomedia")
                if (!noMedia.exists()) {
                    noMedia.createNewFile()
                }
            }

        }

        /**
         * canonicalPath resolves ".." segments, so an entry like "../x" lands outside base and is
         * rejected. The separator suffix stops "/a/vids2" from counting as inside "/a/vids". Names
         * are appended directly, so with "/a/v" an entry "x" becomes "/a/vx" and is skipped.
         */
        private fun isInsideTarget(targetLocation: String, entryName: String): Boolean {
            val base = File(targetLocation).canonicalPath
            val target = File(targetLocation + entryName).canonicalPath
            return target == base || target.startsWith(base + File.separator)
        }

        /**
         * Callers must pass _targetLocation with a trailing separator, since entry names are
         * appended to it directly.
         */
        fun extractZip(_zipFile: String, _targetLocation: String) {
            try {
                createNoMediaDir(_targetLocation)
            } catch (ex: IOException) {
                ExceptionLogger.logException(ex)
            }

            var file: File? = null
            try {
                file = File(_zipFile)
                if (file.exists()) {
                    var zipentry: ZipEntry

                    val fileInputStream = FileInputStream(_zipFile)
                    val zipinputstream = ZipInputStream(
                        BufferedInputStream(fileInputStream, 1024)
                    )
                    try {

                    do {
                        zipentry = zipinputstream.nextEntry ?: break

                        // Entries that resolve outside the target are skipped silently, not
                        // treated as errors.
                        if (!isInsideTarget(_targetLocation, zipentry.name)) {
                            continue
                        }

                        var targetFile = File(_targetLocation + zipentry.name)

                        //Check if entry exists
                        if (targetFile.exists()) {
                            // The delete result is ignored; a non-empty directory is not removed
                            // by File.delete.
                            targetFile.delete()
                        }
                        if (zipentry.isDirectory) {
                            createNoMediaDir(_targetLocation + zipentry.name)
                            continue
                        } else {
                            targetFile = File(_targetLocation + zipentry.name)
                            targetFile.parentFile?.mkdirs()
                            val fileOutputStream = FileOutputStream(_targetLocation + zipentry.name)
                            try {
                            do {
                                // Bytes are copied one at a time; -1 marks the end of the current
                                // entry, not of the archive.
                                var read = zipinputstream.read()
                                if (read == -1)
                                    break
                                fileOutputStream.write(read)
                            } while (true)

                            zipinputstream.closeEntry()
                            } finally {
                            fileOutputStream.close()
                            }
                        }
                    } while (true)
                    } finally {
                    zipinputstream.close()
                    }
                }
                // After all entries are written, the downloaded archive is removed.
                if (file.exists()) {
                    file.delete()
                }


            } catch (e: Exception) {
                e.printStackTrace()
                // On failure both the archive and the target directory are deleted, but
                // File.delete only removes an empty directory, so extracted files stay.
                if (file != null && file.exists()) {
                    file.delete()
                }
                val localFile = File(_targetLocation)
                if (localFile.exists()) {
                    localFile.delete()
                }
            }

        }

    }
}
