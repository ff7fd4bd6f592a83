/*
 * Renders the edit-profile form on its own under Robolectric and fills its three text fields with
 * a first name holding a hyphen and an email with nothing after the @. It then presses Save
 * changes and checks that both field messages show while the save listener receives nothing.
 */
package com.mivazo.myprofile

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import com.google.accompanist.pager.ExperimentalPagerApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import com.mivazo.BaseActivity
import android.app.Application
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
 * Edit profile: the form refuses a bad name or email with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditProfileTest {
    /**
     * createComposeRule hosts setContent in an activity of its own, so the BaseActivity built
     * below reaches the form only as its last argument.
     */
    @get:Rule
    val compose = createComposeRule()

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun badNameOrEmailIsRefusedWithItsMessage() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Each save that reached the listener would add one list of its five values, so an empty
        // list proves that no save got through.
        val saved = mutableListOf<List<String>>()
        val listener = AddressSaveListener { f, l, e, g, d -> saved.add(listOf(f, l, e, g, d)) }
        compose.setContent { EditProfileComponents.ProfileContent(listener, false, HashMap(), activity) }

        // the editable fields in screen order: first name, last name, email
        val fields = compose.onAllNodes(hasSetTextAction())
        // performTextReplacement replaces the field's whole content, so any value the form started
        // with is gone. The hyphen is the one character outside the letters, digits and spaces
        // that the expected message allows.
        fields[0].performTextReplacement("Ravi-1")
        fields[1].performTextReplacement("Kumar")
        fields[2].performTextReplacement("ravi@")
        // onNodeWithText fails if no node or more than one node shows this exact text.
        compose.onNodeWithText("Save changes").performClick()

        compose.onNodeWithText("First name may hold only letters, digits and spaces").assertExists()
        compose.onNodeWithText("Please enter a valid email address").assertExists()
        assertTrue(saved.isEmpty())
    }
}
