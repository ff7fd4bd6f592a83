/*
 * Wraps one integer statusFlag from Gson, used as whiteListingArray entries in Item.
 */
package com.mivazo.jioInAppBanner.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean
import java.io.Serializable

data class SortIdPojo(
    @SerializedName("statusFlag")
    var statusFlag: Int = 0
) : CommonBean(), Serializable
