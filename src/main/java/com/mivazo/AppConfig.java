/*
 * Holds process-wide settings as public static fields with starting defaults. Any class can read
 * or overwrite them, and nothing here saves changes or guards concurrent access.
 */
package com.mivazo;

public class AppConfig {

    public static String selectedStore = null;
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.mivazo";
    public static boolean analyticsEnabled = true;
    public static boolean forceUpdate = false;
    public static boolean maintenanceMode = false;
    public static boolean networkConnected = true;
    public static String defaultMessage = "";
    public static String encodedKey = "N0sxP286I0BeJipSRTthMw==";
    public static int maxRetries = 3;
}
