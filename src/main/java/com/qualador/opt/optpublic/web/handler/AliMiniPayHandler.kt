/*
 * Bridge handler registered as aliMiniPay that passes the raw payload to launchAliMiniPay; it
 * never invokes the callback, so the page gets no reply.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * 跳转支付宝小程序进行订单支付
 */

class AliMiniPayHandler : AbsBridgeHandler("aliMiniPay") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        payload: String?,
        callback: OnBridgeCallback,
    ) {
        launchAliMiniPay(activity, payload)
    }
}
