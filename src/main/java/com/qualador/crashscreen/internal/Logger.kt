/*
 * Tagged wrapper around android.util.Log. Messages below a fixed INFO threshold are dropped unless
 * the platform enables the tag at that level.
 */
package com.qualador.crashscreen.internal

import android.annotation.SuppressLint
import android.util.Log

internal class Logger(private val tag: String) {

    fun d(text: String, t: Throwable? = null) {
        if (canLog(Log.DEBUG)) {
            Log.d(tag, text, t)
        }
    }

    fun e(text: String, t: Throwable? = null) {
        if (canLog(Log.ERROR)) {
            Log.e(tag, text, t)
        }
    }

    @SuppressLint("LogNotTimber")
    private fun canLog(level: Int): Boolean {
        // With INFO = 4, e at ERROR = 6 always logs, while d at DEBUG = 3 logs only if
        // Log.isLoggable allows the tag.
        return logLevel <= level || Log.isLoggable(tag, level)
    }

    companion object {
        val logger = Logger("RedScreenOfDeath")
    }

    private val logLevel = Log.INFO
}
