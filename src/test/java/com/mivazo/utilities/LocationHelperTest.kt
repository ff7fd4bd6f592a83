/*
 * Checks LocationHelper's two start-up outcomes on plain Robolectric activities, switching the GPS
 * and network providers together. With both off, construction delivers a single 0,0 reading to the
 * callback. With both on but no location permission, construction requests ACCESS_FINE_LOCATION
 * with code 1013 and reports no coordinates.
 */
package com.mivazo.utilities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.mivazo.callbacks.LocationCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bridge's ad-params location (adparams): no provider gives 0,0; a provider without permission asks for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationHelperTest {
    /**
     * Shared by both helpers in the test, so the final size check counts every callback since the
     * test began.
     */
    private val received = ArrayList<Pair<Double, Double>>()
    private val callback = object : LocationCallback {
        override fun onCoordinatesChanged(latitude: Double, longitude: Double) {
            received.add(latitude to longitude)
        }
    }

    /**
     * Both providers are set to the same state, so the helper cannot fall back from one provider
     * to the other.
     */
    private fun activityWithProviders(enabled: Boolean): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled)
        return activity
    }

    @Test
    fun providersOffAnswersZeroAndProviderWithoutPermissionAsksForIt() {
        LocationHelper(activityWithProviders(false), callback, false)
        assertEquals(listOf(0.0 to 0.0), received)

        val activity = activityWithProviders(true)
        LocationHelper(activity, callback, false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1013, request.requestCode)
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Still one entry, the first helper's 0,0; the helper that asks for permission adds none.
        assertEquals(1, received.size)
    }
}
