package com.qualador.opt.ahs_kernel.log

import android.util.Log
import com.qualador.opt.ahs_kernel.log.model.AhsLoggerConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Logcat logger. Tag is [AhsLoggerConfig.logDirName]; debug and json lines only while
 * [AhsLoggerConfig.isDebug], errors always.
 */
class DefaultAhsLoggerImpl(private val config: AhsLoggerConfig) : IAhsLogger {

    private val tag: String get() = config.logDirName

    override fun debug(message: String?) {
        if (config.isDebug && !message.isNullOrEmpty()) {
            Log.d(tag, message)
        }
    }

    override fun error(throwable: Throwable?, message: String?) {
        Log.e(tag, message ?: throwable?.message ?: "error", throwable)
    }

    override fun json(json: String?) {
        if (!config.isDebug || json.isNullOrBlank()) return
        val text = json.trim()
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: Exception) {
            text
        }
        // Logcat truncates long entries, so the text goes out in chunks.
        pretty.chunked(MAX_CHUNK).forEach { Log.d(tag, it) }
    }

    private companion object {
        const val MAX_CHUNK = 3000
    }
}
