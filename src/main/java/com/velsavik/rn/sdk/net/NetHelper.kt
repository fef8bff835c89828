/*
 * Keeps one RetrofitManager per base URL in a map owned by a single lazily created instance. The
 * first request for a URL creates and stores a manager, and later requests for the same exact
 * string reuse it.
 */
package com.velsavik.rn.sdk.net

internal class NetHelper : INetHelper {
    companion object {

        val instance: NetHelper by lazy { NetHelper() }
    }


    private val retrofitBaseUrlMap: HashMap<String, RetrofitManager> = HashMap()

    override fun getRetrofitManager(baseUrl: String): RetrofitManager {
        // Keys are compared as exact strings, so a URL with and without a trailing slash gets
        // separate managers.
        return if (retrofitBaseUrlMap.containsKey(baseUrl)
            && retrofitBaseUrlMap[baseUrl] != null
        ) {
            retrofitBaseUrlMap[baseUrl]!!
        } else {
            val retrofitManager = RetrofitManager(baseUrl)
            retrofitBaseUrlMap[baseUrl] = retrofitManager
            retrofitManager
        }
    }

}
