/*
 * One log entry that combines the user, device and app parts. logan is its only mutable field, and
 * both logan and params default to null.
 */
package com.qualador.opt.ace.service

import androidx.annotation.Keep

@Keep
data class LogModel(
        val id: String,
        val name: String,
        val type: Int,
        val summary: String,
        val appName: String,
        val timestamp: Long,
        val user: LogUser,
        val device: LogDevice,
        val app: LogApp,
        var logan: String? = null,
        val params: Map<String, Any>? = null
)
