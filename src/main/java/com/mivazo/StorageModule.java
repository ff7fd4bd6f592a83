/*
 * Reads and deletes entries in the app's private SharedPreferences file named overlay on behalf of
 * JavaScript. Both methods use that same file, so removeItem can delete the session entry that
 * getSessionData reads.
 */
package com.mivazo;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class StorageModule extends ReactContextBaseJavaModule {


  public StorageModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "StorageModule";
  }
  @ReactMethod
  public final void getSessionData(Promise promise) {
    try {
      SharedPreferences sharedPrefs = this.getReactApplicationContext().getSharedPreferences("overlay", Context.MODE_PRIVATE);
      // Resolves null when the entry was never stored, so callers must treat null as no session.
      String sessionData = sharedPrefs.getString("jiomart_session_response_data",null);
      promise.resolve(sessionData);
    } catch (Exception e) {
      promise.reject("ERROR", "Failed to retrieve stored token", e);
    }
  }
  @ReactMethod
  public final void removeItem(String key, Promise promise) {

    SharedPreferences sharedPrefs = this.getReactApplicationContext().getSharedPreferences("overlay", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPrefs.edit();
    // A missing key rejects instead of resolving false; apply writes to disk asynchronously, but
    // the in-memory preferences already reflect the removal when the promise resolves.
    if (sharedPrefs.contains(key)) {
      editor.remove(key).apply();
      promise.resolve(true);
    } else {
      promise.reject("ERROR", "Key not found");
    }
  }
}
