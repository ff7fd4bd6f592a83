/*
 * Exposes two promise-based methods to JavaScript under the module name InAppReview, and both
 * delegate to the shared InAppReviewHelper singleton. One initializes the helper with the
 * application context, and the other hands it the current activity and the caller's promise.
 */
package com.mivazo;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import helpers.InAppReviewHelper;

public final class InAppReviewModule extends ReactContextBaseJavaModule {

    public InAppReviewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "InAppReview";
    }

    @ReactMethod
    public final void askForReview(Promise promise) {
        Activity activity = this.getCurrentActivity();
        // When no activity is attached, the promise is rejected here and the helper is not called,
        // so askForReview never passes it a null activity.
        if(activity != null){
            Log.d("InAppReviewModule","Asking for review");
            InAppReviewHelper.INSTANCE.launchReview(activity, promise);
        } else{
            Log.e("InAppReviewModule","Activity is null");
            promise.reject("Error", "Activity is null");
        }
    }
    @ReactMethod
    public final void initGooglePlayInAppReviews(Promise promise) {
        Log.d("InAppReviewModule","Initializing Google Play In-App Reviews");
        InAppReviewHelper reviewHelper = InAppReviewHelper.INSTANCE;
        reviewHelper.initialize(this.getReactApplicationContext());
        promise.resolve("Initialization Complete");
    }
}
