/*
 * Holds two swappable ILogcat instances; the default adapter forwards d, i and e to
 * android.util.Log.
 */
@file:JvmName("ILogcatKt")

package com.tencent.aegis.core

import android.util.Log

private var defaultLogcat: ILogcat =
    object : ILogcat {
        override fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        override fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }

/**
 * Takes the default at load time; later setDefaultLogcat calls leave this unchanged.
 */
private var debugLogcat: ILogcat = defaultLogcat

fun getDebugLogcat(): ILogcat {
    return debugLogcat
}

fun getDefaultLogcat(): ILogcat {
    return defaultLogcat
}

fun setDebugLogcat(logcat: ILogcat) {
    debugLogcat = logcat
}

fun setDefaultLogcat(logcat: ILogcat) {
    defaultLogcat = logcat
}
