/*
 * Holds the display, header, action and analytics settings for one screen or menu entry, as a
 * Serializable bean that Gson fills from JSON under the keys named in each @SerializedName. Fields
 * without that annotation, such as nonJioLogin and the three Xtra strings, are still read and
 * written by Gson under their own field names. Two ways to duplicate a bean exist and behave
 * differently: clone1 builds a new object through a JSON round trip, while copy overwrites this
 * object field by field with shared references. The transient bundle and fragment survive copy but
 * not clone1.
 */
package com.mivazo.bean

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.mivazo.MyJioFragment
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.ExceptionLogger
import java.io.Serializable

open class CommonBean : Serializable {
    /**
     * Marked transient on the JVM, so neither Java serialization nor Gson's default settings read
     * or write it, and clone1 returns a bean whose bundle is null.
     */
    @Transient
    @SerializedName("bundle")
    var bundle: Bundle? = null


    /**
     * Typed as Any, so after a Gson round trip it comes back as Gson's generic maps, lists,
     * strings, doubles or booleans rather than its original class.
     */
    @SerializedName("object")
    var `object`: Any? = null

    /**
     * Transient like bundle: clone1 leaves it null, while copy hands over the same fragment
     * reference.
     */
    @Transient
    var fragment: MyJioFragment? = null

    @SerializedName("isWebviewBack")
    open var isWebviewBack: Boolean = false

    @SerializedName("isBanner")
    var isBanner: Boolean = false

    /**
     * Nullable, so a JSON null arrives here as null rather than falling back to the default 0.
     */
    @SerializedName("bannerHeaderVisible")
    var bannerHeaderVisible: Int? = 0


    /**
     * Gson sets fields by reflection, so an explicit JSON null can still land in a non-null String
     * such as this one despite its Kotlin type.
     */
    @SerializedName("titleID")
    open var titleID: String = ""


    @SerializedName("assetCheckingUrl")
    open var assetCheckingUrl: String? = ""


    /**
     * A nested bean of the same type: clone1 deep-copies it through JSON, while copy shares the
     * same instance.
     */
    var nonJioLogin: CommonBean? = null

    @SerializedName("title")
    open var title: String = ""

    @SerializedName("subTitle")
    open var subTitle: String? = ""

    @SerializedName("collapseHeader")
    open var collapseHeader: Int = 0

    @SerializedName("subTitleID")
    open var subTitleID: String? = ""

    @SerializedName("isAfterLogin")
    var isAfterLogin: Boolean = false

    @SerializedName("mnpView")
    open var mnpView: Int = 0

    @SerializedName("payUVisibility")
    open var payUVisibility: Int = 0

    @SerializedName("tokenType")
    open var tokenType: Int = 0

    @SerializedName("versionType")
    open var versionType: Int = 0

    @SerializedName("accountType")
    open var accountType: Int = 0


    @SerializedName("webviewCachingEnabled")
    open var webviewCachingEnabled: Int = 0

    @SerializedName("langCodeEnable")
    open var langCodeEnable: String? = "0"

    @SerializedName("bannerClickable")
    open var bannerClickable: String = "true"

    @SerializedName("serviceTypes")
    open var serviceTypes: String? = ""


    @SerializedName("gaTag")
    open var gaTag: String = ""

    @SerializedName("cleverTapEvent")
    var cleverTapEvent: Boolean = false

    @SerializedName("iconRes")
    open var iconRes: String = ""

    @SerializedName("isNativeEnabledInKitKat")
    var isNativeEnabledInKitKat: String = "0"

    @SerializedName("iconColor")
    open var iconColor: String = ""

    @SerializedName("iconTextColor")
    open var iconTextColor: String = ""

    @SerializedName("isIplScreenOn")
    var isIplScreenOn: String = "false"

    @SerializedName("jionetTxtID")
    var jionetTxtID: String = ""

    @SerializedName("jionetDescTxtID")
    var jionetDescTxtID: String = ""

