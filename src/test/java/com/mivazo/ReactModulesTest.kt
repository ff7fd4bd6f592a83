/*
 * Drives the package's native modules as React Native's host would: each test instance builds a
 * fresh ReactApplicationContext and module set, calls a @ReactMethod with a new Promise, and reads
 * back the value, code or message that promise settled with. A bare Robolectric activity becomes
 * the context's current activity only after onHostResume, so tests needing an activity call that
 * first. Answers that arrive through Play task listeners or broadcasts land on the main looper, so
 * those tests idle it before reading the promise. The plain Application config keeps the app's own
 * start-up out of these tests.
 */
package com.mivazo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import com.facebook.react.bridge.Promise
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.testing.FakeReviewManager
import com.telledor.ScreenOrientationModule
import helpers.InAppReviewHelper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Plays React Native's host: creates the modules through MivazoPackage and calls their @ReactMethods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactModulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val context = ReactApplicationContext(app)
    /**
     * Modules are keyed by their name, so getValue throws at once if the package stops creating a
     * module a test asks for.
     */
    private val modules = MivazoPackage().createNativeModules(context).associateBy { it.name }
    /**
     * Set up here but not yet current: askForReview in the review test answers "Activity is null"
     * because onHostResume has not run at that point.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs the tasks already queued on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun notificationPermissionStateIsAnswered() {
        val module = modules.getValue("NotificationModule") as NotificationModule
        // Asked before the grant, so the same module answers false and then true.
        val denied = Promise().also { module.checkNotificationPermission(it) }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val granted = Promise().also { module.checkNotificationPermission(it) }
        assertEquals(false, denied.value)
        assertEquals(true, granted.value)
    }

    @Test
    fun sessionDataIsReadAndRemoved() {
        val key = "jiomart_session_response_data"
        // commit writes synchronously, so the module reads the value on its next call.
        app.getSharedPreferences("overlay", Context.MODE_PRIVATE).edit().putString(key, """{"session":"s1"}""").commit()
        val module = modules.getValue("StorageModule") as StorageModule
        assertEquals("""{"session":"s1"}""", Promise().also { module.getSessionData(it) }.value)
        assertEquals(true, Promise().also { module.removeItem(key, it) }.value)
        // A second removal of a key already gone is rejected with a message instead of resolving.
        val again = Promise().also { module.removeItem(key, it) }
        assertEquals("Key not found", again.message)
        val gone = Promise().also { module.getSessionData(it) }
        // A missing session resolves with null rather than rejecting.
        assertTrue(gone.isResolved)
        assertNull(gone.value)
    }

    @Test
    fun orientationIsLockedAndUnlockedOnTheCurrentActivity() {
        val module = modules.getValue("ScreenOrientation") as ScreenOrientationModule
        // Without a current activity the lock calls have no activity to set an orientation on.
        context.onHostResume(activity)
        module.lockToLandscape()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        module.lockToPortrait()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        module.unlockAllOrientations()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    @Test
    fun smsConsentStartsAndTheConsentedSmsAnswersThePromise() {
        val module = modules.getValue("SmsModule") as SmsModule
        context.onHostResume(activity)
        val start = Promise().also { module.register(it) }
        // no Play services on the JVM: the consent request fails and rejects the promise
        repeat(500) { if (!start.isSettled) { Thread.sleep(10); idle() } }
        assertEquals("SMS_ERROR", start.code)
        // Play services' broadcast of a received SMS opens the consent screen; it is sent with the
        // retriever's send permission, which Play services holds
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        idle()
        val opened = shadowOf(activity).nextStartedActivityForResult
        // The consent screen must be started for result with request code 10, which the results
        // below reuse so the module takes them as its own.
        assertEquals(10, opened.requestCode)
        assertEquals(consent.action, opened.intent.action)
        // the user allowed reading the SMS: its text answers the pending promise
        val sms = Promise().also { module.register(it) }
        context.onActivityResult(activity, 10, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is 123456"))
        assertEquals("Your OTP is 123456", sms.value)
        // the user declined the consent screen: the pending promise is rejected, not left waiting
        val declined = Promise().also { module.register(it) }
        context.onActivityResult(activity, 10, Activity.RESULT_CANCELED, null)
        assertEquals("CANCELLED", declined.code)
    }

    @Test
    fun reviewFlowRunsOnPlaysFakeReviewManager() {
        val module = modules.getValue("InAppReview") as InAppReviewModule
        // Set before initialization: InAppReviewHelper.initialize creates a review manager only
        // when none is set, so the fake is kept.
        InAppReviewHelper.INSTANCE.reviewManager = FakeReviewManager(app)
        assertEquals("Activity is null", Promise().also { module.askForReview(it) }.message)
        assertEquals("Initialization Complete", Promise().also { module.initGooglePlayInAppReviews(it) }.value)
        // Delivers requestReviewFlow's completion, which stores the ReviewInfo; without it
        // launchReview rejects with "In-app review is not initialized".
        idle()
        context.onHostResume(activity)
        val review = Promise().also { module.askForReview(it) }
        // The launch's completion listener resolves the promise; it runs only once the looper is
        // idled.
        idle()
        assertEquals("Review flow complete", review.value)
    }

    @Test
    fun mainActivitySetsTheHttpClient() {
        // The client has a cache only when NetworkClientFactory built it, which gives it a 10 MiB
        // HTTP cache.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // React Native's networking module gets its client from the app's NetworkClientFactory
        assertNotNull(OkHttpClientProvider.createClient().cache)
    }
}
