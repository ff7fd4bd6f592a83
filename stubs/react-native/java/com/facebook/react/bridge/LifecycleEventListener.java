package com.facebook.react.bridge;

/** Plain stand-in for React Native's LifecycleEventListener (react-android): the host activity's lifecycle. */
public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
