/*
 * Sends the refresh action as an explicit broadcast to RefreshBroadcastReceiver and checks the two
 * AppConfig flags it flips. Both flags are first set to the opposite of what is expected, so the
 * assertions pass only if the receiver ran.
 */
package com.mivazo.broadcastreceiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mivazo.AppConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The refresh broadcast reaches the receiver the manifest declares and turns analytics off, forcing an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshBroadcastReceiverTest {
    @Test
    fun refreshBroadcastSetsTheConfigFlags() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        AppConfig.analyticsEnabled = true
        AppConfig.forceUpdate = false

        ctx.sendBroadcast(Intent("com.jiomart.fragments.BROADCAST_REFRESH").setClass(ctx, RefreshBroadcastReceiver::class.java))
        // Robolectric delivers sent broadcasts on the main looper, so idling it runs onReceive
        // before the assertions read the flags.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AppConfig.analyticsEnabled)
        assertTrue(AppConfig.forceUpdate)
    }
}
