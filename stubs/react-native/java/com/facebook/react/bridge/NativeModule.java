package com.facebook.react.bridge;

/** Plain stand-in for React Native's NativeModule (react-android): a module JavaScript finds by its name. */
public interface NativeModule {
    String getName();
}
