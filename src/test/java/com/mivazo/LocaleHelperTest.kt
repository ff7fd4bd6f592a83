package com.mivazo

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    @Test
    fun chosenLanguageIsSavedAndApplied() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        val localized = LocaleHelper.setLocale(ctx, "hi")
        assertEquals("hi", LocaleHelper.getSelectedLanguage(ctx, "en"))
        assertEquals("hi", localized.resources.configuration.locales[0].language)
        // the saved choice wins over the default handed to applyLanguage
        assertEquals("hi", LocaleHelper.applyLanguage(ctx, "te").resources.configuration.locales[0].language)
    }
}
