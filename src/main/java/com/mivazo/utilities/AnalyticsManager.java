/*
 * Sends login, sign-up and custom events to Firebase Analytics through a singleton that is created
 * lazily. Each logging method builds a parameter Bundle and passes it to logEvent2. logEvent2
 * looks up FirebaseAnalytics from the application instance on every call, so nothing is held
 * between events.
 */
package com.mivazo.utilities;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivazo.JioMartApplication;

public class AnalyticsManager {
    private static AnalyticsManager instance = null;
    /**
     * Synchronized so that two threads making the first call at the same time cannot each create
     * an instance.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void logLogin() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, "login");
        logEvent2(FirebaseAnalytics.Event.LOGIN, params);
    }

    public void logSignUp() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, "sign_up");
        logEvent2(FirebaseAnalytics.Event.SIGN_UP, params);
    }

    public void logEvent2(String fe, Bundle params) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(JioMartApplication.getInstance());
        mFirebaseAnalytics.logEvent(fe, params);
    }


    /**
     * eventCategory is stored under the key "Action" and eventAction under "Label". For example,
     * ("x", "cart", "add") logs event x with Action=cart and Label=add.
     */
    public void logCustomEvent(String eventName, String eventCategory, String eventAction) {
        Bundle params = new Bundle();
        params.putString("Action", eventCategory);
        params.putString("Label", eventAction);
        getInstance().logEvent2(eventName, params);
    }
}
