package com.mivazo.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivazo.AppConfig;
import com.mivazo.utilities.AppLogger;

/**
 * On every broadcast it turns analytics off and forces an update in AppConfig, and for the refresh
 * action only it also calls the listener if one is set.
 */
public class RefreshBroadcastReceiver  extends BroadcastReceiver {
    private OnRefreshListener refreshListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppConfig.analyticsEnabled = false;
        AppConfig.forceUpdate = true;
        // The flags above are set before this check, so they change for any action this receiver
        // gets.
        if (intent.getAction().equals("com.jiomart.fragments.BROADCAST_REFRESH")) {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
        AppLogger.Companion.logDebug("Logout", "com.jiomart.fragments.BROADCAST_REFRESH");
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
