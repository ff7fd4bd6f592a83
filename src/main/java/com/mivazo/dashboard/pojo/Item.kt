/*
 * Holds one dashboard entry as a Gson-mapped bean, and also as a Java-serializable one, extending
 * CommonBean. Gson fills it from JSON keys such as "itemId", "url" and the many colour and text
 * keys, which sit beside fields the app sets itself such as angles, page-indicator colours and
 * install state. Every property has a default, so the class has a no-argument constructor, and
 * keys missing from the JSON keep those defaults. toString flattens the fields declared here into
 * one debug line.
 */
package com.mivazo.dashboard.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean

import java.io.Serializable
import java.util.ArrayList

open class Item : CommonBean(), Serializable {
    /**
     * Each annotated name equals its Kotlin property name, so a JSON key must match exactly, case
     * included, to fill the field.
     */
    @SerializedName("itemId")
    var itemId: Int = 0
    @SerializedName("packageName")
    var packageName: String? = ""
    @SerializedName("url")
    var url: String? = ""
    /**
     * The type is inferred as non-null String from the "" default, unlike most neighbours. Gson
     * sets fields by reflection, so a JSON null still ends up stored here.
     */
    @SerializedName("iconResNS")
    var iconResNS = ""
    @SerializedName("iconResS")
    var iconResS = ""
    @SerializedName("promotionalText")
    var promotionalText: String? = ""
    @SerializedName("promotionalBanner")
    var promotionalBanner: String? = ""
    @SerializedName("promotionalDeeplink")
    var promotionalDeeplink: String? = ""
    @SerializedName("installedColorCode")
    var installedColorCode: String? = ""
    @SerializedName("uninstalledColorCode")
    var uninstalledColorCode: String? = ""
    @SerializedName("titleColor")
    var titleColor: String? = ""
    @SerializedName("descColor")
    var descColor: String? = ""
    @SerializedName("shortDescription")
    var shortDescription: String? = ""
    @SerializedName("longDescription")
    var longDescription: String? = ""
    @SerializedName("textColor")
    var textColor: String? = ""
    @SerializedName("jioCloudMode")
    var jioCloudMode: String? = ""
    @SerializedName("smallTextColor")
    var smallTextColor: String? = ""
    @SerializedName("buttonBgColor")
    var buttonBgColor: String? = ""
    @SerializedName("buttonTextColorLatest")
    var buttonTextColorLatest: String? = ""
    @SerializedName("smallTextShort")
    var smallTextShort: String? = ""
    @SerializedName("largeTextShort")
    var largeTextShort: String? = ""
    @SerializedName("androidImageUrl")
    var androidImageUrl: String? = ""
    /**
     * Nullable, so a JSON null gives null rather than the 0 default.
     */
    @SerializedName("type")
    var type: Int? = 0
    @SerializedName("largeTextColor")
    var largeTextColor: String? = ""
    @SerializedName("buttonTextColor")
    var buttonTextColor: String? = ""
    @SerializedName("buttonText")
    var buttonText: String? = ""

    @SerializedName("shortDescriptionID")
    var shortDescriptionID: String? = ""
    @SerializedName("longDescriptionID")
    var longDescriptionID: String? = ""
    @SerializedName("newItem")
    var newItem: String = ""
    @SerializedName("newItemID")
    var newItemID: String? = ""

    @SerializedName("buttonTextID")
    var buttonTextID: String? = ""
    @SerializedName("primaryAccount")
    var primaryAccount: String? = ""
    @SerializedName("largeText")
    var largeText: String = ""
    @SerializedName("largeTextID")
    var largeTextID: String = ""
    @SerializedName("smallText")
    var smallText: String = ""
    @SerializedName("smallTextID")
    var smallTextID: String = ""
    @SerializedName("featureId")
    var featureId: String = ""

    @SerializedName("jinyVisible")
    var jinyVisible: Int = 0
    @SerializedName("actionTagExtra")
    var actionTagExtra: String = ""
    /**
     * These fields have no annotation, but Gson still matches them by field name unless its
     * configuration excludes them.
     */
    var angleDegree: Float = 0f
    var totalFileCount: Int = 0

    var arcDegree: Float = 0f

    var currentPageIndicatorColor: String = ""
    var defaultPageIndicatorColor: String = ""
    var bgcolorNew: String = ""
    var buttonTextColorNew: String = ""
    var smallTextColorNew: String = ""
    var largeTextColorNew: String = ""
    var buttonBgColorNew: String = ""

    var isAlreadyInstalled: Boolean = false
    /**
     * These lists start as null, not empty, so readers must null-check before iterating.
     */
    var listGetappsIcon: ArrayList<String>? = null
    var listGetappsName: ArrayList<String>? = null
    var listGetappsTitleId: ArrayList<String>? = null
    var listGetappsRes: ArrayList<String>? = null
    var lovCode: String? = ""
    /**
     * This is separate from itemId. Under default Gson naming it would match only a JSON key
     * spelled exactly "Id".
     */
    var Id: Int = 0

    /**
     * Non-null String fields are wrapped in single quotes and nullable ones are not. With both at
     * their "" default, url prints as "url=," while iconResS prints as "iconResS=''". Fields
     * inherited from CommonBean are not included.
     */
    override fun toString(): String {
        return "Item(Id=$Id, itemId=$itemId, packageName=$packageName, url=$url, iconResNS='$iconResNS', iconResS='$iconResS', promotionalText=$promotionalText, promotionalBanner=$promotionalBanner, promotionalDeeplink=$promotionalDeeplink, installedColorCode=$installedColorCode, uninstalledColorCode=$uninstalledColorCode, titleColor=$titleColor, descColor=$descColor, shortDescription=$shortDescription, longDescription=$longDescription, textColor=$textColor, jioCloudMode=$jioCloudMode, smallTextColor=$smallTextColor, buttonBgColor=$buttonBgColor, buttonTextColorLatest=$buttonTextColorLatest, smallTextShort=$smallTextShort, largeTextShort=$largeTextShort, androidImageUrl=$androidImageUrl, type=$type, largeTextColor=$largeTextColor, buttonTextColor=$buttonTextColor, buttonText=$buttonText, shortDescriptionID=$shortDescriptionID, longDescriptionID=$longDescriptionID, newItem='$newItem', newItemID=$newItemID, buttonTextID=$buttonTextID, primaryAccount=$primaryAccount, largeText='$largeText', largeTextID='$largeTextID', smallText='$smallText', smallTextID='$smallTextID', featureId='$featureId', jinyVisible=$jinyVisible, actionTagExtra='$actionTagExtra', angleDegree=$angleDegree, totalFileCount=$totalFileCount, arcDegree=$arcDegree, currentPageIndicatorColor='$currentPageIndicatorColor', defaultPageIndicatorColor='$defaultPageIndicatorColor', bgcolorNew='$bgcolorNew', buttonTextColorNew='$buttonTextColorNew', smallTextColorNew='$smallTextColorNew', largeTextColorNew='$largeTextColorNew', buttonBgColorNew='$buttonBgColorNew', isAlreadyInstalled=$isAlreadyInstalled, listGetappsIcon=$listGetappsIcon, listGetappsName=$listGetappsName, listGetappsTitleId=$listGetappsTitleId, listGetappsRes=$listGetappsRes, lovCode=$lovCode)"
    }
}
