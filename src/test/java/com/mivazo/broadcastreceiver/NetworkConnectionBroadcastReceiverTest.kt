/*
 * Drives the network receiver directly with a connectivity broadcast and checks that
 * AppConfig.networkConnected follows the active network reported by the shadowed
 * ConnectivityManager: no active network gives false, and a connected Wi-Fi network gives true.
 * The receiver reads the system service itself, so the shadow's state must be set before each
 * onReceive call.
 */
package com.mivazo.broadcastreceiver

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.mivazo.AppConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** AppConfig.networkConnected gates every API call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkConnectionBroadcastReceiverTest {
    @Test
    fun connectivityChangeSetsTheConnectedFlag() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        // The Robolectric shadow of the real service lets the test choose what the service reports
        // as the active network when the receiver asks.
        val connectivity = shadowOf(ctx.getSystemService(ConnectivityManager::class.java))
        val receiver = NetworkConnectionBroadcastReceiver()

        connectivity.setActiveNetworkInfo(null)
        receiver.onReceive(ctx, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertFalse(AppConfig.networkConnected)

        // An available, connected Wi-Fi NetworkInfo whose subtype is 0, so the second broadcast
        // sees a live network.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        receiver.onReceive(ctx, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(AppConfig.networkConnected)
    }
}
