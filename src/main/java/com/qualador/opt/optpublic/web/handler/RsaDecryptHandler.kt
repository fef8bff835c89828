/*
 * Decrypts the raw bridge value with RSAUtils.decryptSafety and sends the result straight back to
 * the page; nothing is parsed or checked here.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.RSAUtils
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class RsaDecryptHandler : AbsBridgeHandler("rsaDecrypt") {

    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        value: String?,
        callback: OnBridgeCallback
    ) {
        callback.onCallBack(RSAUtils.decryptSafety(value))
    }
}
