/*
 * Final chain stage: posts the batch as a form to the collect path of the shared base URL. The
 * call is enqueued and not awaited, so process returns the same list at once and the outcome only
 * reaches the debug log. Failures are logged, and the requests are neither kept nor retried.
 */
package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.IUploadInterceptor
import com.tencent.aegis.core.getDebugLogcat
import com.tencent.aegis.core.http.HttpClient
import com.tencent.aegis.core.http.urlBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HttpUploadInterceptor(private val aegisConfig: AegisConfig) : IUploadInterceptor<UploadLogRequest> {

    companion object {
        private const val TAG = "HttpUploadInterceptor"
    }

    /**
     * Two requests give msg[0], level[0], msg[1], level[1], count=2. msg is raw text, so add
     * encodes it; the other values are digits.
     */
    private fun buildFormBody(requestList: List<UploadLogRequest>) : FormBody {

        val requestBody = FormBody.Builder().apply {
            requestList.forEachIndexed { index, uploadLogRequest ->
                add("msg[${index}]", uploadLogRequest.msg)
                addEncoded("level[${index}]", uploadLogRequest.logLevel.toString())
            }
            addEncoded("count", requestList.size.toString())
        }.build()

        return requestBody
    }

    override fun process(requestList: List<UploadLogRequest>) : List<UploadLogRequest> {

        // An empty batch, for example while the earlier stages hold everything, sends no request.
        if (requestList.isEmpty()) {
            return requestList
        }

        val requestBody = buildFormBody(requestList)

        val request = Request.Builder()
            .url(
                aegisConfig.urlBuilder()
                    .addPathSegment("collect")
                    .build()
            ).post(requestBody).build()

        HttpClient.client.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
               //error logcat
                getDebugLogcat().e(TAG, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                //success logcat
                getDebugLogcat().d(TAG, "success:${response.message}")
                // Closing the response releases its connection, since the body is never read.
                response.close()
            }
        })

        // Returned unchanged because the chain expects each stage to hand on a list.
        return requestList
    }

}
