/*
 * Sends each non-empty batch of events, plus any events from earlier failures, as a JSON payload.
 * The payload goes in the query of a GET request to the collect/events path, enqueued
 * asynchronously on the shared HTTP client. On a network failure, the new events go to a failure
 * cache when the strategy asks for storage. On a successful HTTP status, the resent cached events
 * are dropped. The input list is returned unchanged, before the call completes.
 */
package com.tencent.aegis.core.events

import com.google.gson.Gson
import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.ILogcat
import com.tencent.aegis.core.IUploadInterceptor
import com.tencent.aegis.core.http.HttpClient
import com.tencent.aegis.core.http.urlBuilder

import java.io.IOException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class EventHttpInterceptor(private val aegisConfig: AegisConfig, private val logcat: ILogcat) : IUploadInterceptor<AegisEvent> {
    private val tag = "Event"
    private val gson = Gson()
    private val failCacheList = CopyOnWriteArrayList<AegisEvent>()

    override fun process(request: List<AegisEvent>): List<AegisEvent> {
        if (request.isEmpty()) {
            return request
        }
        // Snapshot of the failure cache, so the onResponse callback removes exactly the events
        // that were sent, even if more failures arrive meanwhile.
        val cachedEvents = failCacheList.toList()
        val finalRequest = if (!cachedEvents.isEmpty()) {
            // Example: 2 new events and 3 cached failures give a payload of 5, with the new events
            // first.
            request + cachedEvents
        } else {
            request
        }
        val urlBuilder = aegisConfig.urlBuilder()
                .addPathSegment("collect")
                .addPathSegment("events")
                .addQueryParameter("payload", gson.toJson(finalRequest))
        val httpReq = Request.Builder()
                .url(urlBuilder.build())
                .build()
        HttpClient.client
                .newCall(httpReq).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        logcat.e(tag, e.toString())
                        if (aegisConfig.customEventConfig.uploadStrategy.needStorage == true) {
                            // Only the new events are added, because the resent cached events
                            // never left the failure cache and would otherwise be stored twice.
                            failCacheList.addAll(request);
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        logcat.d(tag, "success:+" + response.message)
                        response.close()
                        // OkHttp calls onResponse for any HTTP reply, so only success statuses
                        // remove the resent events from the cache, by identity, so equal events
                        // that failed meanwhile stay.
                        if (response.isSuccessful) {
                            failCacheList.removeAll(Collections.newSetFromMap(IdentityHashMap<AegisEvent, Boolean>())
                                    .apply { addAll(cachedEvents) })
                        }
                    }

                })
        // Returned at once; the outcome of the send only affects the failure cache.
        return request
    }
}
