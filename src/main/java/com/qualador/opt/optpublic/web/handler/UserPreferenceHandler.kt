/*
 * Turns the preferenceCheck bridge call into a plain String event on the default EventBus, which
 * String subscribers receive.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

import org.greenrobot.eventbus.EventBus

class UserPreferenceHandler : AbsBridgeHandler("preferenceCheck") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        // The payload and callback go unused, so the page gets no reply.
        EventBus.getDefault().post("SHOW_USER_PREFERENCE_SURVEY")
    }
}
