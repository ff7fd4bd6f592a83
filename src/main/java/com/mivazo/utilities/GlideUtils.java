package com.mivazo.utilities;

import android.content.Context;

import com.bumptech.glide.Glide;

// This API is used to get the Glide request manager instance.

public final class GlideUtils {

    /**
     * Throws ClassCastException unless Glide hands out ImageRequestManager instances.
     */
    public static ImageRequestManager getRequestManager(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
