/*
 * Serves as the first screen. It shows a static splash image for a fixed time and then opens
 * SplashActivity, finishing itself. Before setting content it installs the platform splash screen
 * on API 31 and above, or applies LaunchTheme on older versions. It reads the "dl" extra from the
 * launching intent and stores it through SdkActivityHolder.setLabel. While the image shows, Back
 * is ignored.
 */
package com.mivazo.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.mivazo.R
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.SdkActivityHolder

class SplashImageActivity : AppCompatActivity() {
    private fun navigateToSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }
    
    /**
     * Left empty so Back cannot close the app before the timer hands off.
     */
    override fun onBackPressed() {
        // Do nothing.
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // install Splash screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        } else {
            // Before Android 12 (API 31), the LaunchTheme is applied instead.
            setTheme(R.style.LaunchTheme)
        }

        setContent {
            SplashScreenImageContent {
                // Callback when the timer finishes.
                navigateToSplashActivity()
            }
        }

        // Entered when the launch carries a data URI or any extras. The "dl" extra is stored as
        // the label, and an empty label is stored when that extra is absent.
        if (intent != null && (intent.data != null || intent.extras != null)) {
            AppLogger.logDebug("Kestrel", "SplashImageActivity onCreate intent.data : " + intent.data)
            val bundle = intent.extras
            AppLogger.logDebug("Kestrel", "SplashImageActivity onCreate extras.getString(\"dl\") : " + bundle?.getString("dl"))
            val label = SdkActivityHolder
            label.setLabel(bundle?.getString("dl") ?: "")
        } else {
            AppLogger.logDebug("Kestrel", "no Intent")
        }
        
    }
    
    /**
     * setIntent makes later getIntent calls return this intent. The "dl" label is read only in
     * onCreate, so it is not refreshed here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            setIntent(intent)
            AppLogger.logDebug("Kestrel", "onNewIntent")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
