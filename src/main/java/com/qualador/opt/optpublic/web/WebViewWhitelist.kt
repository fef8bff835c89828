package com.qualador.opt.optpublic.web

import com.qualador.opt.optpublic.case_.OptCaseManager

/**
 * Host lists for the web pages, read from the remote config as comma separated domains. A missing
 * or empty value gives null, which lifts the restriction.
 */
object WebViewWhitelist {

    /** Hosts a page may load. */
    fun get(): List<String>? = read("opt_webview_whitelist_android")

    /** Hosts that get the app's cookies. */
    fun getCookieWhitelist(): List<String>? = read("opt_webview_cookie_whitelist_android")

    private fun read(key: String): List<String>? =
        OptCaseManager.getKeyValue(key)?.value?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
}
