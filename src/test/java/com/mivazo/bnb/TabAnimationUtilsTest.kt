package com.mivazo.bnb

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.mivazo.R
import com.mivazo.bnb.utility.MoreRevealAnimationSetting
import com.mivazo.bnb.utility.TabAnimationUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Closing the "more" dialog: the exit reveal shrinks it back to the tab and dismisses it at the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabAnimationUtilsTest {
    class MoreDialog : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun exitAnimationDismissesTheDialog() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.DashBoardTheme)
        val host = controller.setup().get()
        val tab = View(host)
        (host.window.decorView as ViewGroup).addView(tab, 40, 40)
        val dialog = MoreDialog()
        dialog.show(host.supportFragmentManager, "Tab Bar Data")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        TabAnimationUtils.startExitAnimation(host, dialog.requireView(), MoreRevealAnimationSetting(tab),
            Color.WHITE, Color.WHITE, dialog)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(dialog.isAdded)
    }
}
