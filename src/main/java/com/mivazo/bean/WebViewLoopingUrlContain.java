/*
 * Holds one lazily created shared instance that answers whether a URL string contains any entry
 * from a list of looping-URL fragments.
 */
package com.mivazo.bean;

import android.content.Context;

import com.mivazo.utilities.AppUtils;
import com.mivazo.utilities.ExceptionLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class WebViewLoopingUrlContain implements Serializable{
    private static WebViewLoopingUrlContain instance = null;

    private WebViewLoopingUrlContain() {
    }

    public static WebViewLoopingUrlContain getInstance() {
        // The instance is created on the first call and reused afterwards, and the private
        // constructor keeps other code from making more.
        if(null == instance) {
            instance = new WebViewLoopingUrlContain();
        }
        return instance;
    }

    public boolean getWebViewLoopingUrlContainArrayList(Context context, String urlString) {
        ArrayList<String> loopUrls = new ArrayList<>();
        //returns true when the url contains any of the looping urls.
        try{
            // A null or empty URL skips the scan and falls through to false. A caught exception is
            // logged and also yields false.
            if(!AppUtils.isNullOrEmpty(urlString)) {
                for (int i = 0; i < loopUrls.size(); i++) {
                    if (urlString.contains(loopUrls.get(i))) {
                        return true;
                    }
                }
            }
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return false;
    }
}
