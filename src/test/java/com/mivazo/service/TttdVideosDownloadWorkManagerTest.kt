/*
 * Builds a zip that holds one 3000-byte video entry and serves its folder over HTTP through
 * ConfigStub. TttdVideosDownloadWorkManager then runs as a one-time WorkManager request, taking
 * the zip URL, target subpath and zip name as input. The test polls the work's state until it
 * finishes or 15 seconds pass. It then checks that the work succeeded, that the unpacked file
 * matches the zipped bytes exactly, and that the downloaded zip is gone from the external files
 * folder. The server process is destroyed in the finally block whatever the outcome.
 */
package com.mivazo.service

import com.mivazo.stubs.ConfigStub
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video worker, run by WorkManager, fetches a zip from the config-server stand-in and unpacks it into the
 * external files folder, where the login screen looks for ttd_splash_video.mp4.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TttdVideosDownloadWorkManagerTest {
    @Test
    fun downloadsAndUnzipsIntoTheExternalFilesFolder() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        // Byte values cycle through 0..250 (it % 251), so the content is not one repeated byte,
        // and a truncated or shifted extraction fails the byte comparison.
        val video = ByteArray(3000) { (it % 251).toByte() }
        val served = Files.createTempDirectory("videos").toFile()
        ZipOutputStream(File(served, "ttd_videos.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("ttd_splash_video.mp4"))
            it.write(video)
            it.closeEntry()
        }
        // Returns the server process and the port it chose; the port is built into zipUrl below.
        val server = ConfigStub.start(served)
        try {
            // off the main thread: WorkManager's database refuses main-thread queries
            val background = Executors.newSingleThreadExecutor()
            // this application's own WorkManager (an earlier test's application may have left one in the process)
            WorkManagerImpl.setDelegate(WorkManagerImpl(ctx, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build()))
            // With dirSubPath "/", the checks below expect the entry to land directly in the
            // external files folder under its zip entry name.
            val request = OneTimeWorkRequestBuilder<TttdVideosDownloadWorkManager>()
                .setInputData(workDataOf(
                    "zipUrl" to "http://localhost:${server.second}/config_files/ttd_videos.zip",
                    "dirSubPath" to "/",
                    "zipPath" to "ttd_videos.zip"))
                .build()
            // result.get() blocks only until the enqueue is recorded, not until the work runs, so
            // the state is polled next.
            WorkManager.getInstance(ctx).enqueue(request).result.get()

            var info = WorkManager.getInstance(ctx).getWorkInfoById(request.id).get()
            // Each round idles the main looper so work posted there can run, then sleeps 100 ms.
            // The loop ends on any finished state (succeeded, failed or cancelled) or after 15
            // seconds.
            val end = System.currentTimeMillis() + 15000
            while (!info!!.state.isFinished && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                info = WorkManager.getInstance(ctx).getWorkInfoById(request.id).get()
            }
            // A timeout leaves an unfinished state, so the test fails here rather than at the file
            // checks.
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
            val folder = ctx.getExternalFilesDir(null)!!
            assertArrayEquals(video, File(folder, "ttd_splash_video.mp4").readBytes())
            // The zip must be deleted after unpacking, leaving only the extracted entry in the
            // folder.
            assertFalse(File(folder, "ttd_videos.zip").exists())
        } finally {
            // Destroying the process in finally keeps the server from outliving a failed
            // assertion.
            server.first.destroy()
        }
    }
}
