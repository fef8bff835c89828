/*
 * Adds a stored header to outgoing OkHttp requests, keyed by request path. putHeaderToken records
 * a header name and value for a URL encoded path. intercept looks up the current request's path,
 * adds that header, and once the response returns removes every stored entry that uses the same
 * header name, so a stored header is cleared after the first call that sends it. The companion map
 * is shared by all instances and guarded by synchronized methods.
 */
package com.qualador.opt.optpublic.captcha.error

import com.qualador.framelibrary.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 处理后，请求接口添加header
 */

class HandlerInterceptor : Interceptor {
    companion object {
        private var tokenMap = mutableMapOf<String, Pair<String, String>>()  //url请求，tokenKey，tokenValue

        @Synchronized
        fun getHeaderToken(url: String): Pair<String, String>? {
            if (tokenMap.isEmpty()) return null
            return if (tokenMap.containsKey(url)) {
                tokenMap[url]
            } else {
                null
            }
        }

        @Synchronized
        fun putHeaderToken(url: String, tokenKey: String, token: String) {
            // Blank tokens are ignored, and a second put for the same path replaces the earlier
            // pair.
            if (!token.isBlank()) tokenMap[url] = (tokenKey to token)
        }

        @Synchronized
        fun removeToken(tokenKey: String){
            // Iterates over a copy of the entries so removing from the map is safe during the
            // loop; every path whose pair uses this header name is cleared, not only the path just
            // sent.
            tokenMap.entries.toList().map {
                if (it.value.first == tokenKey){
                    tokenMap.remove(it.key)
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var sentKey: String? = null
        try {
            // The match uses only encodedPath, so host and query string play no part; a lookup
            // failure is only logged and the request is sent unchanged.
            getHeaderToken(request.url.encodedPath)?.let { header ->
                request = chain.request().newBuilder()
                        .addHeader(header.first, header.second)
                        .build()
                sentKey = header.first
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }


        return chain.proceed(request).apply {
            sentKey?.let { removeToken(it) }
        }
    }
}
