/*
 * Three Robolectric tests cover the dashboard's session handling, each on a fresh
 * DashboardActivity with the portal stub running and the config synced. The first registers a
 * random number through JioMartSignUpViewModel and waits on its loader callback. It then logs out
 * and expects both stored ids to be emptied. The second plants ids the stub does not recognise and
 * expects checkSessionIdExpiration to clear them and switch the gesture tag. The third opens
 * sign_up_with_otp with no number and expects back to remove the screen.
 */
package com.mivazo.signup

import com.mivazo.TestJioMartApplication
import android.os.Looper
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.jioMartSignUp.viewModel.JioMartSignUpViewModel
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.widgets.listeners.ButtonLoaderListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mivazo.waitOnMainLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-up with OTP registers a new customer at the portal stand-in and stores its session; logout
 * from the dashboard clears it again, and so does the dashboard's session check when the portal
 * no longer knows the session. Opened from the dashboard without a number (nothing in the app gives it
 * one), the sign-up screen still goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class SignUpAndLogoutTest {

    @Before
    fun setUp() {
        // PortalStub.start returns at once when a server already answers, so after the first test
        // this costs only one health check.
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
    }

    @Test
    fun signUpStoresTheSessionAndLogoutClearsIt() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val mobile = "9" + (100_000_000..999_999_999).random()
        // Login makes the stub send an OTP and returns the random key that registerCustomer needs
        // along with that OTP.
        val key = runBlocking { AuthenticationRepositoryImpl().loginWithMobileNumber(mobile) }.value!!
        // Starts true, so the wait loop below runs until the view model calls hideLoader.
        var loading = true
        val viewModel = JioMartSignUpViewModel()
        // hideLoader is the only signal the test uses to learn that registration has finished.
        viewModel.initialize(activity, false, object : ButtonLoaderListener {
            override fun showLoader() { loading = true }
            override fun hideLoader() { loading = false }
        })

        // Registers using the OTP that the stub last sent to this number.
        viewModel.registerCustomer(mobile, key, PortalStub.lastOtp(mobile), "Asha", "Rao", "", false)
        val until = System.currentTimeMillis() + 15_000
        // Waits for hideLoader or 15 seconds, idling every 20 ms; the extra idle afterwards runs
        // anything posted alongside hideLoader before the check.
        while (loading && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_user_session_id", "")).isNotEmpty())

        // logout is checked synchronously: the assertions follow without any idling, so both
        // preferences must already be empty when it returns.
        activity.dashboardViewModel.logout(false)
        assertEquals("", OverlayPrefs.getString(activity, "jiomart_user_session_id", ""))
        assertEquals("", OverlayPrefs.getString(activity, "jiomart_customer_id", ""))
    }

    @Test
    fun expiredSessionLogsOut() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Base64 ids the stub does not know stand for a session the portal no longer holds;
        // setting gestureTagPrimary to logTag marks the signed-in state.
        OverlayPrefs.setString(activity, "jiomart_customer_id", AppUtils.encodeBase64("424242"))
        OverlayPrefs.setString(activity, "jiomart_user_session_id", AppUtils.encodeBase64("no-such-session"))
        AppConstants.gestureTagPrimary = AppConstants.logTag

        // The check finishes later, so the loop polls until the session id is emptied or 15
        // seconds pass.
        activity.dashboardViewModel.checkSessionIdExpiration()
        val until = System.currentTimeMillis() + 15_000
        while (OverlayPrefs.getString(activity, "jiomart_user_session_id", "").isNotEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("", OverlayPrefs.getString(activity, "jiomart_user_session_id", ""))
        // Besides clearing the preferences, expiry must switch the gesture tag from the signed-in
        // value set above to gestureTagSecondary.
        assertEquals(AppConstants.gestureTagSecondary, AppConstants.gestureTagPrimary)
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun signUpWithoutANumberGoesBack() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // navigateTo is issued only after this, so the sign-up screen is added after home rather
        // than before it.
        waitOnMainLooper { activity.fragmentStack.isNotEmpty() }     // the dashboard's start has shown home
        // No bundle is given, so the screen opens without a mobile number.
        activity.dashboardViewModel.navigateTo(CommonBean().apply { callActionLink = "sign_up_with_otp"; actionTag = "T001" })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SignUpOtpFragment })
        // After back and an idle, no SignUpOtpFragment may remain in the manager.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is SignUpOtpFragment })
    }
}
