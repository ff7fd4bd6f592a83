/*
 * Holds one item's fields, which Gson fills from the keys named in the annotations, and is
 * Serializable.
 */
package com.mivazo.jioInAppBanner.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean
import java.io.Serializable

open class Item : CommonBean(), Serializable {
    /**
     * Unannotated, so Gson maps it under the field name Id, apart from itemId.
     */
    var Id = 0

    @SerializedName("itemId")
    var itemId = 0

    @SerializedName("whiteListingArray")
    var whiteListingArray: List<SortIdPojo>? = null

    @SerializedName("thumbUrl")
    var thumbUrl = ""

    @SerializedName("pinCodes")
    var pinCodes: String? = ""

    @SerializedName("scaleType")
    var scaleType = "0"

    @SerializedName("triggerType")
    var triggerType: String? = "Native"
}
