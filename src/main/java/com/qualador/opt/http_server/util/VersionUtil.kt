package com.qualador.opt.http_server.util

import com.qualador.opt.http_server.EvidenceServerManager

object VersionUtil {
    /**
     * 判断当前 web 服务是否支持指定的客户端版本
     */
    fun isClientVersionSupported(clientVersion: String?): Boolean {
        // If both versions map to 0 (null, or shorter than five characters), the check passes.
        val minVersion = version2int(EvidenceServerManager.get().minSupportClientVersion)
        return version2int(clientVersion) >= minVersion
    }

    /**
     * Reads dotted parts as base-1000 digits by position. For example "1.2.3" gives 1*1000000 + 2*1000 + 3
     * = 1002003. A non-numeric part counts as 0.
     */
    fun version2int(clientVersion: String?): Long {
        if (clientVersion == null || clientVersion.isEmpty() || clientVersion.length < 5) return 0
        val list = clientVersion.split(".")
        if (list.isEmpty()) {
            return 0
        }
        val size = list.size
        var n = 1L
        var sum = 0L
        for (index in 0 until size) {
            n = 1L
            val int = list[index].run { this.toIntOrNull() ?: 0 }
            // Multiplies by 1000 once for each part after this one.
            for (index in size - (index + 1) downTo 1) {
                n *= 1000
            }
            sum += n * int
        }
        return sum
    }
}
