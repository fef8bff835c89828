/*
 * Clears the activity's closeCallback; the value is ignored and nothing is sent back through the
 * bridge callback.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class OpenInterceptHandler : AbsBridgeHandler("openIntercept") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        activity.closeCallback = null
    }

}
