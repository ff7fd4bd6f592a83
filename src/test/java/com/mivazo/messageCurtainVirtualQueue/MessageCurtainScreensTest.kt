/*
 * Robolectric tests drive the message fragment and the virtual-queue view model inside a
 * BaseActivity that is built for each test instance. show() swaps a fragment into the content
 * container, drains the main looper and returns its ComposeView. nodes() and texts() then read
 * that view's unmerged semantics tree to find labels and clickable nodes. The back-navigation
 * tests show a plain Fragment first, then MessageFragment with one back-stack entry, so going back
 * leaves zero entries.
 */
package com.mivazo.messageCurtainVirtualQueue

import com.mivazo.TestJioMartApplication
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.mivazo.BaseActivity
import com.mivazo.db.AppDatabase
import com.mivazo.db.CacheFileStore
import com.mivazo.utilities.AppHelper
import com.mivazo.utilities.CoroutinesUtil
import com.mivazo.waitOnMainLooper
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageFragment
import com.mivazo.messagecurtain.viewmodel.VirtualQueueViewModel
import com.mivazo.utilities.OverlayPrefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The message screen takes its texts from the common-contents file (bundled TtdCommonContentsV1)
 * and its button goes back; the virtual-queue countdown ends and forgets the saved wait.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class MessageCurtainScreensTest {

    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    @Before
    fun freshDatabase() {
        // The field is static, so the receiver is null; this resets the AppDatabase singleton
        // before each test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun show(fragment: Fragment, backStack: Boolean = false): ComposeView? {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
            .apply { if (backStack) addToBackStack(null) }.commit()
        // commit() only queues the transaction, so idling the looper runs it and the first
        // composition before the view is read.
        shadowOf(Looper.getMainLooper()).idle()
        // This gives null when the fragment's view is not Compose; callers use !! on it.
        return fragment.view as? ComposeView
    }

    private fun ComposeView.nodes(): List<SemanticsNode> {
        // A pre-order walk lists each node before its children.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // The unmerged tree keeps a button's label in a child node apart from the clickable node.
        return walk((getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * A node with several text segments gives one string joined by ", ".
     */
    private fun ComposeView.texts() =
        nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }

    @Test
    fun messageShowsServerErrorAndItsButtonGoesBack() {
        show(Fragment())
        val view = show(MessageFragment(), backStack = true)!!
        assertTrue(view.texts().contains("Something went wrong"))
        // The clickable node itself has no text here, so it is matched by a child whose text is
        // "Retry".
        val button = view.nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == "Retry" }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aStoredContentsFileWithoutMessageTextsStillShowsTheMessageScreenAndItsButtonGoesBack() {
        // This is the bundled contents with the messageData key removed.
        val contents = JSONObject(AppHelper.readAssetFile("TtdCommonContentsV1.txt")!!).apply { remove("messageData") }.toString()
        CoroutinesUtil.getInstance().setFilesInDb("TtdCommonContentsV1", contents)
        // Storing finishes off the main thread, so the test polls until the cache reads back
        // exactly this text.
        waitOnMainLooper { CacheFileStore.readFileContent("TtdCommonContentsV1") == contents }
        show(Fragment())
        val view = show(MessageFragment(), backStack = true)!!
        // With no expected label to match, the first clickable node is taken.
        view.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun queueCountdownEndsAndForgetsTheSavedWait() {
        OverlayPrefs.setLong(activity.application, "rem_wait_time", 3000L)
        val viewModel = VirtualQueueViewModel(activity.application)
        var finished = false
        viewModel.startWaitingTimer { finished = true }
        // Advancing the clock by 4 s passes the 3000 ms saved wait, so the timer's callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(finished)
        // The default is 0, so this passes whether the key was removed or was set to 0.
        assertEquals(0L, OverlayPrefs.getLong(activity.application, "rem_wait_time", 0))
    }
}
