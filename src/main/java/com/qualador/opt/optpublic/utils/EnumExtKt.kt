/*
 * Turns a name into an enum constant without throwing. A null or unknown name logs the error and
 * yields null, or the given default.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.framelibrary.utils.LogUtils

inline fun <reified T : Enum<T>> safeValueOf(name: String?): T? {
    return runCatching {
        java.lang.Enum.valueOf(T::class.java, name)
    }.onFailure { LogUtils.e(it.message) }.getOrNull()
}

inline fun <reified T : Enum<T>> safeValueOf(name: String?, default: T): T {
    return safeValueOf<T>(name) ?: default
}
