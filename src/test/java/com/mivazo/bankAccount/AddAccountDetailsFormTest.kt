package com.mivazo.bankAccount

import com.mivazo.TestJioMartApplication
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import com.mivazo.BaseActivity
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.onAllNodesWithText
import com.mivazo.db.CacheFileStore
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import com.mivazo.bankAccount.fragments.AddAccountDetailsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The refund account form refuses mismatched account numbers and an empty IFSC before any check,
 * a check the gateway fails shows the cancelled-cheque text, and one it passes shows its success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class AddAccountDetailsFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // the editable fields in screen order: name, IFSC, bank, branch, account number, re-entered number
    private fun openForm(): SemanticsNodeInteractionCollection {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddAccountDetailsFragment()).commitNow()
        return compose.onAllNodes(hasSetTextAction())
    }

    // the form with the gateway stand-in reached, a name and this IFSC filled in
    private fun openFormAtGateway(ifsc: String): SemanticsNodeInteractionCollection {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        compose.waitUntil(15_000) { CacheFileStore.getApiUrl().isNotEmpty() }
        return openForm().apply {
            this[0].performTextReplacement("Ravi Kumar")
            this[1].performTextReplacement(ifsc)
        }
    }

    @Test
    fun failedCheckShowsTheCancelledChequeText() {
        val fields = openFormAtGateway("ZZZZ0001234")
        for (attempt in 1..2) {
            // a failed check clears both account numbers
            fields[4].performTextReplacement("123456789012")
            fields[5].performTextReplacement("123456789012")
            compose.onNodeWithText("Verify & continue").performClick()
            val shown = if (attempt == 1) "Account validation failed" else "cancelled cheque"
            compose.waitUntil(15_000) { compose.onAllNodesWithText(shown, substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun mismatchedNumbersAndEmptyIfscShowTheirErrors() {
        // a screen the whole form fits on: the error box stays shown between the checks
        val fields = openForm()
        fields[0].performTextReplacement("Ravi Kumar")
        fields[1].performTextReplacement("SBIN0001234")
        fields[4].performTextReplacement("123456789012")
        fields[5].performTextReplacement("123456789013")
        compose.onNodeWithText("Verify & continue").performClick()
        compose.onNodeWithText("Account does not match").assertExists()

        fields[1].performTextReplacement("")
        fields[5].performTextReplacement("123456789012")
        compose.onNodeWithText("Verify & continue").performClick()
        compose.onNodeWithText("Please fill in the IFSC and the account number.").assertExists()
        compose.onNodeWithText("Account does not match").assertDoesNotExist()
    }

    @Test
    fun successfulChecksShowTheirSuccess() {
        val fields = openFormAtGateway("SBIN0001234")
        fields[4].performTextReplacement("123456789012")
        fields[5].performTextReplacement("123456789012")
        // a second successful check takes no attempt either: no cancelled-cheque screen
        repeat(2) {
            compose.onNodeWithText("Verify & continue").performClick()
            compose.waitUntil(15_000) {
                // typing scrolled the form up; the message sits above it
                compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
                compose.onAllNodesWithText("Bank account verified").fetchSemanticsNodes().isNotEmpty()
            }
        }
        compose.onNodeWithText("cancelled cheque", substring = true).assertDoesNotExist()
    }
}
