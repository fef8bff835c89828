/*
 * Prints each request to the given logcat without changing the list: level 2 goes to info, 4 to
 * error, and every other level, including 8, to debug.
 */
package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.ILogcat
import com.tencent.aegis.core.IUploadInterceptor

class LogcatInterceptor(private val logcat: ILogcat) : IUploadInterceptor<UploadLogRequest> {

    override fun process(requestList: List<UploadLogRequest>): List<UploadLogRequest> {

        requestList.forEach { uploadLogRequest ->
            when (uploadLogRequest.logLevel) {
                2 -> {
                    logcat.i(uploadLogRequest.tag, uploadLogRequest.msg)
                }
                4 ->  {
                    logcat.e(uploadLogRequest.tag, uploadLogRequest.msg)
                }
                else -> {
                    logcat.d(uploadLogRequest.tag, uploadLogRequest.msg)
                }
            }
        }
        // The list is returned as received, so the next stage sees the same requests.
        return requestList
    }
}
