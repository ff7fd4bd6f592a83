package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mivazo.utilities.ImageRequestManager;

/**
 * What Glide's annotation processor would generate for the app (Glide loads this class by name): its request
 * managers are the app's ImageRequestManager, which GlideUtils.getRequestManager casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestManager::new;
    }
}
