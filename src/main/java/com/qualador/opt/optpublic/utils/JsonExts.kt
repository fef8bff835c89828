/*
 * Kotlin shortcuts over the shared Gson from GsonUtils for parsing JSON into objects and
 * serialising objects to JSON, plus a lookup that returns null for absent keys and a check for
 * whole-number floats.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.framelibrary.utils.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 *
 * JsonString to JsonObject快捷转换
 */
inline fun <reified T> String.fromJson(): T {
    val gson = GsonUtils.getGson()
    // The anonymous TypeToken subclass keeps reified type arguments, so a call such as
    // fromJson<List<Foo>>() builds Foo elements.
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

/**
 * 模拟Kotlin Json包
 */
fun JsonObject.getOrNull(key: String): JsonElement? {
    // Returns null only when the key is absent; a key stored as JSON null yields JsonNull.
    if (!has(key)) {
        return null
    }
    return get(key)
}

/**
 * 判断小数是否为整数
 */
fun Float.isInt(): Boolean {
    // 3.0f gives "3.0", fraction 0, so true; 3.5f gives fraction 5, so false.
    val list = this.toString().split(".")
    var floatPart = 0
    if (list.size > 1) {
        floatPart = list[1].toIntOrNull() ?: 0
    }
    return floatPart == 0
}

inline fun <reified T> JsonElement.fromJson(): T {
    val gson = GsonUtils.getGson()
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

/**
 *
 * JsonString to JsonObject快捷转换
 */
fun <T> fromJson(json: String, clz: Type): T {
    return GsonUtils.getGson().fromJson(json, clz)
}

/**
 *
 * JsonElement to Object快捷转换
 */
fun <T> fromJson(json: JsonElement, clz: Class<T>): T {
    return GsonUtils.getGson().fromJson(json, clz)
}

/**
 * 实体类转Json
 */
fun Any?.toJson(): String {
    return GsonUtils.getGson().toJson(this)
}

/**
 * 实体类转Json
 */
fun Any?.toJsonElement(): JsonElement {
    return GsonUtils.getGson().toJsonTree(this)
}
