/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages with a notification payload are
 * shown as a system notification. New registration tokens are written to several preference stores
 * and a shared constant. Errors in either path are saved to the FCMERROR preference and
 * AppConstants.unsetLabelEllipsis.
 */
package com.mivazo.notifications.fcm

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mivazo.JioMartApplication
import com.mivazo.R
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.PreferenceStore

class TTDFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "TTDFirebaseMessagingSer"

    private fun sendRegistrationToServer(token: String) {
       "sendRegistrationToServer: $token"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages have no notification part, so they post nothing.
        if (remoteMessage?.notification != null) {
            try {
                val title = remoteMessage.notification!!.title
                val body = remoteMessage.notification!!.body
                val data = remoteMessage.data

                // Notifications are built only on Android O and above; on older versions a
                // received message shows nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val handler = Handler(Looper.getMainLooper())
                    val mBuilder = NotificationCompat.Builder(
                        applicationContext,
                        resources.getString(R.string.DEFAULT_CHANNEL_ID)
                    )
                        .setContentTitle(title)
                        .setContentText(body)
                        .setSmallIcon(R.drawable.ic_fcm_icon_latest)
                        .setColor(resources.getColor(R.color.ttdPurple))
                        .setAutoCancel(true)
                        .setPriority(1)
                        .setDefaults(3)

                    val notificationManager =
                        NotificationManagerCompat.from(applicationContext)
                    // The id is always 1, so each new message replaces the notification that is
                    // still showing.
                    notificationManager.notify(1, mBuilder.build())
                }
            } catch (ex: Exception) {
                // When ex.message is null, the string "null" is stored, because it is joined to an
                // empty string.
                AppLogger.logDebug(TAG, "Exception : $ex")
                AppConstants.unsetLabelEllipsis = "" + ex.message
                OverlayPrefs.setString(applicationContext, "FCMERROR", "" + ex.message)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The steps run in order. If one throws, the later stores are skipped and only the error
        // message is recorded.
        try {
            OverlayPrefs.setString(
                JioMartApplication.getInstance().appContext,
                "FCM_TOKEN",
                token
            )
            PreferenceStore.saveGcmToken(JioMartApplication.getInstance().appContext, token)
            AppLogger.logDebug(TAG, " FCM_TOKEN received")
            AppConstants.unsetLabel = token
            OverlayPrefs.setString(applicationContext, "FCMTOKEN", token)
            sendRegistrationToServer(token)
        } catch (ex: Exception) {
            AppConstants.unsetLabelEllipsis = "" + ex.message
            OverlayPrefs.setString(applicationContext, "FCMERROR", "" + ex.message)
        }
    }
}
