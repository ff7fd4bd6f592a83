/*
 * A Runnable that, when run, loads the cached bottom-navigation data for its type key and language
 * key and stores the result on the bean it was given.
 */
package com.mivazo.bottomnav.loader;

import com.mivazo.bnb.data.BottomNavigationBean;
import com.mivazo.db.CacheFileStore;

public class BottomNavBeanLoader implements Runnable {
    private BottomNavigationBean bean;
    private String label = "", typeKey = "", langKey = "";

    public BottomNavBeanLoader(BottomNavigationBean bean, String typeKey, String langKey) {
        this.bean = bean;
        this.typeKey = typeKey;
        this.langKey = langKey;
    }

    @Override
    public void run() {
        bean.setBottomNavigationBean(CacheFileStore.loadBottomNavigation(typeKey, langKey));
    }
}
