package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for React Native's ReactApplicationContext and its base ReactContext (react-android):
 * wraps the application Context, holds the current activity and passes the host activity's lifecycle
 * and results to the listeners the modules add. The host (React Native's activity delegate; here
 * whatever plays the host) calls onHostResume / onHostPause / onHostDestroy / onActivityResult.
 */
public class ReactApplicationContext extends ContextWrapper {
    private final List<LifecycleEventListener> lifecycleListeners = new ArrayList<>();
    private final List<ActivityEventListener> activityListeners = new ArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.add(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        for (LifecycleEventListener listener : new ArrayList<>(lifecycleListeners)) listener.onHostResume();
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : new ArrayList<>(lifecycleListeners)) listener.onHostPause();
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : new ArrayList<>(lifecycleListeners)) listener.onHostDestroy();
        currentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : new ArrayList<>(activityListeners)) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
