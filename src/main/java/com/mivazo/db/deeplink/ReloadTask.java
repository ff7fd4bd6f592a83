package com.mivazo.db.deeplink;

import com.mivazo.db.CacheFileStore;
import com.mivazo.db.JsonFile;

public class ReloadTask implements Runnable {

    private JsonFile handler;

    /**
     * Reads the file contents and the file version into the handler.
     * @param handler {@link JsonFile} that receives the contents and version
     */
    public ReloadTask(JsonFile handler) {
        this.handler = handler;
    }


    /**
     * Runs on whichever thread executes the task; both reads use the file name current at that
     * moment.
     */
    @Override
    public void run() {
        // Contents are stored first, then the version. They come from two separate calls, not one
        // combined read.
        handler.setFileContents(CacheFileStore.readEncryptedFile(handler.getFileName()));
        handler.setVersion(CacheFileStore.getFileVersion(handler.getFileName()));
    }
}
