/*
 * Handles closeAndPush by launching the payload's url through the app's URI router, then finishing
 * the web activity.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * 关闭当前页，打开新的Native页面: the payload's "url" is launched, then the web page closes.
 */
internal class CloseAndPushHandler : AbsBridgeHandler("closeAndPush") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        // Only a primitive url member is read. A missing, non-primitive or empty url skips the
        // launch, but the page still closes.
        val url = asJson(value)?.get("url")?.takeIf { it.isJsonPrimitive }?.asString
        if (!url.isNullOrEmpty()) {
            url.asUri()?.launch()
        }
        activity.finish()
    }
}
