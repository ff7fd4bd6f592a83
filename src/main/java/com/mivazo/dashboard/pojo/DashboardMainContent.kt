/*
 * Serializable dashboard section that Gson maps from JSON keys: a nullable item list, a numeric
 * view type, and view-more title text with its ID.
 */
package com.mivazo.dashboard.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean
import java.io.Serializable

open class DashboardMainContent : CommonBean(), Serializable {

    /**
     * Without SerializedName, Gson maps this by its field name.
     */
    var id = 0

    @SerializedName("items")
    var items: List<Item>? = null
    @SerializedName("viewType")
    var viewType = 0
    @SerializedName("viewMoreTitle")
    var viewMoreTitle = ""

    @SerializedName("viewMoreTitleID")
    var viewMoreTitleID = ""
}
