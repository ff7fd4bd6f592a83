/*
 * Starts the dashboard under Robolectric, opens the language dialog through the dashboard helper,
 * and lays the dialog's list out by hand so its rows exist. It then taps the second row and checks
 * each place the choice lands: the locale helper, the default locale, the overlay preferences, the
 * dialog's removal and a translated text.
 */
package com.mivazo.language

import com.mivazo.TestJioMartApplication
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.LocaleHelper
import com.mivazo.R
import com.mivazo.color.parser.LanguageChangeDialog
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardLanguageHelper
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.OverlayPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/**
 * The dashboard's change_language action: the dialog lists the common-contents file's languages; a
 * choice is saved and applied, and texts with a translation id then come from its translations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class LanguageChangeDialogTest {

    @Test
    fun configLanguagesAreListedAndTheChoiceIsSavedAndApplied() {
        // setup() carries the activity through create, start and resume.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // the helper shows the dialog at most once in 300 ms of uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        DashboardLanguageHelper.openLanguageSelector(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is found by its fragment tag "Language"; the cast fails if the helper adds it
        // under any other tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("Language") as LanguageChangeDialog
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.language_recycler_view)!!
        // Robolectric does not lay out the dialog's window, so the list is measured at 1080 wide
        // with a height of at most 1920 and laid out at its measured height; only then does the
        // RecyclerView bind rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("English", "Hindi"), rows.map { it.findViewById<TextView>(R.id.language_text)!!.text.toString() })

        // Index 1 is the Hindi row, given the order checked just above.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // "en" is only the fallback when no language is saved.
        assertEquals("hi", LocaleHelper.getSelectedLanguage(activity, "en"))
        assertEquals("hi", Locale.getDefault().language)
        assertEquals("Hindi", OverlayPrefs.getString(activity, "set_app_language", ""))
        assertFalse(dialog.isAdded)
        // "Home" is the fallback text and "bnb_home" the translation id, so a different result
        // shows the lookup now reads the chosen language's translations.
        assertEquals("होम", LanguageUtility.translateTextOrEmpty(activity, "Home", "bnb_home"))
    }
}
