package com.mivazo.jioInAppBanner.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean
import java.io.Serializable

/**
 * Gson payload for one in-app banner. Every parameter has a default, so Kotlin also generates a
 * no-arg constructor and keys absent from the JSON keep these values: the campaign runs all day
 * (00:00 to 23:59), count, frequency and period are 1, the banner is clickable, triggerType is
 * "Native", and the carousel's page dots are white and grey (DotIndicatorDecoration parses them).
 * id has no SerializedName and maps by its field name. Java serialization of this object
 * also serializes the SortIdPojo and Item lists, so those types must be serializable too.
 */
data class InAppBanner(
    var id: Int = 0,

    @SerializedName("bannerTitle")
    var bannerTitle: String = "",
    @SerializedName("bannerUrl")
    var bannerUrl: String = "",
    @SerializedName("thumbUrl")
    var thumbUrl: String = "",
    @SerializedName("buttonBgColor")
    var buttonBgColor: String = "",
    @SerializedName("buttonText")
    var buttonText: String = "",
    @SerializedName("whiteListingArray")
    var whiteListingArray: MutableList<SortIdPojo>? = null,
    @SerializedName("buttonTextColor")
    var buttonTextColor: String = "",
    @SerializedName("buttonTextID")
    var buttonTextID: String = "",
    @SerializedName("campaign_end_time")
    var campaign_end_time: String = "23:59",
    @SerializedName("campaign_id")
    var campaign_id: String = "",
    @SerializedName("campaign_start_time")
    var campaign_start_time: String = "00:00",
    @SerializedName("campaign_start_date")
    var campaign_start_date: String = "",
    @SerializedName("campaign_end_date")
    var campaign_end_date: String = "",
    @SerializedName("count")
    var count: Int = 1,
    @SerializedName("frequency")
    var frequency: Int = 1,
    @SerializedName("items")
    var items: List<Item>? = null,
    @SerializedName("largeText")
    var largeText: String = "",
    @SerializedName("largeTextID")
    var largeTextID: String = "",
    @SerializedName("period")
    var period: Int = 1,
    @SerializedName("priority")
    var priority: Int = 0,
    @SerializedName("scrollToPosition")
    var scrollToPosition: Int = 0,
    @SerializedName("zoomBannerAnimation")
    var zoomBannerAnimation: String = "",
    @SerializedName("smallText")
    var smallText: String = "",
    @SerializedName("smallTextID")
    var smallTextID: String = "",
    @SerializedName("viewType")
    var viewType: String = "",
    @SerializedName("largeTextColor")
    var largeTextColor: String = "",
    @SerializedName("smallTextColor")
    var smallTextColor: String = "",
    @SerializedName("buttonBorderColor")
    var buttonBorderColor: String = "",
    @SerializedName("indicatorInActiveColor")
    var indicatorInActiveColor: String = "#808080",
    @SerializedName("indicatorActiveColor")
    var indicatorActiveColor: String = "#FFFFFF",
    @SerializedName("isBannerClick")
    var isBannerClick: Boolean = true,
    @SerializedName("pinCodes")
    var pinCodes: String? = "",
    @SerializedName("triggerType")
    var triggerType: String? = "Native",
    @SerializedName("scaleType")
    var scaleType: String = "0"
) : CommonBean() , Serializable
