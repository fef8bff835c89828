/*
 * Generic response holding a code, a payload and a message. Status checks go to ErrorCodeCheck,
 * and once gson and origin are set, callers can read extra top-level JSON fields by name.
 */
package com.qualador.opt.net.net

import androidx.annotation.Keep
import com.qualador.opt.net.core.ErrorCodeCheck
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

@Keep
data class BaseResponse<T>(
    val code: Int = -1,
    val data: T,
    val resultMessage: String?
) {

    var gson: Gson? = null
        internal set

    var origin: JsonObject? = null
        internal set

    val dataIsEmpty: Boolean
        get() = data == null

    /**
     * Returns null when origin or gson is unset or the field is absent. The reified T lets the
     * TypeToken keep generic arguments, as in List<String>.
     */
    inline fun <reified T> get(name: String): T? {
        val element = origin?.get(name) ?: return null
        return gson?.fromJson(element, object : TypeToken<T>() {}.type)
    }

    fun isSuccessful(): Boolean {
        return ErrorCodeCheck.succeed(code)
    }

    fun isWafError(): Boolean {
        return ErrorCodeCheck.wafError(code)
    }

    fun isExtension() = ErrorCodeCheck.extension(code)
}
