/*
 * Room row and Gson model for a scroll header item, stored in scroll_header_content and returned
 * by BnbDao in `order` sequence for a user type and services type.
 */
package com.mivazo.bnb.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean

import java.io.Serializable

//This class is for Bottom Navigation Bar
@Entity(tableName = "scroll_header_content")
class ScrollHeaderContent :CommonBean(),Serializable{
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0

        @SerializedName("order")
        @ColumnInfo(name = "order")
        var order: Int = 0

        @SerializedName("resNS")
        @ColumnInfo(name = "resNS")
        var resNS: String = ""

        @SerializedName("resS")
        @ColumnInfo(name = "resS")
        var resS: String = ""

        @SerializedName("servicesTypeApplicable")
        @ColumnInfo(name = "servicesTypeApplicable")
        var servicesTypeApplicable: String = ""

        @SerializedName("defaultItem")
        @ColumnInfo(name = "defaultItem")
        var defaultItem: Int = 0

        /**
         * The default '0' makes a row match any user type in BnbDao's header query, and
         * deleteByUserType removes rows by this value.
         */
        @SerializedName("userType")
        @ColumnInfo(name = "userType")
        var userType: String = "0"

    @SerializedName("newItem")
    @ColumnInfo(name = "newItem")
    var newItem: String? = ""

    @SerializedName("newItemID")
    @ColumnInfo(name = "newItemID")
    var newItemID: String? = ""
}
