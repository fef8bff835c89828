/*
 * Fetches whether this client is in the whitelist and reports each status change to a listener.
 * fetchWhiteList sets REQUESTING, then an asynchronous OkHttp call sets IN or OUT from the parsed
 * JSON when the response arrives. A network failure or an unparsable body both end as OUT. Because
 * whiteListStatus is observable, every assignment, including REQUESTING, invokes the listener, and
 * the final one runs on the HTTP callback thread.
 */
package com.tencent.aegis.core.http

import com.google.gson.Gson
import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.http.entity.IsInWhiteListResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.properties.Delegates

class WhitelistLoader(private val listener: (WhiteListStatus) -> Unit) {

    enum class WhiteListStatus {
        NONE, REQUESTING, ERROR, IN, OUT
    }

    //有watch功能的变量
    var whiteListStatus by Delegates.observable(WhiteListStatus.NONE) { prop, old, new ->
        listener(new)
    }
        private set

    fun fetchWhiteList(aegisConfig: AegisConfig) {
        val request = Request.Builder()
            .url(aegisConfig.urlBuilder()
                .addPathSegment("aegis")
                .addPathSegment("whitelist")
                .build()
            ).build()

        whiteListStatus = WhiteListStatus.REQUESTING
        HttpClient.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                whiteListStatus = WhiteListStatus.OUT
            }

            override fun onResponse(call: Call, response: Response) {
                // A null body becomes an empty string, which Gson parses to null, so it takes the
                // OUT branch below.
                val json = response.body?.string() ?: ""
                val isInWhiteListResponse = try {
                    val gson = Gson()
                    gson.fromJson(json, IsInWhiteListResponse::class.java)
                } catch (e: Exception) {
                    null
                }

                if (isInWhiteListResponse == null) {
                    whiteListStatus = WhiteListStatus.OUT
                } else {
                    whiteListStatus = if (isInWhiteListResponse.result.isInWhiteList) {
                        WhiteListStatus.IN
                    } else {
                        WhiteListStatus.OUT
                    }
                }
            }
        })
    }
}
