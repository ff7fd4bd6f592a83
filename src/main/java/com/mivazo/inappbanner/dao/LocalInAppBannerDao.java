/*
 * Declares the per-campaign counter store keyed by campaignId: reads of every row or of one
 * campaign, a bulk insert, and three partial updates that each rewrite the clicked flag along with
 * other fields.
 */
package com.mivazo.inappbanner.dao;

import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner;

import java.util.List;

/**
 * The device's own counters per campaign (shown count, launches, period, clicks).
 */
public interface LocalInAppBannerDao {
    List<LocalInAppBanner> getAll();

    LocalInAppBanner getByCampaignId(String campaignId);

    void insertAll(List<LocalInAppBanner> banners);

    void updateClicked(String campaignId, boolean clicked);

    void updateBanner(String campaignId, Integer count, Integer frequency, int period, int launchCount, String date, boolean clicked);

    void updateItemCountAndClicked(String campaignId, String itemCountList, boolean clicked);
}
