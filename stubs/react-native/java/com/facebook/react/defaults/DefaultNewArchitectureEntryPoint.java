package com.facebook.react.defaults;

/**
 * Plain stand-in for React Native's DefaultNewArchitectureEntryPoint (react-android): whether the new
 * architecture's renderer (Fabric) is on. React Native switches it on in load(), which needs its native
 * libraries; here it stays off.
 */
public final class DefaultNewArchitectureEntryPoint {
    private DefaultNewArchitectureEntryPoint() {
    }

    public static boolean getFabricEnabled() {
        return false;
    }
}
