package com.mivazo.myprofile.pojo

import com.mivazo.bean.CommonBean
import java.io.Serializable

/**
 * One entry of the profile's item list (a row of ProfileItemsDataTable).
 */
class Items : CommonBean(), Serializable {
    var id: Int = 0
}
