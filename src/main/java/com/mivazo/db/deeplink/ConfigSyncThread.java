/*
 * run leaves out one version key, compared without regard to case, and passes every other name and
 * value to saveJsonFileVersion, logging any exception instead of rethrowing it.
 */
package com.mivazo.db.deeplink;

import com.mivazo.db.CacheFileStore;
import com.mivazo.utilities.AppConstants;
import com.mivazo.utilities.ExceptionLogger;

/**
 * Saves a configuration file entry in the cache on a background thread.
 */
public class ConfigSyncThread extends Thread {

    private String name = "", value = "";

    public ConfigSyncThread(String name, String string) {
        this.name = name;
        this.value = string;
        // This check runs in the constructor, not in run, so creating the thread for that name
        // sets loginRequired to false even if the thread never starts; a null name throws here.
        if (name.equalsIgnoreCase("JioMartDynamicBurgerMenuV2")) {
            AppConstants.loginRequired = false;
        }
    }

    @Override
    public void run() {

        super.run();
        try {
            if (!name.equalsIgnoreCase("TtdFilesVersionV1")) {
                CacheFileStore.saveJsonFileVersion(name, value);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
