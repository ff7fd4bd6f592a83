package com.mivazo.myprofile

import com.mivazo.TestJioMartApplication
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.bean.CommonBean
import com.mivazo.business.Session
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardClickEventsUtility
import com.mivazo.jetpackComponents.LoginScreenViewModel
import com.mivazo.myprofile.fragments.EditProfileFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Profile view and save in the dashboard: after an OTP sign-in at the portal stand-in the profile
 * screen shows the customer's details and its Edit opens the edit screen; a save there reaches
 * update_customer (an untouched date of birth in the form it came), the edit screen leaves, and the
 * profile shows the new values; its Edit opens the edit screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
@OptIn(ExperimentalPagerApi::class)
class ProfileSaveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun profileShowsTheSignedInCustomerAndASaveUpdatesIt() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val mobile = "9" + (100_000_000..999_999_999).random()
        val login = LoginScreenViewModel(activity.application)
        login.phoneNumber.value = mobile
        var signedIn = false
        login.initiateLoginWithNumber {
            login.otp.value = PortalStub.lastOtp(mobile)
            login.completeSessionWithMobileOtp { signedIn = true }
        }
        waitFor { signedIn }
        // a date of birth the portal holds for this customer, year first
        (URL(PortalStub.BASE + "/mst/rest/v1/update_customer").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("userid", AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_customer_id", "")))
            setRequestProperty("authtoken", AppUtils.decodeBase64(OverlayPrefs.getString(activity, "jiomart_user_session_id", "")))
            outputStream.use { it.write("{\"date_of_birth\":\"1988-04-14\"}".toByteArray()) }
            assertEquals(200, responseCode)
        }

        open(activity, "jiomart_my_profile")
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().last()
        waitFor { profile.viewModel.status.value == "success" && profile.viewModel.profileData.value?.myProfile != null }
        compose.onNodeWithText(mobile, substring = true).assertExists()

        compose.onNodeWithText("Edit").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { top(activity) is EditProfileFragment }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Ravi")
        fields[1].performTextReplacement("Kumar")
        fields[2].performTextReplacement("ravi@example.com")
        // the dashboard's container has no size under Robolectric, so the button's click action is run as such
        compose.onNodeWithText("Save changes").performSemanticsAction(SemanticsActions.OnClick)
        // update_customer answers, then the edit screen leaves half a second later
        waitFor { top(activity) is ProfileFragment && Session.instance2.getYourDetails()?.firstname == "Ravi" }
        assertEquals("Kumar", Session.instance2.getYourDetails()!!.lastname)
        assertEquals("ravi@example.com", Session.instance2.getYourDetails()!!.email)
        // the untouched date went back as it came
        assertEquals("1988-04-14", Session.instance2.getYourDetails()!!.date_of_birth)
        compose.onNodeWithText("Ravi", substring = true).assertExists()
        assertTrue(top(activity) is ProfileFragment)
        // the profile returned to opens the edit screen again
        compose.onNodeWithText("Edit").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { top(activity) is EditProfileFragment }
    }

    private fun open(activity: DashboardActivity, key: String) {
        DashboardClickEventsUtility.getInstance().openNativeScreen(activity, CommonBean().apply { callActionLink = key })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun top(activity: DashboardActivity) = activity.supportFragmentManager.fragments.lastOrNull { it.isResumed }

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // the clock moves too: the edit screen leaves on a delayed task
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
