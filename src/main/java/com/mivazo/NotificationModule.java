/*
 * Reports to JavaScript whether the app may post notifications, resolving a boolean and never
 * rejecting.
 */
package com.mivazo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class NotificationModule extends ReactContextBaseJavaModule {

  public NotificationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "NotificationModule";
  }

  @ReactMethod
  public final void checkNotificationPermission(Promise promise) {
    try {
      Context currentContext = this.getReactApplicationContext();
      // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions count as
      // granted, so on API 31, for example, the promise resolves true without any check.
      boolean isGranted = Build.VERSION.SDK_INT >= 33 ? currentContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED : true;
      promise.resolve(isGranted);
    } catch (Exception e) {
      // A failed check is reported as granted rather than as an error.
      promise.resolve(true);
    }
  }
}
