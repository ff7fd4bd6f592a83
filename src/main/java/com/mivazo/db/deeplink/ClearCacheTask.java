/*
 * When run, looks up the cached deeplink for the source's call-action link and sets that result as
 * the source's parent.
 */
package com.mivazo.db.deeplink;

import com.mivazo.db.CacheFileStore;
import com.mivazo.db.DeeplinkUtility;

public class ClearCacheTask implements Runnable {

    private DeeplinkUtility source;

    public ClearCacheTask(DeeplinkUtility source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setParent(CacheFileStore.getDeeplink(source.getCallActionLink()));
    }
}
