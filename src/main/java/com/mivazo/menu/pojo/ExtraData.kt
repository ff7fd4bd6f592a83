/*
 * Holds two string settings read from JSON by Gson; Serializable allows Java serialization of the
 * whole object.
 */
package com.mivazo.menu.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class  ExtraData (
    @field:SerializedName("bgMenuColor")
    var bgMenuColor: String,

    @field:SerializedName("webViewErrorMessage")
    var webViewErrorMessage: String
): Serializable
