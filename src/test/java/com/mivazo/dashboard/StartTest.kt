package com.mivazo.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.db.AppDatabase
import com.mivazo.db.CacheFileStore
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.jioInAppBanner.fragments.InAppBannerDialogFragment
import com.mivazo.jioInAppBanner.utilities.InAppBannerUtility
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import com.mivazo.splash.SplashActivity
import com.mivazo.splash.SplashImageActivity
import com.mivazo.stubs.ConfigStub
import com.mivazo.stubs.PortalStub
import com.mivazo.JioMartApplication
import java.net.HttpURLConnection
import java.net.URL
import com.mivazo.titles
import com.mivazo.tapRow
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.utilities.PreferenceStore
import com.mivazo.waitOnMainLooper
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's image splash hands over to the video splash, whose end opens the dashboard (guest user), which
 * shows home: the "dashboard" page of the deeplink table, over the bottom bar; so does a second start in the process.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val dir = Files.createTempDirectory("config").toFile()
    private lateinit var server: Pair<Process, Int>

    /** The config server's files: the bundled ones, at [version] (the bundled files are at 1). */
    private fun serve(version: Int) {
        for (name in listOf("TtdCommonContentsV1", "TtdBottomNavigationBarV1", "JioMartDynamicBurgerMenuV2", "TtdDeeplinkV1")) {
            File(dir, "$name.txt").writeText(AppHelper.readAssetFile("$name.txt"))
        }
        File(dir, "TtdFilesVersionV1.txt").writeText(AppHelper.readAssetFile("TtdFilesVersionV1.txt")
            .replace("http://localhost:8090/", "http://localhost:${server.second}/").replace(Regex("(V[12]\": )1"), "$1$version"))
    }

    @Before
    fun firstStartWithTheConfigServer() {
        // a first start: nothing stored yet; the config server (as tools/run-app.sh starts it) serves the bundled files
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = ConfigStub.start(dir)
        serve(1)
        PreferenceStore.saveAkamaizedServerAddress(ApplicationProvider.getApplicationContext(), "http://localhost:${server.second}/config_files/")
    }

    @After
    fun stopTheConfigServer() {
        server.first.destroy()
    }

    private fun startDashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        .also { c -> waitOnMainLooper { c.get().fragmentStack.isNotEmpty() } }

    /** The screen [from] starts next; the splash timer runs in real time, the video on the looper's clock. */
    private fun nextScreen(from: Activity): Intent {
        repeat(15) {
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

    @Test
    fun launcherStartReachesTheDashboard() {
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        // a newer video set in the common contents (stored by an earlier start), which the dashboard has WorkManager fetch
        ZipOutputStream(File(dir, "videos.zip").outputStream()).use { it.putNextEntry(ZipEntry("ttd_splash_video.mp4")); it.write(ByteArray(10)) }
        val contents = JSONObject(AppHelper.readAssetFile("TtdCommonContentsV1.txt"))
            .put("ttdVideoData", JSONObject().put("videoVersion", "2").put("dirSubPath", "/").put("zipPath", "videos.zip")
                .put("zipUrl", "http://localhost:${server.second}/config_files/videos.zip")).toString()
        File(dir, "TtdCommonContentsV1.txt").writeText(contents)
        CoroutinesUtil.getInstance().setFilesInDb("TtdCommonContentsV1", contents)
        waitOnMainLooper { CacheFileStore.readFileContent("TtdCommonContentsV1")?.contains("ttdVideoData") == true }
        val image = Robolectric.buildActivity(SplashImageActivity::class.java).setup().get()
        val toVideo = nextScreen(image)
        assertEquals(SplashActivity::class.java.name, toVideo.component!!.className)
        assertTrue(image.isFinishing)   // back from later screens does not return to a splash
        val video = Robolectric.buildActivity(SplashActivity::class.java, toVideo).setup().get()
        val toDashboard = nextScreen(video)
        assertEquals(DashboardActivity::class.java.name, toDashboard.component!!.className)
        assertTrue(video.isFinishing)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, toDashboard).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dashboard, DashboardActivity.getInstance())
        waitOnMainLooper { dashboard.fragmentStack.isNotEmpty() }
        assertShowsHome(dashboard)
        val video2 = File(dashboard.getExternalFilesDir(null), "ttd_splash_video.mp4")
        waitOnMainLooper { video2.exists() }
        assertTrue(video2.exists())
        assertEquals(listOf<Throwable>(), uncaught)
    }

    @Test
    fun aSecondStartInTheSameProcessShowsHome() {
        // the user backs out of the first, then taps the launcher again
        startDashboard().pause().stop().destroy()
        assertShowsHome(startDashboard().get())
    }

    @Test
    fun aStopAndStartWithNewerFilesAtTheConfigServerLeavesOneOfEachBarAndTabItem() {
        serve(2)
        val controller = startDashboard()
        val activity = controller.get()
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_rv)!!
        waitOnMainLooper { (tabs.adapter?.itemCount ?: 0) > 0 }
        serve(3)
        controller.pause().stop()
        controller.restart().resume()
        // the start fetches the newer files and fills the strip and the bar again from them
        val stored = {
            var version = 0.0
            thread { version = CacheFileStore.getFileVersion("TtdBottomNavigationBarV1") }.join()   // Room refuses the main thread
            version == 3.0 && !CacheFileStore.isFileFlagSet("TtdBottomNavigationBarV1")
        }
        waitOnMainLooper(Duration.ofMillis(100)) { stored() && titles(tabs) == listOf("Darshan", "Seva") && titles(bar).let { it.contains("Orders") && it.distinct() == it } }
        assertTrue(stored())
        assertEquals(listOf("Darshan", "Seva"), titles(tabs))
        val items = titles(bar)
        assertTrue(items.contains("Orders"))
        assertEquals(items.distinct(), items)
    }

    @Test
    fun aNewStartWithTheCampaignFileUnchangedShowsItsBanner() {
        // an earlier start stored the campaign file (the bundled one, at the version the server still lists); its banner not yet shown
        runBlocking(Dispatchers.IO) { CoroutinesUtil.getInstance().insertDataFile("TtdInAppBannerV1", "") }
        // a new process: new singletons, the stored files stay
        CoroutinesUtil.setInstance(null)
        InAppBannerUtility.getInstance().setDialogFragment(null)
        val activity = startDashboard().get()
        waitOnMainLooper { activity.dashboardViewModel.isDataReady() && activity.dashboardViewModel.getVersionFileData() != null }
        // the home page finished loading (the WebView here loads nothing): its update check
        activity.showInAppUpdatePopUp()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("Information") as InAppBannerDialogFragment? }
        waitOnMainLooper { dialog()?.view != null && dialog()!!.binding.middleBannerSmall.titleText.isShown }
        assertEquals("Darshan tickets", dialog()!!.binding.middleBannerSmall.titleText.text.toString())
    }

    @Test
    fun ordersAndProfileFromTheBottomBarKeepTheBarWhoseHomeReturnsHome() {
        val activity = startDashboard().get()
        val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitOnMainLooper { (bar.adapter?.itemCount ?: 0) > 0 }
        for ((item, screen) in listOf("Orders" to MyOrdersTabFragment::class.java, "Profile" to ProfileFragment::class.java)) {
            tapRow(bar, item)
            waitOnMainLooper { screen.isInstance(activity.fragmentStack.lastElement()) }
            assertTrue("$item shows", activity.fragmentStack.lastElement().requireView().isShown)
            assertTrue("the bar over $item", bar.isShown)
            tapRow(bar, "Home")
            waitOnMainLooper { activity.fragmentStack.size == 1 }
            assertShowsHome(activity)
        }
    }

    @Test
    fun homeLoadsItsPageFromThePortal() {
        PortalStub.start()
        val home = startDashboard().get().fragmentStack.single() as BurgerMenuWebViewFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val url = shadowOf(home.mBinding!!.wvMyVoucher).lastLoadedUrl
        assertTrue(url, url.startsWith(JioMartApplication.getBaseUrl() + "dashboard"))
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.bufferedReader().readText().contains("<h3>Home</h3>"))
    }

    @Test
    fun theScannerOpenedFromHomeOpensAnAcceptedCodesPage() {
        val activity = startDashboard().get()
        // the header's scanner icon
        activity.dashboardViewModel.openQrScanner()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = activity.fragmentStack.lastElement() as UniversalQRScannerFragment
        val url = "https://ttdevasthanams.ap.gov.in/darshan"
        scanner.loadUrlInWebview(url)
        waitOnMainLooper { activity.fragmentStack.size == 1 }
        val home = activity.fragmentStack.single() as BurgerMenuWebViewFragment
        assertTrue(shadowOf(home.mBinding!!.wvMyVoucher).lastLoadedUrl.startsWith(url))
    }
}

/** Home: the home web page alone on the stack, shown, over the bottom bar's items. */
internal fun assertShowsHome(activity: DashboardActivity) {
    waitOnMainLooper { activity.fragmentStack.singleOrNull() is BurgerMenuWebViewFragment }
    val home = activity.fragmentStack.single()
    assertTrue("home is $home", home is BurgerMenuWebViewFragment)
    assertEquals("dashboard", activity.commonBeanStack.single().callActionLink)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(home.requireView().isShown)
    val bar = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    waitOnMainLooper { (bar.adapter?.itemCount ?: 0) > 0 }
    assertTrue(bar.isShown)
    assertTrue(titles(bar).contains("Orders"))
}
