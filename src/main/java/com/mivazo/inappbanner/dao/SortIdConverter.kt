/*
 * Lets Room keep a list of SortIdPojo in one text column by turning it into JSON with Gson and
 * back. A null list is stored as null and read back as null.
 */
package com.mivazo.inappbanner.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivazo.jioInAppBanner.pojo.SortIdPojo

class SortIdConverter {
    /**
     * The subclass keeps the full generic List type, so Gson rebuilds SortIdPojo elements instead
     * of plain maps.
     */
    private class ToJsonTypeToken : TypeToken<List<SortIdPojo?>?>()

    @TypeConverter
    fun serialize(list: List<SortIdPojo?>?): String? {
         if (list == null) return null
        val gson = Gson()

        return gson.toJson(list, ToJsonTypeToken().type)
    }


    private class FromJsonTypeToken : TypeToken<List<SortIdPojo?>?>()

    @TypeConverter
    fun deserialize(value: String?): List<SortIdPojo?>? {
        if (value == null) return null

        val gson = Gson()

        return gson.fromJson(
            value,
            FromJsonTypeToken().type
        )
    }
}
