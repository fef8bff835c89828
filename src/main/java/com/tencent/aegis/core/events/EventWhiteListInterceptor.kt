/*
 * Holds events back according to a whitelist status, but only when the strategy's isWhiteOnly flag
 * is set. The loader callback and process share cacheRequestList under its own lock. In WHITE or
 * FETCHING_NORMAL_TO_WHITE, held and new events are both discarded. In the BLACK states, new
 * events are held and nothing is passed on. In any other state, held events are released ahead of
 * the new ones. A NORMAL callback re-submits the held events through Aegis.events.
 */
package com.tencent.aegis.core.events

import com.tencent.aegis.core.Aegis
import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.IUploadInterceptor
import com.tencent.aegis.core.http.WhitelistLoader
import com.tencent.aegis.core.http.WhitelistLoader.WhiteListStatus.*

class EventWhiteListInterceptor(private val aegisConfig: AegisConfig) : IUploadInterceptor<AegisEvent> {
    private val cacheRequestList = mutableListOf<AegisEvent>()
    private val whiteListLoader = WhitelistLoader {
        when (it) {
            NORMAL -> {
                // Copies under the lock and calls Aegis.events outside it, so the lock is not held
                // during re-submission.
                val heldRequestList = synchronized(cacheRequestList) { cacheRequestList.toMutableList() }
                if (heldRequestList.isNotEmpty()) {
                    Aegis.events(heldRequestList)
                }
            }
            FETCHING_NORMAL_TO_WHITE -> {
                synchronized(cacheRequestList) { cacheRequestList.clear() }
            }
            else -> {
            }
        }
    }

    init {
        // The status lookup starts at construction, so early events see whatever status the loader
        // reports before it finishes.
        whiteListLoader.fetchWhiteList(aegisConfig)
    }

    override fun process(request: List<AegisEvent>): List<AegisEvent> {
        if (!request.isEmpty() && aegisConfig.customEventConfig.uploadStrategy.isWhiteOnly) {
            synchronized(cacheRequestList) {
            when (whiteListLoader.whiteListStatus) {
                // Clearing here and returning the empty list below drops the new request as well.
                WHITE, FETCHING_NORMAL_TO_WHITE -> {
                    cacheRequestList.clear()
                }
                NORMAL_TO_BLACK, BLACK -> {
                    cacheRequestList.addAll(request)
                }
                else -> {
                    // send the held-back events together with the new ones
                    if (cacheRequestList.isEmpty()) {
                        return request
                    }
                    // Example: 2 held and 3 new events return a list of 5, with the held ones
                    // first, and leave the cache empty.
                    val oldCacheRequestList = cacheRequestList.toMutableList()
                    cacheRequestList.clear()
                    return oldCacheRequestList + request
                }
            }
            }
            return emptyList<AegisEvent>()
        }
        return request
    }
}
