/*
 * Saves and reads individual values spread over several SharedPreferences files, each opened in
 * private mode. Writes use commit, so they finish before the method returns. Only
 * savePreferenceBoolean and savePreferenceString guard against a null context; the rest call
 * getSharedPreferences directly and throw on null. The server address getter falls back in layers:
 * first the stored preference, then the cached version file, then the bundled asset.
 */
package com.mivazo.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.mivazo.db.CacheFileStore;

import org.json.JSONObject;

/**
 * Provides various preferences store util methods
 */
public class PreferenceStore {
    /**
     * Returns -1 until an update type has been saved.
     */
    public static int getMyjioUpdateType(Context context){
        return context.getSharedPreferences("myjio_update_type", Activity.MODE_PRIVATE).getInt("myjio_update_type", -1);
    }
    public static void savePreferenceBoolean(Context context, String key, boolean value) {
        if (context != null) {
            final SharedPreferences.Editor editor = context.getSharedPreferences("preference", Activity.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static void savePreferenceString(Context context, String key, String value) {
        if (context != null) {
            try {
                final SharedPreferences.Editor editor = context.getSharedPreferences("preference", Activity.MODE_PRIVATE).edit();
                editor.putString(key, value);
                editor.commit();
            }catch(Exception e ){
                ExceptionLogger.logException(e);
            }
        }
    }

    public static void saveMyjioUpdateType(Context context,int type){
        context.getSharedPreferences("myjio_update_type", Activity.MODE_PRIVATE).edit().putInt("myjio_update_type", type).commit();
    }
    public static void saveMyjioUpdateStatus(Context context,boolean status){
        context.getSharedPreferences("myjio_update_status", Activity.MODE_PRIVATE).edit().putBoolean("myjio_update_status", status).commit();
    }

    /**
     * The token and the campaign key use the same key name but sit in separate files, so neither
     * overwrites the other.
     */
    public static void saveGcmToken(Context context, String gcmToken){
        context.getSharedPreferences("gcm_token_key", Activity.MODE_PRIVATE).edit().putString("jionet_string", gcmToken).commit();
    }

    public static void saveGaCampaignKey(Context context, String gaCampaignKey){
        context.getSharedPreferences("ga_campaign_key", Activity.MODE_PRIVATE).edit().putString("jionet_string", gaCampaignKey).commit();
    }

    public static String getGaCampaignKey(Context context){
        return context.getSharedPreferences("ga_campaign_key", Activity.MODE_PRIVATE).getString("jionet_string", "");
    }

    public static String getAdvertisementKey(Context context){
        return context.getSharedPreferences("advertisement_key", Activity.MODE_PRIVATE).getString("jionet_string", "");
    }

    /**
     * Logs and stores the given config server address.
     */
    public static void saveAkamaizedServerAddress(Context context, String serverAddress) {
        AppLogger.Companion.logDebug("AKAMAIZED_SERVER_ADDRESS", "PREF_UTILS : AKAMAIZED_SERVER_ADDRESS : " + serverAddress);

        // Shares the "token_preference" file and key with the getter below.
        context.getSharedPreferences("token_preference", Activity.MODE_PRIVATE).edit().putString("akamaized_server_address", serverAddress).commit();
    }

    /**
     * If no value is stored, or it is empty, this returns the "AkamaizedServerAddress" that the
     * version file names (the stored copy, else the bundled one), or "" when it names none.
     */
    public static String getAkamaizedServerAddress(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("token_preference", Activity.MODE_PRIVATE);

        // compare and return
        if (!AppUtils.isNullOrEmpty(prefs.getString("akamaized_server_address", null))) {
            return prefs.getString("akamaized_server_address", null);

        } else {
            try {
                // The cached copy wins over the bundled asset, which is read only when the cache
                // is missing or empty.
                String versions = CacheFileStore.readFileContent("TtdFilesVersionV1");
                if (AppUtils.isNullOrEmpty(versions)) {
                    versions = AppHelper.readAssetFile("TtdFilesVersionV1.txt");
                }
                // optString returns "" when the key is absent, and any failure (malformed JSON or
                // a null string) lands in the catch, which also returns "", so this fallback path
                // never returns null.
                return new JSONObject(versions).optString("AkamaizedServerAddress");
            } catch (Exception e) {
                return "";
            }
        }
    }
}
