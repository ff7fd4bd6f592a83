/*
 * Exposes three React Native methods that set the requested orientation of whichever Activity
 * currently hosts the React context, locking it to portrait or landscape or releasing the lock.
 */
package com.telledor;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {

	public ScreenOrientationModule(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		// JavaScript finds this module under this string in NativeModules.
		return "ScreenOrientation";
	}

	@ReactMethod
	public final void lockToPortrait() {
		Activity currentActivity = getCurrentActivity();
		// With no attached Activity the request is dropped without any error.
		if (currentActivity != null) {
			currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@ReactMethod
	public final void lockToLandscape() {
		Activity currentActivity = getCurrentActivity();
		if (currentActivity != null) {
			currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@ReactMethod
	public final void unlockAllOrientations() {
		Activity currentActivity = getCurrentActivity();
		if (currentActivity != null) {
			// Unspecified hands the orientation choice back to the system.
			currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

}
