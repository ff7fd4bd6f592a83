/*
 * Reads one incoming SMS through the SMS User Consent API and returns its text to JavaScript
 * through a single stored promise. register saves the promise and starts the consent request. The
 * receiver, registered only while the host is resumed, opens the consent screen when a message
 * arrives. onActivityResult then resolves the promise with the message or rejects it, and a
 * message arriving while paused is not handled here.
 */
package com.mivazo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class SmsModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {
   private final ReactApplicationContext context;
   /**
    * Holds the promise from the latest register call, which is settled by the receiver, the task
    * failure listener or onActivityResult; it is cleared after a consent result or on host
    * destroy.
    */
   private Promise smsPromise;

   private Activity currentActivity;
   private final BroadcastReceiver smsBroadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
               Status status = (Status)intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
               // Status code 0 is CommonStatusCodes.SUCCESS; any other or missing status skips the
               // consent screen and leaves the promise pending.
               boolean isSuccess = status != null && status.getStatusCode() == 0;
               if (isSuccess) {
                  Intent consentIntent = (Intent)intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                  if (consentIntent != null) {
                     SmsModule module = SmsModule.this;

                     try {
                        Activity activity = module.currentActivity;
                        if (activity != null) {
                           // Request code 10 must match the check in onActivityResult, which is
                           // where the chosen message comes back; with no cached activity nothing
                           // is launched.
                           activity.startActivityForResult(consentIntent, 10);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                        Promise pendingPromise = module.smsPromise;
                        if (pendingPromise != null) {
                           pendingPromise.reject("ERROR", "Failed to start consent activity");
                        }
                     }

                  }
               }
            }
      }
   };

   @Override
   public String getName() {
      return "SmsModule";
   }

   @Override
   public void onHostResume() {
      // The activity is fetched only when none is cached, and onHostPause clears it.
      if (this.currentActivity == null) {
         this.currentActivity = this.getCurrentActivity();
      }

      if (this.currentActivity != null) {
         IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
         // SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission; below
         // API 26 nothing is registered, matching register, which rejects on those versions.
         if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(this.smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
         } else if (Build.VERSION.SDK_INT >= 26) {
            this.context.registerReceiver(this.smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_NOT_EXPORTED);
         }
      }

   }

   @Override
   public void onHostPause() {
      try {
         this.context.unregisterReceiver(this.smsBroadcastReceiver);
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      }

      this.currentActivity = null;
   }

   @Override
   public void onHostDestroy() {
      // Drops the pending promise without settling it.
      this.smsPromise = null;
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      // A cancelled consent screen or missing data rejects the promise.
      if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
         // The promise resolves with the whole message body, which is null if the extra is absent.
         String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

         Promise pendingPromise = this.smsPromise;
         if (pendingPromise != null) {
            pendingPromise.resolve(message);
         }

         this.smsPromise = null;
      } else if (requestCode == 10) {
         Promise pendingPromise = this.smsPromise;
         if (pendingPromise != null) {
            pendingPromise.reject("CANCELLED", "SMS consent was not granted");
         }

         this.smsPromise = null;
      }
   }

   @Override
   public void onNewIntent(Intent intent) {
   }

   @ReactMethod
   public final void register(Promise promise) {
      this.smsPromise = promise;
      if (Build.VERSION.SDK_INT >= 26) {
         // A null sender address lets a message from any sender trigger the consent prompt.
         Task<Void> task = SmsRetriever.getClient(this.context).startSmsUserConsent(null);
         Function1 onStarted = NoOpVoidCallback.INSTANCE;
         // Success is ignored because the message arrives later by broadcast; only a failure to
         // start settles the promise now.
         task.addOnSuccessListener(result -> onStarted.invoke(result)).addOnFailureListener(e -> {
               Promise pendingPromise = this.smsPromise;
               if (pendingPromise != null) {
                  pendingPromise.reject("SMS_ERROR", "Failed to start SMS retriever");
               }
         });
      } else if (promise != null) {
         promise.reject("UNSUPPORTED_VERSION", "Auto-read is disabled for Android 7 and below");
      }
   }

   public SmsModule(ReactApplicationContext context) {
      super(context);
      this.context = context;
      this.context.addLifecycleEventListener(this);
      this.context.addActivityEventListener(this);
   }
}
