package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * H5 takes over closing: while set, back and close are reported through this callback instead of
 * closing the page. OpenInterceptHandler clears it again.
 */
internal class CloseInterceptHandler : AbsBridgeHandler("closeIntercept") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        activity.closeCallback = callback
    }
}
