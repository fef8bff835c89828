/*
 * Converts any object into an Android Bundle by serializing it to a JSON object and copying each
 * top-level entry under its own key. Nested objects become JSON text, and booleans and strings are
 * stored directly. Numbers are typed by reflecting on the receiver's declared field of the same
 * name.
 */
package com.qualador.opt.route

import android.os.Bundle
import com.qualador.opt.optpublic.utils.toJsonElement

fun Any.toBundle(): Bundle {
    val bd = Bundle()
    val json = toJsonElement().asJsonObject

    javaClass.let { clz ->
        json.keySet().forEach { key ->
            val valueJson = json.get(key)

            //通过属性值找到属性，从而获取到属性类型，来辅助类型转换

            if (valueJson.isJsonObject) {
                // Nested objects are stored as their JSON text; arrays and JSON nulls match no
                // branch, so those keys are left out.
                bd.putString(key, valueJson.toString())
            } else if (valueJson.isJsonPrimitive) {
                if (valueJson.asJsonPrimitive.isBoolean) {
                    bd.putBoolean(key, valueJson.asBoolean)
                }
                if (valueJson.asJsonPrimitive.isString) {
                    bd.putString(key, valueJson.asString)
                }
                if (valueJson.asJsonPrimitive.isNumber) {
                    // The key must name a field declared on the receiver's own class;
                    // getDeclaredField does not search superclasses.
                    val type = clz.getDeclaredField(key).type
                    // Only primitive long, float, double and int fields are written; a boxed or
                    // other numeric type, such as a short field, hits the empty branch and the key
                    // is omitted.
                    when (type) {
                        java.lang.Long.TYPE -> bd.putLong(key, valueJson.asLong)
                        java.lang.Float.TYPE -> bd.putFloat(key, valueJson.asFloat)
                        java.lang.Double.TYPE -> bd.putDouble(key, valueJson.asDouble)
                        java.lang.Integer.TYPE -> bd.putInt(key, valueJson.asInt)
                        else -> {}
                    }
                }
            }
        }
    }

    return bd
}
