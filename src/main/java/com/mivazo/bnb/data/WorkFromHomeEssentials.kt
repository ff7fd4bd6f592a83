/*
 * Room row and Gson model for a work-from-home entry carrying a package name and URL, stored in
 * workfromhome_essentials and read by BnbDao sorted by `order`.
 */
package com.mivazo.bnb.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean

import java.io.Serializable

//This class is for Bottom Navigation Bar
@Entity(tableName = "workfromhome_essentials")
class WorkFromHomeEssentials : CommonBean(), Serializable {
    /**
     * 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("order")
    @ColumnInfo(name = "order")
    var order: Int = 0

    @SerializedName("servicesTypeApplicable")
    @ColumnInfo(name = "servicesTypeApplicable")
    var servicesTypeApplicable: String = ""

    /**
     * With the default '0' the row is returned by queryWorkFromHomeEssentials for any user type
     * and services type.
     */
    @SerializedName("userType")
    @ColumnInfo(name = "userType")
    var userType: String = "0"

    @SerializedName("packageName")
    @ColumnInfo(name = "packageName")
    var packageName: String? = ""

    @SerializedName("url")
    @ColumnInfo(name = "url")
    var url: String? = ""

    @SerializedName("newItem")
    @ColumnInfo(name = "newItem")
    var newItem: String? = ""

    @SerializedName("newItemID")
    @ColumnInfo(name = "newItemID")
    var newItemID: String? = ""
}
