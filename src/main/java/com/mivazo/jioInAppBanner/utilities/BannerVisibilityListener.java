/*
 * A single-method callback that receives a visibility change as a boolean.
 */
package com.mivazo.jioInAppBanner.utilities;

public interface BannerVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
