/*
 * Recursively copies org.json values into plain Kotlin collections. Every JSONObject becomes a
 * HashMap and every JSONArray an ArrayList, at any depth, while strings, numbers, booleans and
 * JSONObject.NULL are kept as they are. Example: {"a":[1,{"b":2}]} becomes a map from a to a list
 * holding 1 and a map from b to 2.
 */
package com.mivazo.utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonConverter {
    /**
     * Converts JSONObject to HashMap
     */
    @Throws(JSONException::class)
    fun toMap(json: JSONObject): MutableMap<String, Any?> {
        val result = HashMap<String, Any?>()
        return if (json !== JSONObject.NULL) {
            convertObject(json)
        } else result
    }

    @Throws(JSONException::class)
    fun convertArray(array: JSONArray): MutableList<Any?> {
        val result: MutableList<Any?> =
            ArrayList()
        val size = array.length()
        if (size > 0) {
            for (i in 0 until size) {
                var value = array[i]
                if (value is JSONArray) {
                    value = convertArray(value)
                } else if (value is JSONObject) {
                    value = convertObject(value)
                }
                result.add(value)
            }
        }
        return result
    }

    @Throws(JSONException::class)
    fun convertObject(`object`: JSONObject): MutableMap<String, Any?> {
        // A HashMap does not keep the JSON key order.
        val result = HashMap<String, Any?>()
        val it = `object`.keys()
        while (it.hasNext()) {
            val key = it.next()
            var value = `object`[key]
            if (value is JSONArray) {
                value = convertArray(value)
            } else if (value is JSONObject) {
                value = convertObject(value)
            }
            result[key] = value
        }
        return result
    }
}
