/*
 * Handles webviewCanGoBack by setting replaceBackWithClose on the activity. The payload and
 * callback go unused, and this handler only ever sets the flag to true.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

//web端通知点击返回按钮时直接关闭当前页面
class WebViewBackHandler : AbsBridgeHandler("webviewCanGoBack") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        activity.replaceBackWithClose = true
    }
}
