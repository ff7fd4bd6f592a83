/*
 * Holds eight boolean flags read from JSON by Gson, in before-login and after-login pairs for
 * coverage, hotspot, store and service-center keys.
 */
package com.mivazo.menu.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocatorFlag(

    @field:SerializedName("isAfterLoginCoverage")
    var isAfterLoginCoverage: Boolean,

    @field:SerializedName("isAfterLoginHotspot")
    var isAfterLoginHotspot: Boolean,

    @field:SerializedName("isAfterLoginStore")
    var isAfterLoginStore: Boolean,

    @field:SerializedName("isBeforeLoginCoverage")
    var isBeforeLoginCoverage: Boolean,

    @field:SerializedName("isBeforeLoginHotspot")
    var isBeforeLoginHotspot: Boolean,

    @field:SerializedName("isBeforeLoginStore")
    var isBeforeLoginStore: Boolean,

    @field:SerializedName("isBeforeLoginLocateServiceCenter")
    var isBeforeLoginLocateServiceCenter: Boolean,

    @field:SerializedName("isAfterLoginLocateServiceCenter")
    var isAfterLoginLocateServiceCenter: Boolean
): Serializable
