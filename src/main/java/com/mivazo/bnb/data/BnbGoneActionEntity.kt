package com.mivazo.bnb.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//This class is for Room database entity
@Entity(tableName = "bnb_gone_action")
class BnbGoneActionEntity: Serializable {
    /**
     * The action string is the key, so inserting a duplicate aborts.
     */
    @PrimaryKey()
    var goneAction : String = ""
}
