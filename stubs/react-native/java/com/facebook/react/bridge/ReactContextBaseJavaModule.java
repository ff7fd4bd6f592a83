package com.facebook.react.bridge;

import android.app.Activity;

/**
 * Plain stand-in for React Native's ReactContextBaseJavaModule (react-android): a native module
 * holding the ReactApplicationContext it was created with.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    /** The activity the host has resumed, or null. */
    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
