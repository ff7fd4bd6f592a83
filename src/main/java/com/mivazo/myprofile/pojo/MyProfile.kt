/*
 * Gson model whose "items" JSON array becomes a list of Items, on top of CommonBean.
 */
package com.mivazo.myprofile.pojo

import com.google.gson.annotations.SerializedName
import com.mivazo.bean.CommonBean
import java.io.Serializable

class MyProfile :CommonBean(), Serializable {
    @SerializedName("items")
    var items: List<Items> = ArrayList()
}
