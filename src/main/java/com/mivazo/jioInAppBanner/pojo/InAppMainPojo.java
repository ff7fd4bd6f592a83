/*
 * A Serializable holder filled by Gson, in which the InAppBanners JSON key maps to a nullable list
 * of InAppBanner that has only a getter, and id starts at 0 with a getter and setter.
 */
package com.mivazo.jioInAppBanner.pojo;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

public final class InAppMainPojo implements Serializable {

    @SerializedName("InAppBanners")
    @Nullable
    private List<InAppBanner> InAppBanners;


    @Nullable
    private Integer id = 0;


    public static final int $stable = 8;

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    public final void setId(@Nullable Integer num) {
        this.id = num;
    }

    @Nullable
    public final List<InAppBanner> getInAppBanners() {
        return this.InAppBanners;
    }


}
