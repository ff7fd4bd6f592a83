/*
 * Application class that sets up process-wide state at startup and exposes it through static
 * fields and a singleton. onCreate runs its steps in order inside one try block, so a failure logs
 * the exception and skips every later step. Those steps store the instance, cache the status bar
 * height, assign the API key, create the FCM helper, load version info, reset a session flag,
 * enable messaging auto-init and register the default notification channel. attachBaseContext
 * wraps the base context in the saved language before any of that runs. The static URL helpers
 * derive server addresses from CacheFileStore's stored URL and fall back to a fixed host when it
 * is empty.
 */
package com.mivazo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mivazo.bean.DeviceInfoBean;
import com.mivazo.db.AppDatabase;
import com.mivazo.db.CacheFileStore;
import com.mivazo.notifications.fcm.NotificationConfig;
import com.mivazo.utilities.AppLogger;
import com.mivazo.utilities.ExceptionLogger;
import com.mivazo.utilities.OverlayPrefs;

public class JioMartApplication extends MultiDexApplication {
    public static final String TAG = JioMartApplication.class.getSimpleName();
    public static String packageName;
    /**
     * These version defaults stay in place until loadPackageInfo overwrites them from
     * PackageManager, and they remain if that lookup fails.
     */
    public static String versionName = "1.0.0";
    public static String versionCode = "100";

    public Context appContext;

    /**
     * Assigned near the start of onCreate, so getInstance returns null before the application has
     * been created.
     */
    private static JioMartApplication instance;
    private String apiKey;

    public String guestPrefix = "gest";

    public static String serverLocale = "en_US";

    public static int lastErrorCode = -1;

    public static DeviceInfoBean deviceInfo = null;
    /**
     * A value of 0 means the code has not been read yet; getVersionCode keeps retrying the lookup
     * while it stays 0.
     */
    private int cachedVersionCode = 0;
    public AppDatabase database = null;

    public NotificationConfig fcmHelper;
    public static int statusBarHeight = 0;

    public static String getPinServerHost() {
        String pinServerUrl = CacheFileStore.getApiUrl();
        if (pinServerUrl.isEmpty()) {
            pinServerUrl = "https://temple-portal.example";
        }
        // Strip the scheme, keeping everything after "//"
        int indexOfSlashes = pinServerUrl.indexOf("//");
        AppLogger.Companion.logDebug("Temple", "getPinServerUrl pinServerUrl indexOfSlashes(//): " + indexOfSlashes);
        pinServerUrl = pinServerUrl.substring(indexOfSlashes + 2);
        AppLogger.Companion.logDebug("Temple", "getPinServerUrl pinServerUrl : " + pinServerUrl);
        return pinServerUrl;
    }

    public static String getBaseUrl() {
        String baseUrl;
        try {
            AppLogger.Companion.logDebug("Temple", "BuildConfig.FLAVOR: prod");
            baseUrl = CacheFileStore.getApiUrl();
            AppLogger.Companion.logDebug("Temple", "BuildConfig.FLAVOR.equalsIgnoreCase(\"prod\") DbUtil.getApiUrl() : " + baseUrl);
            if (baseUrl.isEmpty()) {
                baseUrl = "https://temple-portal.example";
            }
            baseUrl = baseUrl + "/";
        } catch (Exception e) {
            return "https://temple-portal.example/";
        }
        AppLogger.Companion.logDebug("Temple", "BaseUrl : " + baseUrl);
        return baseUrl;

    }

    /**
     * The synchronized modifier only guards this read; the write in onCreate happens on the main
     * thread during startup.
     */
    public static synchronized JioMartApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Reads the saved language with "en" as the fallback, saves it back, and gives the whole
        // application a context configured for that locale.
        super.attachBaseContext(LocaleHelper.applyLanguage(base, "en"));
    }


    public AppDatabase getDatabase() {
        // Asks AppDatabase for its instance on every call and stores the result in the public
        // field as well.
        database = AppDatabase.Companion.getInstance(this);
        return database;
    }

    private void initStartupHooks() {
    }

    public int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the platform's status_bar_height dimension by name. The method returns 0
            // when the identifier is not found or when any exception is thrown and logged.
            int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return result;
    }

    public int getVersionCode() {
        try {
            if (cachedVersionCode == 0) {
                // Reads the code only once it succeeds. After a failure the method returns 0 and
                // tries again on the next call.
                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                cachedVersionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Fall back to the cached value
        } catch (Exception e) {
            // Fall back to the cached value
        }
        return cachedVersionCode;
    }

    /**
     * Fills appContext, packageName and the static version fields. On failure it logs to both
     * loggers, and fields not yet reached keep their previous values.
     */
    private void loadPackageInfo() {
        try {
            appContext = getApplicationContext();
            packageName = appContext.getPackageName();
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
            AppLogger.Companion.logException(e);
            ExceptionLogger.logException(e);
        }
    }

    public String getDefaultToken() {
        String token = "";
        return token;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void createNotificationChannel2(String channelID, String channelName) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // High importance lets notifications on this channel interrupt the user. The badge and
            // public lock-screen visibility apply only when the channel is first created.
            NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
            channel.setDescription("Temple");
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Crash collection is switched on first, so it is already active during the rest of
            // the setup.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // Assigned before the other steps, so code they trigger can already reach the instance
            // through getInstance.
            instance = this;
            initStartupHooks();
            statusBarHeight = getStatusBarHeight();

            // Update Application API Key
            apiKey = "MTjNNoO1ElQ9MgNjGbxCVn==";

            // Init Firebase
            fcmHelper = new NotificationConfig(this);

            // Init Package Info
            loadPackageInfo();

            // Cleared on every process start, so this flag only holds for the current session.
            OverlayPrefs.setBoolean(getApplicationContext(), "Mydetails_called_insession", false);

            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            // Runs last, so an exception in any earlier step means the default channel is not
            // registered on this start.
            createNotificationChannel2(getString(R.string.DEFAULT_CHANNEL_ID),
                    getString(R.string.CHANNEL_DEFAULT));

        } catch (Exception e) {
            // The exception is logged rather than rethrown, so the app keeps starting with partial
            // state.
            ExceptionLogger.logException(e);
        }
    }
}
