/*
 * Batches incoming events in a thread-safe list unless the strategy's uploadStrategy value is 1.
 * Once the batch reaches the configured cache count, the whole batch is released. Until then an
 * empty list is passed on, so nothing is sent.
 */
package com.tencent.aegis.core.events

import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.CustomEventConfig
import com.tencent.aegis.core.IUploadInterceptor

import java.util.concurrent.CopyOnWriteArrayList

class EventCacheInterceptor(aegisConfig: AegisConfig) : IUploadInterceptor<AegisEvent> {
    private val cacheList = CopyOnWriteArrayList<AegisEvent>()
    private val eventConfig: CustomEventConfig;

    init {
        eventConfig = aegisConfig.customEventConfig
    }

    override fun process(request: List<AegisEvent>): List<AegisEvent> {
        var request = request
        // Empty requests, and every request when the strategy value is 1, pass through untouched.
        if (request.isNotEmpty() && eventConfig.uploadStrategy.uploadStrategy != 1) {
            cacheList.addAll(request)
            // Example: with cacheCount 5 and 3 events held, a request of 2 brings the size to 5,
            // so all 5 are returned and the cache empties.
            request = if (cacheList.size >= eventConfig.cacheCount) {
                val list = cacheList.toMutableList()
                cacheList.clear()
                list
            } else {
                emptyList<AegisEvent>()
            }
        }

        return request
    }
}
