/*
 * Sends the user to native login and, once a refresh token is stored, reopens the current page URL
 * and finishes this activity so the page loads afresh.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class NativeLoginHandler : AbsBridgeHandler("nativeLogin") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        DeepLinkContract.loginUri().asUri()
            ?.launch(activity, {
                //判断是否登录成功
                if (TokenSpUtils.getRefreshToken().isNotEmpty()) {
                    // The URL is launched before finish() so the same page opens in a new
                    // activity; with an empty token nothing happens, and no bridge reply is ever
                    // sent.
                    webView.url?.asUri()?.launch(activity = activity)
                    activity.finish()
                }
            })
    }
}
