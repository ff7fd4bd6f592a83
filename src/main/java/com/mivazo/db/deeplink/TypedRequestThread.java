package com.mivazo.db.deeplink;

import com.google.gson.Gson;
import com.mivazo.bean.CommonBean;
import com.mivazo.bnb.data.BottomNavigationBean;
import com.mivazo.db.CacheFileStore;
import com.mivazo.utilities.ExceptionLogger;

/**
 * Saves cached data on a background thread, depending on the request type.
 */
public class TypedRequestThread extends Thread {

    private final String jsonType = "type_json";
    private final String loginType = "type_login";
    private final String associateType = "type_getassociate";
    private final String balanceType = "type_getbalance";
    private final String billingType = "type_getbilling";
    private final String whitelistType = "type_getwhitelist";
    private CommonBean commonBean;
    private String key = "";
    private String value = "";
    private String extra = "";
    private Object payload;
    private String requestType = "";

    /**
     * The key is the bean's call-action link and the value the bean as JSON.
     */
    public TypedRequestThread(CommonBean commonBean, String type) {
        this.commonBean = commonBean;
        this.requestType = type;
        // The bean is stored under its call-action link, as the JSON the deeplink reader parses.
        this.key = commonBean.getCallActionLink();
        this.value = new Gson().toJson(commonBean);
    }

    /**
     * The key and value given here are what the "type_json", "type_login" and "type_deeplink"
     * cases pass on to the store.
     */
    public TypedRequestThread(String key, String value, String requestType) {
        this.key = key;
        this.value = value;
        this.requestType = requestType;

    }

    /**
     * The payload given here is what the "type_login" case stores with the key and value, and the
     * bottom-navigation bean that the "type_bnb_content" case stores.
     */
    public TypedRequestThread(String key, String value, Object payload, String requestType) {
        this(key, value, requestType);
        this.payload = payload;
    }

    @Override
    public void run() {
        // Thread.run() only runs a Runnable target passed to Thread; neither constructor passes
        // one, so this call does nothing.
        super.run();

        // Any exception, including a failed save, is logged and swallowed, so whoever started the
        // thread never learns the write failed.
        try {
            synchronized (requestType) {

                // Matching is exact and case-sensitive. A type that matches no case does nothing.
                switch (requestType) {

                    case "type_json": {
                        CacheFileStore.saveJsonFileVersion(key, value);
                        break;
                    }
                    case "type_login": {
                        CacheFileStore.saveLoginData(key, value, payload);
                        break;
                    }
                    case "type_deeplink": {
                        CacheFileStore.saveDeeplink(key, value);
                        break;
                    }
                    case "type_bnb_content":{
                        CacheFileStore.saveBottomNavigation((BottomNavigationBean)payload);
                        break;
                    }

                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
