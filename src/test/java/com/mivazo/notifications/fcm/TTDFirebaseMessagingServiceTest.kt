/*
 * Drives the app's messaging service directly. A RemoteMessage built from a Bundle in the wire
 * form plays an incoming push, and the test reads what was posted through Robolectric's shadow
 * NotificationManager. A second test hands the service a new token and reads it back from
 * preferences.
 */
package com.mivazo.notifications.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.mivazo.R
import com.mivazo.utilities.OverlayPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages as the manifest's messaging service receives them, with the app's own Application.
 */
@RunWith(RobolectricTestRunner::class)
class TTDFirebaseMessagingServiceTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun messageIsPostedOnTheAppChannel() {
        // setupService creates the service and runs its onCreate before the message is handed
        // over.
        val service = Robolectric.setupService(TTDFirebaseMessagingService::class.java)
        // the wire form of a message with a notification payload
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Darshan slot")
            putString("gcm.n.body", "Your slot opens at 10:00")
        }))

        val manager = ctx.getSystemService(NotificationManager::class.java)!!
        // single() fails when nothing was posted and also when the message was posted more than
        // once.
        val posted = shadowOf(manager).allNotifications.single()
        // the channel the app created at start-up
        assertEquals(ctx.getString(R.string.DEFAULT_CHANNEL_ID), posted.channelId)
        // getNotificationChannel gives null for a channel that was never created, so this ties the
        // posted id to a real channel.
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals("Darshan slot", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your slot opens at 10:00", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun newTokenIsSavedWhereTheBridgeReadsIt() {
        Robolectric.setupService(TTDFirebaseMessagingService::class.java).onNewToken("token-42")

        // With the empty default, a missing key fails the comparison instead of throwing.
        assertEquals("token-42", OverlayPrefs.getString(ctx, "FCM_TOKEN", ""))
    }
}
