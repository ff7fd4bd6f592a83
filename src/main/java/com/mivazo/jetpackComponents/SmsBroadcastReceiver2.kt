/*
 * Receives SMS Retriever broadcasts and passes them to its listener. On success it forwards the
 * consent intent, on timeout it signals the timeout, and it ignores other status codes and
 * actions. The listener is lateinit, so it must be set before the receiver is registered, or
 * onReceive throws.
 */
package com.mivazo.jetpackComponents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver2: BroadcastReceiver() {

    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extrasBundle: Bundle? = intent?.extras

            // The status extra is cast directly, so a broadcast without it throws here.
            val statusCode = (extrasBundle?.get(SmsRetriever.EXTRA_STATUS)) as Status

            when(statusCode.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    //obtain intent to send request to user consent to read SMS
                    val consentIntent = extrasBundle?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onSmsConsentIntent(consentIntent)
                }

                CommonStatusCodes.TIMEOUT -> {
                    smsBroadcastReceiverListener.onSmsTimeout()
                }
            }
        }
    }

    //define callbacks
    interface SmsBroadcastReceiverListener{
        public fun onSmsConsentIntent(intent: Intent?)
        public fun onSmsTimeout()
    }
}
