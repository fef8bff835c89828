/*
 * Holds one log entry and picks its upload settings from LogConfig by level: 2 maps to info, 4 to
 * error, 8 to fatal, and any other level to debug; getUploadStrategy and isWhiteOnly read fields
 * of that choice.
 */
package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.AegisUploadStrategy
import com.tencent.aegis.core.LogConfig

data class UploadLogRequest(
        val tag: String,
        val msg: String,
        val logLevel: Int)
{
    fun getLogStrategy(logConfig: LogConfig): AegisUploadStrategy {
        return when (logLevel) {
            2 -> logConfig.info
            4 -> logConfig.error
            8 -> logConfig.fatal
            else -> logConfig.debug
        }
    }

    fun getUploadStrategy(logConfig: LogConfig): Int {
        val logStrategy = getLogStrategy(logConfig)
        return logStrategy.uploadStrategy
    }

    fun isWhiteOnly(logConfig: LogConfig): Boolean {
        val logStrategy = getLogStrategy(logConfig)
        return logStrategy.isWhiteOnly
    }


}
