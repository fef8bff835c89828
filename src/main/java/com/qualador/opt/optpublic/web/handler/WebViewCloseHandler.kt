/*
 * Handles webviewClose by finishing the hosting WebViewActivity straight away; the payload is
 * ignored and no reply is sent.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class WebViewCloseHandler : AbsBridgeHandler("webviewClose") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        activity.finish()
    }

}
