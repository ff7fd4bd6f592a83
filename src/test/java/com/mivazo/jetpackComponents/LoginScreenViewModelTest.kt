package com.mivazo.jetpackComponents

import com.mivazo.TestJioMartApplication
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.JioMartApplication
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in card's view model against the portal stand-in: a short number is refused before any
 * call, a valid one gets an OTP by SMS (and a new one on resend), a wrong OTP shows its error and
 * the right one stores the session where the gate, cart, orders and profile read it; the card itself,
 * opened over the dashboard's first screen, refuses a number, reaches its OTP step, refuses a wrong OTP
 * and signs in with the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class LoginScreenViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: JioMartApplication
    private lateinit var viewModel: LoginScreenViewModel

    @Before
    fun setUp() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        app = JioMartApplication.getInstance()
        viewModel = LoginScreenViewModel(app)
    }

    /** Runs the main looper until the view model's request has come back. */
    private fun awaitRequest() {
        val until = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (viewModel.isLoading.value && System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shortNumberShowsItsError() {
        viewModel.phoneNumber.value = "98765"
        assertFalse(viewModel.validatePhoneNumber())
        assertTrue(viewModel.phoneNumberError.value)
    }

    @Test
    fun otpSignInStoresTheSession() {
        val mobile = "9" + (100_000_000..999_999_999).random()
        viewModel.phoneNumber.value = mobile
        assertTrue(viewModel.validatePhoneNumber())
        var sent = false
        viewModel.initiateLoginWithNumber { sent = true }
        awaitRequest()
        assertTrue(sent)
        // Resend asks for a new OTP; the one that signs in below is the resent one.
        val first = PortalStub.lastOtp(mobile)
        viewModel.setResendOtp(true)
        viewModel.startResendOtpTimer(false)
        awaitRequest()
        val otp = PortalStub.lastOtp(mobile)
        assertNotEquals(first, otp)

        viewModel.otp.value = if (otp == "000000") "111111" else "000000"
        var signedIn = false
        viewModel.completeSessionWithMobileOtp { signedIn = true }
        awaitRequest()
        assertFalse(signedIn)
        assertTrue(viewModel.otpErrorState.value)
        assertEquals("Invalid OTP", viewModel.otpErrorText.value)

        viewModel.otp.value = otp
        viewModel.completeSessionWithMobileOtp { signedIn = true }
        awaitRequest()
        assertTrue(signedIn)
        assertTrue(AppUtils.decodeBase64(OverlayPrefs.getString(app, "jiomart_user_session_id", "")).isNotEmpty())
        assertTrue(AppUtils.decodeBase64(OverlayPrefs.getString(app, "jiomart_customer_id", "")).isNotEmpty())
    }

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun cardReachesItsOtpStepAndSignsIn() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // opened as the app opens it, over the home page the start shows
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); activity.fragmentStack.isNotEmpty() }
        activity.dashboardViewModel.navigateTo(CommonBean().apply { actionTag = "T001"; callActionLink = "ttd_sign_in"; commonActionURL = "ttd_sign_in" })
        shadowOf(Looper.getMainLooper()).idle()
        // a number the portal refuses, then a valid one
        compose.onNode(hasSetTextAction()).performTextReplacement("1234567890")
        // the dashboard's container has no size under Robolectric, so the buttons' click actions are run as such
        compose.onNodeWithText("Get OTP").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Enter a valid 10-digit mobile number.").fetchSemanticsNodes().isNotEmpty() }
        val mobile = "9" + (100_000_000..999_999_999).random()
        compose.onNode(hasSetTextAction()).performTextReplacement(mobile)
        compose.onNodeWithText("Get OTP").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 6 }
        // a wrong OTP, its boxes cleared, then the right one
        val otp = PortalStub.lastOtp(mobile)
        (if (otp == "000000") "111111" else "000000").forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput("$digit") }
        compose.onNodeWithText("Login").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Invalid OTP").fetchSemanticsNodes().isNotEmpty() }
        for (i in 5 downTo 0) compose.onAllNodes(hasSetTextAction())[i].performTextReplacement("")
        otp.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput("$digit") }
        compose.onNodeWithText("Login").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.fragmentStack.none { it is LoginScreenFragment }
        }
        assertTrue(AppUtils.decodeBase64(OverlayPrefs.getString(app, "jiomart_user_session_id", "")).isNotEmpty())
        assertTrue(AppUtils.decodeBase64(OverlayPrefs.getString(app, "jiomart_customer_id", "")).isNotEmpty())
        // the card closes to home, signed in
        assertEquals("dashboard", (activity.fragmentStack.single() as BurgerMenuWebViewFragment).commonBean?.callActionLink)
    }
}
