/*
 * Reads and writes single typed values in the private "overlay" SharedPreferences file. Each
 * setter writes with commit, which saves synchronously on the calling thread, and does nothing
 * when the context is null. Each getter returns the stored value, or the given default when the
 * context is null or the key is missing.
 */
package com.mivazo.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class OverlayPrefs {

    /**
     * Shared by every accessor, so keys of all types live in one file. Reading a key with a
     * different type than it was written with throws ClassCastException.
     */
    private static String prefsName = "overlay";

    public static void setBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static void setInt(Context context, String key, int value) {
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * putLong takes a primitive, so a null value throws on unboxing, and unlike setString this
     * setter has no catch.
     */
    public static void setLong(Context context, String key, Long value) {
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * The only setter that catches and logs exceptions instead of letting them reach the caller.
     */
    public static void setString(Context context, String key, String value) {
        if (context != null) {
            try {
                SharedPreferences sharedPrefs = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(key, value);
                editor.commit();
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context != null) {
            return context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getBoolean(key, defaultValue);
        }

        return defaultValue;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context != null) {
            return context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getInt(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * The default is an int widened to long, so a default beyond int range can't be passed, though
     * stored values can be any long.
     */
    public static long getLong(Context context, String key, int defaultValue) {
        if (context != null) {
            return context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getLong(key, (long) defaultValue);
        }

        return (long) defaultValue;
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context != null) {
            return context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getString(key, defaultValue);
        }

        return defaultValue;
    }
}
