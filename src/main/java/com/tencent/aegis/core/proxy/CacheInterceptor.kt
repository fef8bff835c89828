/*
 * Batches upload requests by their level's upload strategy before they reach the HTTP stage.
 * Strategies 0 and 1 pass straight through, strategy 2 is held in cachedRequestList, and the held
 * requests are released together once the cache would reach ten or a level-101 request arrives. A
 * 5-second Timer, started whenever none is running, produces that level-101 request through
 * Aegis.reEntry, so held logs are flushed even when traffic stops. isTimerRunning and the timer
 * are shared between process and the timer thread.
 */
package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.Aegis
import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.IUploadInterceptor
import com.tencent.aegis.core.getDebugLogcat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

class CacheInterceptor(private val aegisConfig: AegisConfig) : IUploadInterceptor<UploadLogRequest> {
    companion object {
        private const val TAG = "CacheInterceptor"
    }

    private val cachedRequestList: MutableList<UploadLogRequest> = CopyOnWriteArrayList()

    private var timer : Timer? = null
    private var isTimerRunning = false


    /**
     * Returns strategy-1 and strategy-0 requests; strategy-2 requests stay in cachedRequestList until a
     * flush.
     */
    private fun processCacheRequest(filteredRequestList: List<UploadLogRequest>): List<UploadLogRequest> {
        // A strategy value other than 0, 1 or 2 lands in none of these three lists and is dropped.
        val compressUploadList = filteredRequestList.filter { request ->
            request.getUploadStrategy(aegisConfig.logConfig) == 0
        }
        val cacheRequestList = filteredRequestList.filter { request ->
            request.getUploadStrategy(aegisConfig.logConfig) == 2
        }
        val directUploadList = filteredRequestList.filter { request ->
            request.getUploadStrategy(aegisConfig.logConfig) == 1
        }

        this.cachedRequestList.addAll(cacheRequestList)

        // Runs even when no request was cached here, so any pass through this branch arms a flush
        // 5 seconds later.
        startTimerIfNeed()

        return directUploadList + compressUploadList
    }

    private fun startTimerIfNeed() {
        val msg = if (isTimerRunning) {
            "request timer is running"
        } else {
            timer = Timer().apply {
                schedule(object: TimerTask() {
                    override fun run() {
                        Aegis.reEntry("cache timer done,cur cache size:${cachedRequestList.size}", 101)
                        // Cleared here so the next cached request can start a new timer.
                        isTimerRunning = false
                    }
                },5000)
            }
            isTimerRunning = true
            "request timer start to run"
        }
        getDebugLogcat().d(TAG, msg)
    }


    private fun cancelTimerIfNeed() {
        if (isTimerRunning) {
            try {
                timer?.cancel()
            } catch (e: IllegalStateException) {
                getDebugLogcat().e(TAG, e.toString())
            }
            isTimerRunning = false
        }
    }

    override fun process(requestList: List<UploadLogRequest>): List<UploadLogRequest> {
        //检查Timer时间是否超过
        val isFromTimer = requestList.any { request ->
           request.logLevel == 101
        }

        //过滤掉内部请求日志
        val filteredRequestList = requestList.filter { request ->
            request.logLevel != 101
        }

        //缓存最大条数
        val MAX_CACHE_SIZE = 10
        // Example: 7 cached plus 3 incoming gives 10, which is not below 10, so all 10 go on
        // together, while 7 plus 2 stays in the caching branch.
        val ret = if (!isFromTimer && cachedRequestList.size + filteredRequestList.size < MAX_CACHE_SIZE) {
            //大部分分支，普通单条日志
            processCacheRequest(filteredRequestList)
        } else {
            //需要流转到下一步的日志，从缓存列表中取出来一起走到下一步
            cancelTimerIfNeed()
            getDebugLogcat().d(TAG, "request list size > $MAX_CACHE_SIZE,so go next.")

            // Cached requests come first, then incoming ones. Their upload strategy is not checked
            // again here.
            val transList = cachedRequestList.toMutableList().apply {
                addAll(filteredRequestList)
            }
            cachedRequestList.clear()
            transList
        }

        return ret
    }
}
