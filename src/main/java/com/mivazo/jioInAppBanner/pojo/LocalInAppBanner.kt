/*
 * Records one campaign's display state as a Gson-mapped, Serializable data class: start date,
 * counters, frequency, period and whether it was clicked.
 */
package com.mivazo.jioInAppBanner.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalInAppBanner(
    var id: Int = 0,
    @SerializedName("campaign_id") var campaign_id: String = "",
    @SerializedName("campaign_start_date") var campaign_start_date: String = "",
    @SerializedName("count") var count: Int = 1,
    @SerializedName("launchCount") var launchCount: Int = 2,
    @SerializedName("frequency") var frequency: Int = 1,
    @SerializedName("period") var period: Int = 2,
    @SerializedName("itemCountList") var itemCountList: String = "",
    @SerializedName("isClicked") var isClicked: Boolean = false
) : Serializable
