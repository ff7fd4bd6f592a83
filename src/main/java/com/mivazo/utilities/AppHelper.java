/*
 * Provides static helpers. They derive the AES IV text from the application's Base64 API key,
 * check Wi-Fi or mobile connectivity, read bundled asset files and open a Play Store page. They
 * also seed stored config files and turn org.json trees into Java collections. syncConfigFile uses
 * readAssetFile to load the bundled copy of a config, and toList and toMap call each other to walk
 * nested JSON. The helpers that touch Android services catch their exceptions, log them through
 * ExceptionLogger, and return a neutral result.
 */
package com.mivazo.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;

import com.mivazo.JioMartApplication;
import com.mivazo.db.CacheFileStore;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {
    /**
     * AesUtil calls this for every cipher operation, so the API key is Base64-decoded with DEFAULT
     * flags on every call.
     */
    public static String getIv() {

        String e = JioMartApplication.getInstance().getApiKey();
        byte[] valdecrpt = Base64.decode(e, Base64.DEFAULT);
        // ISO-8859-1 keeps one char per byte, so getBytes(ISO_8859_1) gives the 16 IV bytes back.
        String decrypted = new String(valdecrpt, StandardCharsets.ISO_8859_1);
        return decrypted;
    }

    /**
     * The IV text that JioMartCoroutinesUtils hands to AesUtil with the pin list; AesUtil itself
     * always uses getIv(), so this is the same value.
     */
    public static String getJioMapping() {
        return getIv();
    }

    /**
     * Checks Wi-Fi first and asks about mobile only when Wi-Fi is not connected. Other transports
     * are not checked, so they report false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        boolean isNetwork = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);


            NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (wifi != null && wifi.isConnected()) {
                isNetwork = true;
            }
            if (!isNetwork) {
                NetworkInfo mobile = cm
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobile.isConnected()) {
                    isNetwork = true;
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
             isNetwork = false;
        }
        return isNetwork;
    }
    /**
     * Returns the asset's contents decoded as UTF-8. It returns null if the name is not among the
     * entries that list("") returns for the asset root, or if anything throws. The stream is read
     * once into a buffer sized by available().
     */
    public static String readAssetFile(String fileName)
    {
        String json = null;
        try {

            Context mContext = JioMartApplication.getInstance();
            List<String> files = Arrays.asList(mContext.getAssets().list(""));

            if (files!=null && files.size()>0)
            {
                if (files.contains(fileName))
                {
                    InputStream is = mContext.getAssets().open(fileName);
                    if (is != null)
                    {
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        json = new String(buffer, StandardCharsets.UTF_8);
                    }
                }

            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return null;
        }
        return json;
    }

    public static void openPlayStore(Context context, String packageName) {
        try {

            final PackageManager packageManager = context.getPackageManager();
            // The referrer query string is fixed. Only the package id changes between calls.
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id="+packageName+"&referrer=utm_source%3Dexampleapp%26utm_medium%3Dapp%26utm_term%3Djpooffer-page-playstore%26utm_content%3D20160820%26utm_campaign%3Djpo"));
            // NEW_TASK lets this start an activity from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no installed app handles the market: URI, nothing starts, instead of
            // ActivityNotFoundException being thrown.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent);
            }
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
    }

    /**
     * When CacheFileStore reports version zero for dbName, a known name gets its bundled asset
     * written to the database under the same key. For example, "TtdDeeplinkV1" reads
     * "TtdDeeplinkV1.txt". Any other name only has its version recorded offline. A missing asset
     * makes readAssetFile return null, and that null is what gets passed to setFilesInDb.
     */
    public static void syncConfigFile(String dbName) {
        try {
            if (CacheFileStore.isFileVersionZero(dbName)) {
                String jsonString = "";
                switch (dbName) {
                    case "JioMartDynamicBurgerMenuV2":
                        jsonString = readAssetFile("JioMartDynamicBurgerMenuV2.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("JioMartDynamicBurgerMenuV2", jsonString);
                        break;
                    case "TtdDeeplinkV1":
                        jsonString = readAssetFile("TtdDeeplinkV1.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("TtdDeeplinkV1", jsonString);
                        break;
                    case "TtdFilesVersionV1":
                        jsonString = readAssetFile("TtdFilesVersionV1.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("TtdFilesVersionV1", jsonString);
                        break;
                    case "TtdBottomNavigationBarV1":
                        jsonString = readAssetFile("TtdBottomNavigationBarV1.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("TtdBottomNavigationBarV1", jsonString);
                        break;
                    case "TtdInAppBannerV1":
                        jsonString = readAssetFile("TtdInAppBannerV1.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("TtdInAppBannerV1", jsonString);
                        break;
                    case "TtdCommonContentsV1":
                        jsonString = readAssetFile("TtdCommonContentsV1.txt");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("TtdCommonContentsV1", jsonString);
                        break;
                    case "JioMartLocalizationStringsV1_hi_IN":
                        // The localization file is the only one of these bundled as .json; the
                        // rest are .txt.
                        jsonString = readAssetFile("JioMartLocalizationStringsV1_hi_IN.json");
                        CoroutinesUtil.Companion.getInstance().setFilesInDb("JioMartLocalizationStringsV1_hi_IN", jsonString);
                        break;
                    default:
                        // The files above get their version row from insertDataFile; a second
                        // writer for them could land after the content and blank it.
                        CoroutinesUtil.Companion.getInstance().setStoreFileVersionInOffLine(dbName);
                        break;
                }
            } else if ("TtdInAppBannerV1".equals(dbName)) {
                // The stored campaigns decide this start's banner, as a freshly stored file's do.
                CoroutinesUtil.Companion.getInstance().getInAppBannerLiveData().postValue(true);
            }
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Walks the array in order. Nested arrays become Lists and nested objects become Maps by
     * recursion, and other values, including the JSONObject.NULL sentinel, are kept as they are.
     * For example, [1,{"b":[2]}] becomes [1, {b=[2]}].
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Builds a HashMap, so the order of the JSON keys is not kept. It recurses through toList and
     * toMap to the full nesting depth.
     */
    public static  Map<String,Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        Iterator<String> keysItr = object.keys();
        if(keysItr !=null){
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = object.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                }

                else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        }
        return map;
    }
}
