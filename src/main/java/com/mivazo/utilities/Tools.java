/*
 * Gathers device identity data, and also hides the soft keyboard and rounds doubles.
 * getDeviceInFoBean fills a DeviceInfoBean from SIM identifiers, getMacAddr, getDeviceId,
 * getPhoneType and Build fields. It stores the bean in the application's static deviceInfo field,
 * and later calls may return that bean instead of collecting again. Helpers that touch system
 * services catch exceptions and fall back to an empty or cached value.
 */
package com.mivazo.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivazo.JioMartApplication;
import com.mivazo.bean.DeviceInfoBean;
import com.mivazo.bean.TelephonyInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class Tools implements Serializable
{


    public static void closeSoftKeyboard(Activity ctx)
    {
        try
        {
            if(ctx!=null)
            {
                // peekDecorView returns null before the window's decor exists, and in that case
                // nothing is hidden.
                View view = ctx.getWindow().peekDecorView();
                if (view != null)
                {
                    InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            }
        }catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context mContext)
    {
        // Stays "" unless the phone-permission check passes. Exceptions are swallowed here without
        // logging, and a null from the platform is returned as null.
        String deviceId="";
        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(mTelephonyManager!=null)
        {
            try
            {
                if(AppUtils.hasPhonePermissions(mContext))
                {
                    deviceId = mTelephonyManager.getDeviceId();
                }
            }catch(Exception e)
            {
            }
        }
        return deviceId;
    }


    @SuppressLint("MissingPermission")
    public static DeviceInfoBean getDeviceInFoBean(Context mContext)
    {
        try
        {
            // Check for DeviceInfoBean
            if(JioMartApplication.deviceInfo!=null)
            {
                if(AppUtils.hasPhonePermissions(mContext))  // If user enables phone state permission, re-collect only when device info does not contain IMEI numbers
                {
                    // With permission granted, the cached bean is reused only if its IMEI list is
                    // not empty. A bean collected earlier without permission is therefore
                    // collected again once permission is granted.
                    if(JioMartApplication.deviceInfo.getIMEINo_Array()!=null && JioMartApplication.deviceInfo.getIMEINo_Array().size()>0)
                    return JioMartApplication.deviceInfo;
                }else  // If user does not have phone state permission and device info has been already collected
                {
                    // just return it without re-collection
                    return JioMartApplication.deviceInfo;
                }
            }

            // ****************** Collect device identity information *********************
            DeviceInfoBean deviceInfo = new DeviceInfoBean();

            ArrayList<String> imsiList = new ArrayList<>();
            ArrayList<String> imeiList = new ArrayList<>();
            String simIMEI_1 ="";
            String simIMEI_2 ="";
            // SIM identifiers are gathered only below API 28. On 28 and up both lists stay empty,
            // so with permission granted every call collects again.
            if(Build.VERSION.SDK_INT<28)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if(AppUtils.hasPhonePermissions(mContext))
                    {
                        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        //get IMEI
                        try {
                            // If slot 0 succeeds and slot 1 throws, the slot 0 value is kept and
                            // simIMEI_2 stays "".
                            simIMEI_1 = mTelephonyManager.getDeviceId(0);
                            simIMEI_2 = mTelephonyManager.getDeviceId(1);
                        } catch (Exception e) {
                            ExceptionLogger.logException(e);
                        }

                        // Blank or whitespace-only values are skipped, and values are not checked
                        // for duplicates. Each kept value goes into both lists.
                        if(simIMEI_1!=null && !simIMEI_1.trim().equalsIgnoreCase(""))
                        {
                            imsiList.add(simIMEI_1);
                            imeiList.add(simIMEI_1);
                        }
                        if(simIMEI_2!=null && !simIMEI_2.trim().equalsIgnoreCase(""))
                        {
                            imsiList.add(simIMEI_2);
                            imeiList.add(simIMEI_2);
                        }
                    }

                }else
                {
                    String imsiSIM1 = "";
                    String imsiSIM2 = "";
                    // Below API 23 this branch does not check permissions. The IMSI values from
                    // TelephonyInfo fill both lists.
                    TelephonyInfo telephonyInfo =TelephonyInfo.getInstance(mContext);
                    //get IMSI
                    imsiSIM1 = telephonyInfo.getImsiSIM1();
                    imsiSIM2 = telephonyInfo.getImsiSIM2();
                    if(imsiSIM1!=null && !imsiSIM1.trim().equalsIgnoreCase(""))
                    {
                        imsiList.add(imsiSIM1);
                        imeiList.add(imsiSIM1);
                    }
                    if(imsiSIM2!=null && !imsiSIM2.trim().equalsIgnoreCase(""))
                    {
                        imsiList.add(imsiSIM2);
                        imeiList.add(imsiSIM2);
                    }
                }
            }



            deviceInfo.setIMSI_Array(imsiList);


            deviceInfo.setIMEINo_Array(imeiList);
            String OS_Version = Build.VERSION.RELEASE;
            String mac_Address = getMacAddr(mContext);
            String deviceID = getDeviceId(mContext);
            String phoneType = getPhoneType(mContext);


            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String product = Build.PRODUCT;
            String hardware =Build.HARDWARE;
            String serial = Build.SERIAL;


            deviceInfo.setMAC_Address(mac_Address);
            deviceInfo.setDeviceId(deviceID);
            deviceInfo.setPhoneType(phoneType);
            deviceInfo.setManufacturer(manufacturer);
            deviceInfo.setModel(model);
            deviceInfo.setBrand(brand);
            deviceInfo.setProduct(product);
            deviceInfo.setHardware(hardware);
            deviceInfo.setSerial_Number(serial);

            // Set device info bean
            JioMartApplication.deviceInfo = deviceInfo;
        }catch (Exception e)
        {
            AppLogger.Companion.logException(e);
        }

        // The cache is replaced only after a full collection succeeds, so after a failure this
        // returns the earlier bean, or null if there was none.
        return JioMartApplication.deviceInfo;
    }


    /// Get MAC Address
    public static String getMacAddr(Context mContext) {
        // Stays null only if the WifiManager lookup itself throws. A missing manager or connection
        // info gives "".
        String macAddr = null;
        try
        {
            WifiManager wifiManager = (WifiManager) JioMartApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            macAddr = "";

            if(wifiManager!=null)
            {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if(wifiInfo!=null)
                {
                    macAddr = wifiInfo.getMacAddress();
                }
            }
        }catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return macAddr;
    }


    //get Phone Type...
    public static String getPhoneType(Context mContext)
    {
        String phoneType = "";
        try
        {
            final TelephonyManager tm = (TelephonyManager) JioMartApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            final int type = tm.getPhoneType();
            switch (type)
            {
                case (TelephonyManager.PHONE_TYPE_CDMA):
                {
                    phoneType = "CDMA";
                    break;
                }
                case (TelephonyManager.PHONE_TYPE_GSM):
                {
                    phoneType = "GSM";
                    break;
                }
                case (TelephonyManager.PHONE_TYPE_NONE):
                default:
                {
                    phoneType = "";
                }
            }
        }catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return phoneType;
    }


    /**
     * BigDecimal.valueOf goes through Double.toString, so round(2.675, 2) gives 2.68 rather than
     * the 2.67 that the binary value would suggest. HALF_UP rounds -1.5 to -2.0. Negative places
     * round to the left of the point, so round(1234.5, -2) gives 1200.0. NaN or an infinity makes
     * valueOf throw NumberFormatException.
     */
    public static double round(double value, int places)
    {
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }


}
