package com.mivazo.bankAccount

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import com.mivazo.BaseActivity
import android.app.Application
import com.mivazo.bankAccount.fragments.AddAccountDetailsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The refund account form (J17) refuses mismatched account numbers and an empty IFSC before any check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAccountDetailsFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mismatchedNumbersAndEmptyIfscShowTheirErrors() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddAccountDetailsFragment()).commitNow()

        // the editable fields in screen order: name, IFSC, bank, branch, account number, re-entered number
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Ravi Kumar")
        fields[1].performTextReplacement("SBIN0001234")
        fields[4].performTextReplacement("123456789012")
        fields[5].performTextReplacement("123456789013")
        compose.onNodeWithText("Verify & continue").performClick()
        // typing scrolled the form up; the error box sits above it
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        compose.onNodeWithText("The account numbers do not match. Please re-enter them.").assertExists()

        fields[1].performTextReplacement("")
        fields[5].performTextReplacement("123456789012")
        compose.onNodeWithText("Verify & continue").performClick()
        // typing scrolled the form up; the error box sits above it
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
        compose.onNodeWithText("Please fill in the IFSC and the account number.").assertExists()
    }
}
