package com.tencent.aegis.core.proxy

import com.tencent.aegis.core.Aegis
import com.tencent.aegis.core.AegisConfig
import com.tencent.aegis.core.IUploadInterceptor
import com.tencent.aegis.core.LogConfig
import com.tencent.aegis.core.getDebugLogcat
import com.tencent.aegis.core.http.WhitelistLoader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds requests until the whitelist status is known, then passes on ordinary requests, and
 * whitelist-only ones only when the status is IN.
 */
class WhiteListInterceptor(aegisConfig: AegisConfig) : IUploadInterceptor<UploadLogRequest> {
    private val logConfig = aegisConfig.logConfig
    /**
     * Must stay declared above whiteListLoader. Its listener runs during construction and may use
     * this list.
     */
    private val cachedRequestList = CopyOnWriteArrayList<UploadLogRequest>()

    private companion object {
        private const val TAG = "aegis"
    }

    /**
     * On IN or OUT it calls Aegis.reEntry with level 100, the marker that process strips out.
     */
    private val whiteListLoader = WhitelistLoader { status ->
        getDebugLogcat().d(TAG, "white list status :${status.name}")
        when (status) {
            WhitelistLoader.WhiteListStatus.ERROR -> {
                //出错则清空缓存
                cachedRequestList.clear()
            }
            WhitelistLoader.WhiteListStatus.IN -> {
                Aegis.reEntry("white list change to IN", 100)
            }
            WhitelistLoader.WhiteListStatus.OUT -> {
                Aegis.reEntry("white list change to OUT", 100)
            }
            else ->{ /*REQUESTING, NONE,do nothing*/ }
        }
    }.apply {
        // The fetch starts at construction, so the status is REQUESTING from the start.
        fetchWhiteList(aegisConfig)
    }

    override fun process(oringenRequestList: List<UploadLogRequest>): List<UploadLogRequest> {

        //过滤掉内部请求日志
        val requestList = oringenRequestList.filter { request ->
            request.logLevel != 100
        }

        //white list 为error，则清空缓存
        if (whiteListLoader.whiteListStatus == WhitelistLoader.WhiteListStatus.ERROR) {
            // On ERROR both the cached and the incoming requests are dropped.
            cachedRequestList.clear()
            return emptyList()
        }

        //white list 为none,requesting,则写入cache
        if (whiteListLoader.whiteListStatus == WhitelistLoader.WhiteListStatus.REQUESTING
            || whiteListLoader.whiteListStatus == WhitelistLoader.WhiteListStatus.NONE) {
            // Held while NONE or REQUESTING, with no size limit.
            cachedRequestList.addAll(requestList)
            return emptyList()
        }

        //white list 不为error，不为none,则读缓存，并按白名单过滤日志
        val realCacheList = cachedRequestList.toMutableList()
        cachedRequestList.clear()

        // Cached requests come first, then the incoming ones.
        val all = if (realCacheList.isNotEmpty()) {
            realCacheList.apply {
                addAll(requestList)
            }
        } else {
            requestList
        }
        // Both IN and OUT reach here. The filter keeps the cache timer's level-101 flush signal,
        // ordinary requests, and those whose level strategy has isWhiteOnly set only when IN.
        val filteredList = all.filter { request ->
            request.logLevel == 101 || !request.isWhiteOnly(logConfig)
                || whiteListLoader.whiteListStatus == WhitelistLoader.WhiteListStatus.IN
        }
        return filteredList
    }

}
