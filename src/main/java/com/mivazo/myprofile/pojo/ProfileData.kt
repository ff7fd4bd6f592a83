package com.mivazo.myprofile.pojo

import java.io.Serializable

/**
 * The stored profile header (a row of ProfileDataTable): its key and the profile bean.
 */
class ProfileData : Serializable {
    var id: Int? = null
    var myProfile: MyProfile? = null
}
