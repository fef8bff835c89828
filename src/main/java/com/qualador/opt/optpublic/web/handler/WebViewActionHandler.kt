/*
 * Handles addActions by turning a JSON array from the page into OptionMenu entries and passing the
 * whole list to setOptionMenus. Clicking an entry calls back into the page through the handler
 * named in its function field, sending its text and which.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.utils.getOrNull
import com.qualador.opt.optpublic.utils.fromJson
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.web.support.OptionMenu
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.JsonObject

import android.webkit.WebView

class WebViewActionHandler : AbsBridgeHandler("addActions") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        // A null payload gives an empty list. Absent keys fall back to an empty text and icon,
        // which 0, and a null function, and alwaysShow is true only when it equals 1.
        activity.setOptionMenus(data?.fromJson<List<JsonObject>>()?.map {
            OptionMenu(
                it.getOrNull("text")?.asString ?: "",
                it.getOrNull("which")?.asInt ?: 0,
                it.getOrNull("icon")?.asString ?: "",
                it.getOrNull("function")?.asString,
                { _: WebView, menu: OptionMenu ->
                    if (!menu.function.isNullOrEmpty()) {
                        // Entries without a function name do nothing on click, and this call
                        // passes no response callback.
                        webView.callHandler(
                            menu.function, mapOf(
                                "text" to menu.text,
                                "which" to menu.which
                            ).toJson(), null
                        )
                    }
                },
                it.getOrNull("alwaysShow")?.asInt == 1
            )

        } ?: ArrayList())
    }

}
