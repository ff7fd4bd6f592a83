package com.mivazo.bnb.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//This class is for Room database entity
@Entity(tableName = "bnb_equal_check_action")
class BnbEqualCheckActionEntity: Serializable {
    /**
     * The action string is the key, so inserting a duplicate aborts.
     */
    @PrimaryKey()
    var visibilityAction : String = ""
}
