package com.mivazo.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.mivazo.utilities.ExceptionLogger;

/**
 * Subscriber ids (IMSI) of the device's SIM cards for Android below 6.0. Those versions have no
 * public API for a second SIM, so getImsiSIM2 gives null there.
 */
public class TelephonyInfo {

    private String imsiSIM1;
    private String imsiSIM2;

    private TelephonyInfo() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static TelephonyInfo getInstance(Context context) {
        TelephonyInfo info = new TelephonyInfo();
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            info.imsiSIM1 = manager.getSubscriberId();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return info;
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }

    public String getImsiSIM2() {
        return imsiSIM2;
    }
}
