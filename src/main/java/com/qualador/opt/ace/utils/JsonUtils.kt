/*
 * Converts org.json trees into plain Kotlin collections. toList and toMap call each other on every
 * nested JSONArray or JSONObject, so the result holds only lists, maps and leaf values.
 */
package com.qualador.opt.ace.utils

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    fun JSONArray.toList(): List<Any> {
        val newList: MutableList<Any> = ArrayList()
        val size = length()
        for (i in 0 until size) {
            var value: Any = this[i]
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            newList.add(value)
        }
        return newList
    }

    fun JSONObject.toMap(): Map<String, Any> {
        // LinkedHashMap keeps entries in the order keys() yields them, so the map iterates the
        // same way as the source object.
        val valueMap: MutableMap<String, Any> = LinkedHashMap()
        val keys = this.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value: Any = this[key]
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            valueMap[key] = value
        }
        return valueMap
    }

}
