/*
 * Listens for connectivity broadcasts, works out whether an active network is both available and
 * connected, stores that result in the shared AppConfig.networkConnected flag and then calls the
 * registered NetworkStateListener so it can read the new state. The listener must be set through
 * setNetworkStateListener before a broadcast arrives. On any exception the last known state held
 * in connected is published again, and the listener is still notified when one is present.
 */
package com.mivazo.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mivazo.AppConfig;
import com.mivazo.utilities.AppLogger;
import com.mivazo.utilities.ExceptionLogger;

import java.util.Locale;

/**
 * Class for Handling the Network Changes
 */
public class NetworkConnectionBroadcastReceiver extends BroadcastReceiver {

    public NetworkStateListener listener;
    private String tag = "NetConBroadcastReceiver";
    /**
     * Last known state, starting as connected; the catch path publishes this value again when the
     * new state cannot be read.
     */
    boolean connected = true;

    /**
     * Sets the Receiver to get the Changed State of network
     *
     * @param networkStateListener
     */
    public void setNetworkStateListener(NetworkStateListener networkStateListener) {
        listener = networkStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            AppLogger.Companion.logDebug(tag, "inside onRecieve NetworkConnectionBroadcastReceiver  MappServer URL Address");
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // A null result means there is no active network, so it counts as disconnected just
            // like a network that is present but not connected.
            if (networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected()) {
                connected = true;
                AppConfig.networkConnected = connected;
            } else {
                connected = false;
                AppConfig.networkConnected = connected;
            }
            // Called after the flag is written so the listener reads the new value.
            listener.onConnectionChanged();
        } catch (Exception e) {
            AppConfig.networkConnected = connected;
            try {
                if (listener != null) {
                    listener.onConnectionChanged();
                }
            } catch (Exception e1) {
                // Both exceptions are logged only when the retry of the listener also fails.
                ExceptionLogger.logException(e);
                ExceptionLogger.logException(e1);
            }
            AppLogger.Companion.logMessage(String.format(Locale.US,
                    "%s: %s", tag, e.getMessage()));
        }
    }

    //Interface Class to recieve the Network State change Callback
    public interface NetworkStateListener {
        void onConnectionChanged();
    }
}
