/*
 * Passes OkHttp's cookie callbacks straight to LocalCookieStore. Responses store cookies per host,
 * and requests receive that host's unexpired cookies that match the URL.
 */
package com.qualador.opt.net.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * CookieJar backed by a LocalCookieStore.
 */
class MyCookieJarImpl(val cookieStore: LocalCookieStore) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore.saveCookies(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore.loadCookies(url)
    }
}
