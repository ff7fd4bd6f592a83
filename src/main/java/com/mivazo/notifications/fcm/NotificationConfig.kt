/*
 * Keeps a Context together with two fixed private identifiers, 100 and 101.
 */
package com.mivazo.notifications.fcm

import android.content.Context

class NotificationConfig(private var context: Context) {
    private val notificationId = 100
    private val summaryId = 101

}
