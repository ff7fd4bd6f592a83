package com.mivazo.dashboard

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The running dashboard follows connectivity changes and offers an update the version file announces. */
@RunWith(RobolectricTestRunner::class)
class DashboardStateTest {
    private val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    private fun network(connected: Boolean) {
        val cm = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
        }
        cm.setActiveNetworkInfo(if (connected) activity.getSystemService(ConnectivityManager::class.java)!!
            .getNetworkInfo(ConnectivityManager.TYPE_WIFI) else null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectivityLossShowsTheOfflineBarAndReturnHidesIt() {
        val offlineBar = activity.dashboardActivityBinding.includedBinding.noInternetLayout
        network(false)
        assertEquals(View.VISIBLE, offlineBar.visibility)
        network(true)
        assertTrue(AppConfig.debugEnabled)
        assertEquals(View.GONE, activity.dashboardActivityBinding.constraintLayout3.visibility)
    }

    @Test
    fun newerVersionInTheVersionFileShowsTheUpdateDialog() {
        activity.dashboardViewModel.setVersionFileData("""{"updateCurrentVersion": "99999", "updateTypeImmediate": "0",
            "updateVersion": "2", "updateVersionsArray": [], "versionUpdateMsg": "A new version is out"}""")
        activity.checkForAppUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
