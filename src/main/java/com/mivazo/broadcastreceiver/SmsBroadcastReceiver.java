/*
 * Decodes an incoming SMS broadcast and passes the message body text to a single static listener
 * shared by all receiver instances. Screens register with setSmsListener and unregister with
 * clearSmsListener. The body builder is replaced on each broadcast so no text carries over from an
 * earlier message, and failures are logged rather than thrown.
 */
package com.mivazo.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.mivazo.callbacks.EmptyCallback;
import com.mivazo.notifications.models.NotificationModel;
import com.mivazo.utilities.AppLogger;
import com.mivazo.utilities.ExceptionLogger;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public final String tag = SmsBroadcastReceiver.class.getSimpleName();
    private StringBuilder headerBuilder = new StringBuilder();
    private StringBuilder bodyBuilder = new StringBuilder();
    private String senderAddress = "";
    private Context context;
    /**
     * Static, so the latest setSmsListener call replaces the listener for every receiver instance.
     */
    private static EmptyCallback smsListener;

    public static void setSmsListener(EmptyCallback smsListener) {
        SmsBroadcastReceiver.smsListener = smsListener;
    }

    private NotificationModel getNotificationModel() {
        return null;
    }

    /**
     * Clears only when the caller passes the instance that is registered, so a screen whose
     * registration was already replaced by a newer one does not remove the newer listener.
     */
    public static void clearSmsListener(EmptyCallback smsListener) {
        if (smsListener == SmsBroadcastReceiver.smsListener) {
            SmsBroadcastReceiver.smsListener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.context = context;
            headerBuilder = new StringBuilder();
            bodyBuilder = new StringBuilder();
            Bundle bundle = intent.getExtras();           //---get the SMS message passed in---
            if (bundle != null) {
                //---retrieve the SMS message received---
                Object[] pdus = (Object[]) bundle.get("pdus");
                try {
                    getNotificationModel();
                    if (pdus.length > 0) {
                        // Only the first PDU is decoded, so the text passed on is that part's
                        // body.
                        SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
                        senderAddress = smsMessage.getOriginatingAddress();
                        AppLogger.Companion.logDebug("address ", senderAddress);
                        if (smsMessage.getMessageBody() != null) {
                            AppLogger.Companion.logDebug("smsMessage ", "body received");
                            bodyBuilder.append(smsMessage.getMessageBody());
                        }
                        if (smsListener != null) {
                            // Called even when the body was null, in which case the listener gets
                            // an empty string.
                            smsListener.onSmsReceived(bodyBuilder.toString());
                        }
                    }
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
