package com.mivazo.bnb.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//This class is for Room database entity
@Entity(tableName = "bnb_default_map")
class BnbdefaultMapEntity : Serializable {
    /**
     * The entry string is the key, so inserting a duplicate aborts.
     */
    @PrimaryKey()
    var defaultEntry: String = ""
}
