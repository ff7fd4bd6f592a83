package com.mivazo.myprofile

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import com.mivazo.BaseActivity
import com.mivazo.JioMartApplication
import com.mivazo.business.Session
import com.mivazo.db.CacheFileStore
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.myprofile.viewModel.EditProfileViewModel
import com.mivazo.myprofile.viewModel.ProfileViewModel
import com.mivazo.myprofile.views.EditProfileComponents
import com.mivazo.profile.view.AddressSaveListener
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.OverlayPrefs
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Profile save (J16). Passes when run alone, but hosted in a plain BaseActivity the view models' casts to
 * DashboardActivity throw (caught and sent to ExceptionLogger / Firebase Crashlytics), and the test JVM then
 * ends when the next test class starts. Kept under src/test/pending until it runs hosted in DashboardActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JioMartApplication::class)
class ProfileSaveTest {
    @get:Rule
    val compose = createComposeRule()

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun badNameOrEmailIsRefusedWithItsMessage() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val saved = mutableListOf<List<String>>()
        val listener = AddressSaveListener { f, l, e, g, d -> saved.add(listOf(f, l, e, g, d)) }
        compose.setContent { EditProfileComponents.ProfileContent(listener, false, HashMap(), activity) }

        // the editable fields in screen order: first name, last name, email
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Ravi-1")
        fields[1].performTextReplacement("Kumar")
        fields[2].performTextReplacement("ravi@")
        compose.onNodeWithText("Save changes").performClick()

        compose.onNodeWithText("First name may hold only letters, digits and spaces").assertExists()
        compose.onNodeWithText("Please enter a valid email address").assertExists()
        assertTrue(saved.isEmpty())
    }

    @Test
    fun validSaveReachesUpdateCustomerAndTheProfileShowsIt() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        waitFor { CacheFileStore.getApiUrl().isNotEmpty() }
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        signIn(activity, "9812345678")

        val profile = ProfileViewModel()
        profile.attachView(activity, ProfileFragment())
        profile.getCustomerDetails(activity)
        waitFor { profile.status.value == "success" }

        // the listener order of the screen: gender, then the date as year-month-day
        val edit = EditProfileViewModel()
        edit.attach(activity)
        edit.updateCustomerDetails("Ravi", "Kumar", "ravi@example.com", "1990-05-17", "Male")
        waitFor { !edit.isLoading() }
        // on success the screen leaves through the dashboard half a second later (ProfileUpdateSuccessTask),
        // which this plain host is not
        assertThrows(ClassCastException::class.java) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }

        profile.getCustomerDetails(activity)
        waitFor { Session.instance2.getYourDetails()?.firstname == "Ravi" }
        val details = Session.instance2.getYourDetails()!!
        assertEquals("Kumar", details.lastname)
        assertEquals("ravi@example.com", details.email)
        assertEquals("Male", details.gender)
        assertEquals("1990-05-17", details.date_of_birth)
    }

    /** Signs in at the stand-in and stores the session the way the sign-in screen does. */
    private fun signIn(activity: BaseActivity, mobile: String) {
        val rk = get("/mst/rest/v1/initiate_login_after_checks?mobile_no=$mobile")
            .getJSONObject("result").getJSONObject("otp_details").getString("random_key")
        val session = get("/sdn/rest/v1/session/complete/using_mobileno_n_otp?mobile_no=$mobile&rk=$rk&otp=" +
                PortalStub.lastOtp(mobile) + "&channel=app-android").getJSONObject("result").getJSONObject("session")
        OverlayPrefs.setString(activity, "jiomart_customer_id", AppUtils.encodeBase64(session.get("user_id").toString()))
        OverlayPrefs.setString(activity, "jiomart_user_session_id", AppUtils.encodeBase64(session.getString("id")))
        OverlayPrefs.setBoolean(activity, "Mydetails_called_insession", false)
    }

    private fun get(path: String) = JSONObject(URL(PortalStub.BASE + path).readText())

    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
