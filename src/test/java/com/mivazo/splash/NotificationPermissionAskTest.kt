package com.mivazo.splash

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.GoogleApiAvailability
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
        // the Play services version that play-services-basement's manifest would add (not merged here)
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val info = shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        }
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}
