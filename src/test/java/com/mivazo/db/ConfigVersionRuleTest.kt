package com.mivazo.db

import com.mivazo.TestJioMartApplication
import com.mivazo.stubs.ConfigStub
import com.mivazo.JioMartApplication
import com.mivazo.bean.DeeplinkHandler
import com.mivazo.dashboard.utilities.DashboardFileRepository
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.PreferenceStore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The version rule: a file is downloaded again only when the version file lists a newer version
 * than the stored one, and the download from the config server (stubs/config) replaces it.
 * Kept under src/test/pending until CacheFileStore, CoroutinesUtil and AppHelper are in the build (they wait on
 * DashboardActivity through AppUtils and DashboardFileRepository); then move it to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class ConfigVersionRuleTest {

    @Before
    fun freshDatabase() {
        // Robolectric gives each test a new app and data folder, while the database singleton
        // would outlive it.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun newerVersionOnTheConfigServerReplacesTheStoredFile() {
        val app = JioMartApplication.getInstance()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        AppHelper.syncConfigFile("TtdDeeplinkV1")
        waitFor { DeeplinkHandler.getInstance().getDeeplinkMenu("darshanbooking") != null }
        assertFalse(CacheFileStore.isFileFlagSet("TtdDeeplinkV1"))

        val dir = Files.createTempDirectory("config").toFile()
        val server = ConfigStub.start(dir)
        try {
            val address = "http://localhost:${server.second}/config_files/"
            val versions = AppHelper.readAssetFile("TtdFilesVersionV1.txt")
                .replace("\"TtdDeeplinkV1\": 1", "\"TtdDeeplinkV1\": 2")
                .replace("http://localhost:8090/config_files/", address)
            File(dir, "TtdFilesVersionV1.txt").writeText(versions)
            val deeplinks = """{"commonItems": [{"title": "Seva booking", "actionTag": "T003", "callActionLink": "seva/booking", "commonActionURL": "seva/booking"}]}"""
            File(dir, "TtdDeeplinkV1.txt").writeText(deeplinks)
            PreferenceStore.saveAkamaizedServerAddress(app, address)

            DashboardFileRepository.loadVersionFile(app)
            waitFor { CacheFileStore.isFileFlagSet("TtdDeeplinkV1") }
            assertTrue(CacheFileStore.isFileFlagSet("TtdDeeplinkV1"))

            runBlocking { DashboardFileRepository.fetchFileFromServer("TtdDeeplinkV1") }
            waitFor { DeeplinkHandler.getInstance().getDeeplinkMenu("sevabooking") != null }
            assertEquals(deeplinks, CacheFileStore.readFileContent("TtdDeeplinkV1"))
            assertEquals("seva/booking", DeeplinkHandler.getInstance().getDeeplinkMenu("sevabooking")!!.commonActionURL)
            assertFalse(CacheFileStore.isFileFlagSet("TtdDeeplinkV1"))
        } finally {
            server.first.destroy()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(100)
    }
}