    @SerializedName("iconURL")
    open var iconURL: String = ""

    @SerializedName("isFragmentTransitionAnim")
    var isFragmentTransitionAnim: Boolean = false

    @SerializedName("categoryTitleID")
    var categoryTitleID: String = ""

    @SerializedName("bannerTitleID")
    var bannerTitleID: String = ""

    @SerializedName("jTokentag")
    var jTokentag: String = ""

    @SerializedName("SortingID")
    var sortingID: Int? = 0

    @SerializedName("actionTag")
    open var actionTag: String = ""

    @SerializedName("categoryNameCommon")
    var categoryNameCommon: String = ""

    @SerializedName("categoryName")
    var categoryName: String = ""


    @SerializedName("callActionLink")
    open var callActionLink: String = ""

    @SerializedName("commonActionURL")
    open var commonActionURL: String = ""

    @SerializedName("isEnablePermissionForWebView")
    var isEnablePermissionForWebView: String = "0"

    @SerializedName("appVersion")
    open var appVersion: Int = 1000

    @SerializedName("visibility")
    open var visibility: Int = 1

    @SerializedName("headerVisibility")
    open var headerVisibility: Int = 1

    @SerializedName("headerTypes")
    open var headerTypes: String? = ""

    @SerializedName("orderNo")
    open var orderNo: Int? = 0

    @SerializedName("accessibilityContent")
    open var accessibilityContent: String? = ""

    @SerializedName("accessibilityContentID")
    open var accessibilityContentID: String? = ""

    @SerializedName("pId")
    var pId: Int = 0

    // for juspay
    @SerializedName("juspayEnabled")
    open var juspayEnabled: Int = 0

    @SerializedName("pageId")
    var pageId: Int = 0

    open var actionTagXtra: String = ""
    open var commonActionURLXtra: String = ""
    open var callActionLinkXtra: String = ""

    @SerializedName("headerTypeApplicable")
    open var headerTypeApplicable: String = ""

    /**
     * Starts from AppConstants.COLLAPSED_HEADER rather than an empty string, and JSON that omits
     * the key keeps this default.
     */
    @SerializedName("collapsedHeaderTypeApplicable")
    open var collapsedHeaderTypeApplicable: String = AppConstants.COLLAPSED_HEADER

    @SerializedName("searchWord")
    open var searchWord: String = ""

    @SerializedName("mnpStatus")
    open var mnpStatus: String = ""

    @SerializedName("bGColor")
    open var bGColor: String? = ""

    @SerializedName("headerColor")
    open var headerColor: String? = ""

    @SerializedName("headerTitleColor")
    open var headerTitleColor: String? = ""

    @SerializedName("webUrlSuffix")
    open var webUrlSuffix: String? = ""

    @SerializedName("isDashboardTabVisible")
    open var isDashboardTabVisible: Boolean = false

    @SerializedName("bannerDelayInterval")
    open var bannerDelayInterval: Long = 0L

    @SerializedName("bannerScrollInterval")
    open var bannerScrollInterval: Long = 0L

    // Extra accessors besides the ones generated for the properties
    fun isCleverTapEvent(): Boolean = cleverTapEvent

    /**
     * The generated getter for a property whose name starts with "is" keeps that name,
     * isNativeEnabledInKitKat(), so this adds a get-prefixed spelling for callers.
     */
    fun getIsNativeEnabledInKitKat(): String = isNativeEnabledInKitKat

    fun getIsEnablePermissionForWebView(): String = isEnablePermissionForWebView

    /**
     * The generated getter is getJTokentag(); this adds the lower-case-j spelling alongside it.
     */
    fun getjTokentag(): String = jTokentag

