/*
 * Turns a URI's query string into a String map, or into a Bundle of strings.
 */
package com.qualador.opt.optpublic.deeplink

import android.net.Uri
import android.os.Bundle
import com.qualador.framelibrary.utils.LogUtils

fun Uri.queryParameterToBundle(): Bundle {
    val bundle = Bundle()
    queryParameterToMap().let { map ->
        map.keys.forEach {
            bundle.putString(it, map[it])
        }
    }
    return bundle
}

fun Uri.queryParameterToMap(): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    // Opaque URIs such as mailto: have no query to parse, so they give an empty map.
    if (!this.isOpaque) {
        try {
            this.queryParameterNames.forEach {
                // Each name is read once. For ?a=1&a=2&b the map is {a=1, b=""}, and a null value
                // becomes the empty string.
                map[it] = this.getQueryParameter(it) ?: ""
            }
        } catch (exception: Exception) {
            LogUtils.e(exception.message)
        }
    }
    return map
}
