package com.qualador.opt.webview.cache

import android.webkit.WebSettings

/**
 * Cache policy of an OptWebView page load, mapped onto [WebSettings.setCacheMode].
 */
enum class CacheMode(val webSettingsMode: Int) {
    /** Use the cache when it is valid per HTTP headers, else the network. */
    DEFAULT(WebSettings.LOAD_DEFAULT),

    /** Prefer cached content even when expired; network only when nothing is cached. */
    CACHE_ELSE_NETWORK(WebSettings.LOAD_CACHE_ELSE_NETWORK),

    /** Never use the cache. */
    NO_CACHE(WebSettings.LOAD_NO_CACHE),

    /** Offline: only cached content. */
    CACHE_ONLY(WebSettings.LOAD_CACHE_ONLY)
}
