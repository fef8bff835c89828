/*
 * Keeps a two-level map, host to cookie key to cookie. The constructor fills it from the
 * preferences file, and saveCookies keeps the two in step. A new cookie replaces a stored one when
 * name, domain and path all match. Only persistent, unexpired cookies are written back, so session
 * cookies live only in memory.
 */
package com.qualador.opt.net.cookie

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cookies by host, kept in memory and in the "LOCAL_COOKIES" preferences file (one entry per host,
 * each cookie in Set-Cookie form), so they survive a restart. Expired cookies are dropped.
 */
class LocalCookieStore(context: Context) {

    private val sp = context.getSharedPreferences("LOCAL_COOKIES", Context.MODE_PRIVATE)

    private val cookies = ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>>()

    init {
        sp.all.forEach { (host, value) ->
            val url = HttpUrl.Builder().scheme("https").host(host).build()
            val hostCookies = ConcurrentHashMap<String, Cookie>()
            (value as? Set<*>)?.forEach { text ->
                val cookie = Cookie.parse(url, text.toString())
                if (cookie != null && !cookie.isExpired()) {
                    hostCookies[cookie.key()] = cookie
                }
            }
            cookies[host] = hostCookies
        }
    }

    @Synchronized
    fun saveCookies(url: HttpUrl, newCookies: List<Cookie>) {
        val hostCookies = cookies.getOrPut(url.host) { ConcurrentHashMap() }
        newCookies.forEach {
            if (it.isExpired()) {
                // An already expired cookie in a response deletes the stored cookie with the same
                // key.
                hostCookies.remove(it.key())
            } else {
                hostCookies[it.key()] = it
            }
        }
        // The host's whole cookie set is rewritten on every save.
        persist(url.host, hostCookies)
    }

    fun loadCookies(url: HttpUrl): List<Cookie> {
        val hostCookies = cookies[url.host] ?: return emptyList()
        // Lookup is by the exact host. Expiry is checked again at read time, and matches drops
        // cookies whose domain, path or secure flag does not fit this URL.
        return hostCookies.values.filter { !it.isExpired() && it.matches(url) }
    }

    @Synchronized
    fun removeAllCookie() {
        cookies.clear()
        sp.edit().clear().apply()
    }

    private fun persist(host: String, hostCookies: Map<String, Cookie>) {
        val values = hostCookies.values.filter { it.persistent && !it.isExpired() }.map { it.toString() }.toSet()
        sp.edit().putStringSet(host, values).apply()
    }

    private fun Cookie.key() = "${name}@${domain}${path}"

    private fun Cookie.isExpired() = expiresAt < System.currentTimeMillis()
}
