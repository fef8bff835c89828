/*
 * Extension functions on a nullable NanoHTTPD session: read the request body, unwrap a nested
 * `postData` JSON field, deserialize it, read a query parameter, and fill a header object by
 * reflection.
 */
package com.qualador.opt.http_server.util

import com.qualador.opt.ahs_kernel.json.JsonProcessor
import com.qualador.opt.http_server.annotations.ApiHeaderField
import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import java.util.Locale

fun NanoHTTPD.IHTTPSession?.getBody(): HashMap<String, String> {
    val mp = HashMap<String, String>()
    // A null session leaves the map empty. NanoHTTPD stores a non-multipart POST body under
    // `postData`.
    this?.parseBody(mp)
    return mp
}

fun <T> NanoHTTPD.IHTTPSession?.getBody2req(rTCls: Class<T>): T? {
    var data = getBody()["postData"]
    if (data != null) {
        // A body that is not a JSON object throws `JSONException`, which is not caught. A missing
        // inner `postData` key is caught, and the raw body is kept instead.
        val obj = JSONObject(data)
        try {
            data = obj.getString("postData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return if (data != null) {
        JsonProcessor.fromJson(data, rTCls)
    } else {
        null
    }
}

fun NanoHTTPD.IHTTPSession?.getBodyText(): String? {
    var data = getBody()["postData"]
    if (data != null) {
        val obj = JSONObject(data)
        try {
            data = obj.getString("postData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return data
}

fun NanoHTTPD.IHTTPSession?.getField(name: String?): String? {
    if (name == null) return null
    // Returns only the first value of a repeated parameter.
    for ((key, value) in this?.parameters ?: mapOf()) {
        if (key == name) {
            return value.firstOrNull()
        }
    }
    return null
}

fun <T> NanoHTTPD.IHTTPSession?.toHeaderObj(clazz: Class<T>): T? {
    val map = this?.headers ?: return null
    // Headers and empty header maps both yield null rather than an object with all-null fields.
    if (map.isEmpty()) return null
    val fs = clazz.declaredFields
    // Requires a public no-argument constructor.
    val o = clazz.newInstance()
    for (f in fs) {
        f.isAccessible = true
        val an = f.getAnnotation(ApiHeaderField::class.java)
        var key = f.name
        if (an != null) {
            key = an.name
        }
        // NanoHTTPD stores header keys in lowercase, hence the lowercasing. A missing header sets
        // the field to null, and a field that is not a String throws here.
        f.set(o, map[key.lowercase(Locale.ROOT)])
    }
    return o
}
