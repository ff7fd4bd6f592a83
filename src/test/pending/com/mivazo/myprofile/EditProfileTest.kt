package com.mivazo.myprofile

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import org.json.JSONObject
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
 * Profile view and edit (J16). Kept under src/test/pending until the profile view models are in the build
 * (they wait on AppUtils, Session, JioMartCoroutinesUtils and DashboardActivity); then move it to src/test/java.
 * The success path of update_customer leaves the screen through DashboardActivity (ProfileUpdateSuccessTask),
 * so by then the host here may need to be DashboardActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JioMartApplication::class)
class EditProfileTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun badNameOrEmailIsRefusedWithItsMessage() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val saved = mutableListOf<List<String>>()
        val listener = AddressSaveListener { f, l, e, g, d -> saved.add(listOf(f, l, e, g, d)) }
        compose.setContent { EditProfileComponents.ProfileContent(listener, false, HashMap(), activity) }

        compose.onNodeWithText("First name").performTextInput("Ravi-1")
        compose.onNodeWithText("Last name").performTextInput("Kumar")
        compose.onNodeWithText("Email").performTextInput("ravi@")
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
