package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * Plain stand-in for React Native's DefaultReactActivityDelegate (react-android): the delegate of the
 * app template. fabricEnabled picks React Native's new renderer, which needs the native runtime, so
 * the stand-in does not use it.
 */
public class DefaultReactActivityDelegate extends ReactActivityDelegate {
    public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
    }
}
