package com.qualador.opt.optpublic.web.support

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import com.qualador.opt.webview.OptWebView

/**
 * Writes the user headers of [Config.headers] (Access-Token, Merchant-Id, ...) as cookies, so
 * H5 pages and their requests carry the native login.
 *
 * Cookies go to the loaded page's origin and to every entry of
 * [Config.forceUpdateTokenHostUrls] (a URL, or a domain such as ".company.example", which is
 * written as a domain cookie). When a cookie whitelist is set, only hosts on it (the domain or
 * any subdomain) get cookies; an empty or null whitelist allows every host.
 */
object WebViewCookie {

    @Volatile
    private var cookieWhitelist: List<String>? = null

    /** Replaces the cookie whitelist; null or empty lifts the restriction. */
    @JvmStatic
    fun setCookieWhitelist(list: List<String>?) {
        cookieWhitelist = list?.map { it.trim() }?.filter { it.isNotEmpty() }
    }

    /**
     * Writes [headers] as cookies for [url] (and the force-update hosts), then runs [onDone].
     * [onDone] runs even when nothing could be written (blank url, host not whitelisted), so the
     * caller's page load is never blocked.
     */
    @JvmStatic
    @JvmOverloads
    fun refreshToken(
        context: Context,
        url: String,
        headers: Map<String, String>,
        onDone: (() -> Unit)? = null
    ) {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val targets = LinkedHashMap<String, String?>() // origin url -> Domain attribute
            if (url.isNotBlank()) {
                val origin = UriPathUtil.getHostUrl(url)
                if (origin.contains("://")) targets[origin] = null
            }
            WebViewConfig.config.forceUpdateTokenHostUrls?.forEach { entry ->
                val value = entry.trim()
                when {
                    value.isEmpty() -> Unit
                    value.contains("://") -> targets[UriPathUtil.getHostUrl(value)] = null
                    else -> targets["https://" + value.trimStart('.')] = value
                }
            }
            targets.forEach { (origin, domain) ->
                val host = Uri.parse(origin).host ?: return@forEach
                if (!isAllowed(host)) return@forEach
                headers.forEach { (key, rawValue) ->
                    val value = rawValue.replace(";", "").replace("\n", "").replace("\r", "")
                    val cookie = if (domain != null) "$key=$value; Domain=$domain; Path=/" else "$key=$value; Path=/"
                    cookieManager.setCookie(origin, cookie)
                }
            }
            cookieManager.flush()
        } catch (e: Exception) {
            // WebView missing or being updated: the page still loads, just without the cookies.
            e.printStackTrace()
        }
        onDone?.invoke()
    }

    /**
     * Called when the page opened with [url] closes: persists the cookie store so the latest
     * token survives a process restart.
     */
    @JvmStatic
    fun closeUrl(@Suppress("UNUSED_PARAMETER") url: String) {
        try {
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isAllowed(host: String): Boolean = OptWebView.isHostAllowed(cookieWhitelist, host)
}