    /**
     * Serializes against CommonBean's own type and reads back a CommonBean, so a subclass instance
     * comes back as a plain CommonBean with only the fields declared here. Transient fields come
     * back null, and nested objects are fresh copies, not shared.
     */
    open fun clone1(): CommonBean {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this, CommonBean::class.java), CommonBean::class.java)
    }

    /**
     * Mutates this bean in place and returns nothing. Values are assigned directly, so bundle,
     * fragment, object and nonJioLogin end up as the same instances in both beans. Fields not
     * assigned below, for example mnpView, serviceTypes, iconURL, orderNo, pId, searchWord and the
     * banner intervals, keep this bean's current values. Assigning an open property goes through
     * its setter, so a subclass override of that setter runs here.
     */
    fun copy(mCommonBean: CommonBean) {
        // Any exception is logged and not rethrown, so assignments made before it stay in place
        // and the caller sees no failure.
        try {
            this.bundle = mCommonBean.bundle
            this.accessibilityContent = mCommonBean.accessibilityContent
            this.accountType = mCommonBean.accountType
            this.actionTag = mCommonBean.actionTag
            this.actionTagXtra = mCommonBean.actionTagXtra
            this.isAfterLogin = mCommonBean.isAfterLogin
            this.appVersion = mCommonBean.appVersion
            this.bannerTitleID = mCommonBean.bannerTitleID
            this.headerTitleColor = mCommonBean.headerTitleColor
            this.iconColor = mCommonBean.iconColor
            this.headerColor = mCommonBean.headerColor
            this.bGColor = mCommonBean.bGColor
            this.callActionLink = mCommonBean.callActionLink
            this.commonActionURL = mCommonBean.commonActionURL
            this.callActionLinkXtra = mCommonBean.callActionLinkXtra
            this.categoryName = mCommonBean.categoryName
            this.categoryNameCommon = mCommonBean.categoryNameCommon
            this.categoryTitleID = mCommonBean.categoryTitleID
            this.cleverTapEvent = mCommonBean.cleverTapEvent
            this.commonActionURLXtra = mCommonBean.commonActionURLXtra
            this.fragment = mCommonBean.fragment
            this.headerVisibility = mCommonBean.headerVisibility
            this.iconColor = mCommonBean.iconColor
            this.iconRes = mCommonBean.iconRes
            this.iconTextColor = mCommonBean.iconTextColor
            this.isBanner = mCommonBean.isBanner
            this.bannerHeaderVisible = mCommonBean.bannerHeaderVisible
            this.isEnablePermissionForWebView = mCommonBean.isEnablePermissionForWebView
            this.isIplScreenOn = mCommonBean.isIplScreenOn
            this.langCodeEnable = mCommonBean.langCodeEnable
            this.isNativeEnabledInKitKat = mCommonBean.isNativeEnabledInKitKat
            this.jTokentag = mCommonBean.jTokentag
            this.jionetDescTxtID = mCommonBean.jionetDescTxtID
            this.jionetTxtID = mCommonBean.jionetTxtID
            this.gaTag = mCommonBean.gaTag
            this.nonJioLogin = mCommonBean.nonJioLogin
            this.`object` = mCommonBean.`object`
            this.pageId = mCommonBean.pageId
            this.payUVisibility = mCommonBean.payUVisibility
            this.collapseHeader = mCommonBean.collapseHeader
            this.headerTypeApplicable = mCommonBean.headerTypeApplicable
            this.collapsedHeaderTypeApplicable = mCommonBean.collapsedHeaderTypeApplicable
            this.sortingID = mCommonBean.sortingID
            this.subTitle = mCommonBean.subTitle
            this.subTitleID = mCommonBean.subTitleID
            this.title = mCommonBean.title
            this.titleID = mCommonBean.titleID
            this.versionType = mCommonBean.versionType
            this.visibility = mCommonBean.visibility
            this.isWebviewBack = mCommonBean.isWebviewBack
            this.isFragmentTransitionAnim = mCommonBean.isFragmentTransitionAnim
            this.webviewCachingEnabled = mCommonBean.webviewCachingEnabled
            this.assetCheckingUrl = mCommonBean.assetCheckingUrl
            this.tokenType = mCommonBean.tokenType
            this.juspayEnabled = mCommonBean.juspayEnabled
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }
}
