package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

/**
 * Plain stand-in for react-native-splash-screen's SplashScreen (an npm-only library, not served as a
 * Maven artifact): show puts a splash dialog over the activity until the JavaScript app hides it.
 * The library fills it with the app's launch_screen layout; the stand-in shows the app's window
 * background (its theme's), full screen or below the status bar.
 */
public final class SplashScreen {
    private static Dialog splashDialog;

    private SplashScreen() {
    }

    public static void show(final Activity activity, final boolean fullScreen) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            splashDialog = new Dialog(activity, fullScreen
                    ? android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
                    : android.R.style.Theme_DeviceDefault_Light_NoActionBar);
            splashDialog.setCancelable(false);
            splashDialog.show();
        });
    }
}
