package com.mivazo.db.deeplink;

import com.mivazo.db.CacheFileStore;
import com.mivazo.db.JsonFile;

/**
 * Checks whether the callback's file needs an update and stores the result on it.
 */
public class ConfigLoadTask implements Runnable {


    /**
     * The file name is read from this object when run executes, not when the task is built, so a
     * later change to the name takes effect.
     */
    private JsonFile callback;

    public ConfigLoadTask(JsonFile callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        // Runs on whichever thread executes the task. The result replaces any flag already stored
        // on the callback.
        callback.setFlag(CacheFileStore.shouldUpdateFile(callback.getFileName()));
    }
}
