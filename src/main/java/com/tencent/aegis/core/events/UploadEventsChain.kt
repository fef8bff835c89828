/*
 * Runs events through the cache step and then the HTTP step, each step receiving what the previous
 * one returned.
 */
package com.tencent.aegis.core.events

import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.ILogcat
import com.tencent.aegis.core.IUploadInterceptor

class UploadEventsChain(aegisConfig: AegisConfig, logcat: ILogcat) {
    private val innerInterceptors: List<IUploadInterceptor<AegisEvent>> =
            listOf<IUploadInterceptor<AegisEvent>>(
                    EventCacheInterceptor(aegisConfig),
                    EventHttpInterceptor(aegisConfig, logcat)
            )

    fun reportEvents(events: List<AegisEvent>) {
        var oldEvents = events
        // When the cache step returns an empty list, the HTTP step returns at once without sending
        // a request.
        innerInterceptors.forEach { oldEvents = it.process(oldEvents) }
    }
}
