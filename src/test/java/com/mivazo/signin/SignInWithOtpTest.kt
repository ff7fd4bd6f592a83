package com.mivazo.signin

import android.os.Looper
import com.mivazo.JioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.signin.viewmodel.JioMartSignInWithOTPViewModel
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.widgets.listeners.ButtonLoaderListener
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

/** The sign-in-with-OTP screen's view model verifies the OTP on the mst/ session path and stores that session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JioMartApplication::class)
class SignInWithOtpTest {

    @Before
    fun setUp() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
    }

    @Test
    fun verifiedOtpStoresTheSession() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val mobile = "9" + (100_000_000..999_999_999).random()
        val repository = AuthenticationRepositoryImpl()
        val key = runBlocking {
            // The mst/ sign-in is for registered numbers: the first OTP sign-in registers this one.
            val first = repository.loginWithMobileNumber(mobile).value!!
            repository.completeSessionWithMobileAndOtp(JSONObject().put("mobile_no", mobile).put("rk", first)
                .put("otp", PortalStub.lastOtp(mobile)).put("channel", "app-android"))
            repository.loginWithMobileNumber(mobile).value!!
        }
        var loading = true
        val viewModel = JioMartSignInWithOTPViewModel()
        viewModel.initialize(activity, false, object : ButtonLoaderListener {
            override fun showLoader() { loading = true }
            override fun hideLoader() { loading = false }
        })

        viewModel.verifyOtp(mobile, key, PortalStub.lastOtp(mobile))
        val until = System.currentTimeMillis() + 15_000
        while (loading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val session = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_user_session_id", ""))
        val customer = AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", ""))
        assertTrue(session.isNotEmpty() && customer.isNotEmpty())
    }
}
