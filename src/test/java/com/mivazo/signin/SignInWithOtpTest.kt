/*
 * Drives OTP sign-in end to end against the portal stub. A fresh random number is first registered
 * through the repository's login and session calls. The dashboard then opens the sign_in_with_otp
 * screen with that number and the newest random key. A hand-built SMS_RECEIVED broadcast delivers
 * the stub's last OTP the way the phone would. The test then polls OverlayPrefs until a session id
 * appears or 15 seconds pass, and success requires both the session id and the customer id to
 * decode to non-empty text.
 */
package com.mivazo.signin

import com.mivazo.TestJioMartApplication
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardClickEventsUtility
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in-with-OTP screen (sign_in_with_otp) reads the OTP from the incoming SMS, submits it on the
 * mst/ session path and stores that session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
@OptIn(ExperimentalPagerApi::class)
class SignInWithOtpTest {

    @Before
    fun setUp() {
        // The stub is started before anything else, so every later call in the test finds it
        // answering.
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
    }

    @Test
    fun otpReadFromTheSmsSignsIn() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // the user allows what the screen asks; a device grants only permissions the manifest declares
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // The spread turns the filtered list into varargs; if neither permission is declared,
        // nothing is granted.
        shadowOf(activity.application).grantPermissions(*listOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
            .filter { it in declared }.toTypedArray())
        // Nine random digits after a leading 9 give a 10-digit number, for example 9 + 123456789 =
        // 9123456789. A fresh number on each run keeps earlier registrations and outbox messages
        // from mixing in.
        val mobile = "9" + (100_000_000..999_999_999).random()
        val repository = AuthenticationRepositoryImpl()
        // The block returns the random key from the second login. The first login's key only
        // completes the registering session, and lastOtp reads the OTP that this first login
        // caused the stub to send.
        val key = runBlocking {
            // The mst/ sign-in is for registered numbers: the first OTP sign-in registers this one.
            val first = repository.loginWithMobileNumber(mobile).value!!
            repository.completeSessionWithMobileAndOtp(JSONObject().put("mobile_no", mobile).put("rk", first)
                .put("otp", PortalStub.lastOtp(mobile)).put("channel", "app-android"))
            repository.loginWithMobileNumber(mobile).value!!
        }
        // The screen is opened the way a dashboard action would open it, and the bundle passes it
        // the number and the current random key.
        DashboardClickEventsUtility.getInstance().openNativeScreen(activity, CommonBean().apply {
            callActionLink = "sign_in_with_otp"
            bundle = Bundle().apply { putString("mobile_no", mobile); putString("random_key", key) }
        })
        // Idling lets the fragment transaction and the screen's start-up work finish, so the
        // screen is shown before the SMS arrives.
        shadowOf(Looper.getMainLooper()).idle()

        // The stand-in's SMS as the phone receives it: a GSM deliver PDU with a UCS-2 body.
        val text = PortalStub.lastOtp(mobile) + " is your OTP to sign in to the temple portal."
        // UTF-16BE takes two bytes for each character here, so a six-digit OTP plus the
        // 45-character sentence gives 51 characters and a 102-byte body.
        val body = text.toByteArray(Charsets.UTF_16BE)
        // The final header byte is the body length. body.size.toByte() holds it only while the
        // body stays within 255 bytes, which the 102-byte message does.
        val pdu = byteArrayOf(0, 4, 10, 0x81.toByte(), 0x89.toByte(), 0x67, 0x45, 0x23, 0x01, 0, 8,
            0x62, 0x21, 0x61, 0, 0, 0, 0, body.size.toByte()) + body
        // The pdus extra is an array with one entry per message part; here a single part carries
        // the whole text.
        activity.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf(pdu)))

        val until = System.currentTimeMillis() + 15_000
        // Polls every 20 ms for up to 15 seconds, idling the main looper each round so the
        // screen's callbacks can complete.
        while (OverlayPrefs.getString(activity, "jiomart_user_session_id", "").isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val session = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_user_session_id", ""))
        val customer = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", ""))
        // Sign-in counts as complete only when both the session id and the customer id are
        // present.
        assertTrue(session.isNotEmpty() && customer.isNotEmpty())
    }
}
