/*
 * Reads the top-level page and totalCount fields of the raw response JSON as Int, or null when the
 * field is absent or unset.
 */
package com.qualador.opt.net.net

import com.google.gson.reflect.TypeToken

fun BaseResponse<*>.getPage(): Int? {
    val element = origin?.get("page") ?: return null
    return gson?.fromJson(element, object : TypeToken<Int>() {}.type)
}

fun BaseResponse<*>.getTotalCount(): Int? {
    val element = origin?.get("totalCount") ?: return null
    return gson?.fromJson(element, object : TypeToken<Int>() {}.type)
}
