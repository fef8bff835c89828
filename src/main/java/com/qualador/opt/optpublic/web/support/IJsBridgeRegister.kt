/*
 * Implementations attach native handlers to an OptWebView and also receive the hosting
 * WebViewActivity.
 */
package com.qualador.opt.optpublic.web.support

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView

/**
 * 注册一些H5唤起Native的操作
 */
interface IJsBridgeRegister {

    fun registerHandler(webView: OptWebView, activity: WebViewActivity)
}
