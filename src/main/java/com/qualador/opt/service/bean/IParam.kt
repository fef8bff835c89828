/*
 * Turns parameter beans into Android Bundles. The default path serializes a bean to JSON and
 * copies each top-level field into the bundle according to its JSON type. The Flutter path stores
 * the whole JSON under one key.
 */
package com.qualador.opt.service.bean

import android.os.Bundle
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.utils.isInt
import com.qualador.opt.optpublic.utils.toJson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

interface IParam {
    fun toBundle(): Bundle {
        return defaultToBundle(this)
    }
}


fun defaultToBundle(obj: IParam): Bundle {
    val str = obj.toJson()
    val map: JsonObject = GsonUtils.getGson().fromJson(str, object : TypeToken<JsonObject>() {}.type)
    val bundle = Bundle()
    // Arrays and JSON nulls match none of the branches, so they are left out of the bundle.
    map.keySet().forEach { s ->
        val any = map[s]
        // 判断为对象，以 JSON 字符串存入
        if (any.isJsonObject) {
            bundle.putString(s, any.toString())
        } else if (any.isJsonPrimitive) {
            if (any.asJsonPrimitive.isBoolean) {
                bundle.putBoolean(s, any.asBoolean)
            }
            if (any.asJsonPrimitive.isString) {
                bundle.putString(s, any.asString)
            }
            if (any.asJsonPrimitive.isNumber) {
                // Numbers are first read as a float and tested with isInt; if it holds they are
                // stored as Int, otherwise as Float.
                if (any.asFloat.isInt()) {
                    bundle.putInt(s, any.asInt)
                } else {
                    bundle.putFloat(s, any.asFloat)
                }
            }
        }
    }
    return bundle
}

fun defaultToFlutterBundle(obj: IParam): Bundle {
    val bundle = Bundle()
    bundle.putString("flutter_map", GsonUtils.beanToJson(obj))
    return bundle
}
