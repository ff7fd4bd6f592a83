package com.mivazo.splash

import android.Manifest
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video splash asks for the notification permission (API 33+) when it is not granted yet. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionAskTest {
    @Test
    fun splashAsksForTheNotificationPermission() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}
