/*
 * Declares two filtered reads and bulk writes: campaigns are fetched by service type, app version,
 * time, date, pin code and trigger type, items also by itemId, and both tables have a list insert
 * and a delete-all.
 */
package com.mivazo.inappbanner.dao;

import com.mivazo.jioInAppBanner.pojo.InAppBanner;
import com.mivazo.jioInAppBanner.pojo.Item;

import java.util.List;

/**
 * Reads and replaces the stored in-app campaigns (InAppBanner) and their carousel items (Item).
 */
public interface InAppBannerApi {
    List<InAppBanner> fetchInAppBanners(String serviceType, int appVersion, String currentTime, String currentDate, String pinCode, String triggerType);

    List<Item> fetchInAppBannerItems(String serviceType, int itemId, int appVersion, String pinCode, String triggerType);

    void insertBanners(List<InAppBanner> banners);

    void insertItems(List<Item> items);

    void deleteAllBanners();

    void deleteAllItems();
}
