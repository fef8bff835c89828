/*
 * Passes each log request through whitelist gating, logcat printing, batching and HTTP upload in
 * that order, each stage receiving the list the previous one returned. Because gating comes first,
 * logs held for the whitelist are printed only when released.
 */
package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.ILogcat

class UploadLogChain(aegisConfig: AegisConfig, logcat: ILogcat) {

   private val innerInterceptorList = listOf(
        WhiteListInterceptor(aegisConfig),
        LogcatInterceptor(logcat),
        CacheInterceptor(aegisConfig),
        HttpUploadInterceptor(aegisConfig)
    )

    private fun uploadLog(requestList: List<UploadLogRequest>) {
        var filteredRequestList = requestList
        innerInterceptorList.forEach { uploadInterceptor ->
            //拿到上一步的返回式给下一个processor做处理
            filteredRequestList = uploadInterceptor.process(filteredRequestList)
        }
    }

    fun uploadLog(request: UploadLogRequest) {
        uploadLog(listOf(request))
    }

}
