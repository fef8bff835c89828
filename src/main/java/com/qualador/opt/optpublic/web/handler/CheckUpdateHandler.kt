/*
 * Forwards the page's checkUpdate call to AppUpdateTool.checkUpdate(). The payload is ignored and
 * the callback is never called, so the page gets no reply.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * H5 asks the app to check for a new version.
 */
internal class CheckUpdateHandler : AbsBridgeHandler("checkUpdate") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        AppUpdateTool.checkUpdate()
    }
}
