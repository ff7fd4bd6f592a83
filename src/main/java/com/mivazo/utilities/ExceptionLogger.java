/*
 * Prints the stack trace of every exception passed in. Only exceptions with a non-null message
 * also go to the debug log and to Crashlytics, and any failure while reporting them is swallowed.
 */
package com.mivazo.utilities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ExceptionLogger {
    public static void logException(Exception e) {
        e.printStackTrace();
        try {
            if (e.getMessage() != null) {
                AppLogger.Companion.logDebug("JioExceptionHandler", "handle() called with: e = [" + e.getMessage() + "]");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Exception ignored) {
        }
    }
}
