/*
 * Handles webviewTheme by reading title, textColor, backgroundColor and darkTheme from the JSON
 * payload and passing them to updateTitle in one call.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.utils.getOrNull
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class WebViewThemeHandler : AbsBridgeHandler("webviewTheme") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        val json = asJson(data)
        val title = json?.getOrNull("title")?.asString
        val textColor = json?.getOrNull("textColor")?.asString
        val backgroundColor = json?.getOrNull("backgroundColor")?.asString
        // An absent key, or a null json, passes null for that argument. darkTheme is read as a
        // boolean and passed on as iconColor.
        val iconColor = json?.getOrNull("darkTheme")?.asBoolean
        activity.updateTitle(title, textColor, backgroundColor, iconColor)
    }

}
