package com.mivazo.notifications.models;

/**
 * A notification built from an incoming SMS. SmsBroadcastReceiver only names the type; it reads no
 * member of it.
 */
public class NotificationModel {
}
