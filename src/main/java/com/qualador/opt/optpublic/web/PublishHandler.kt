package com.qualador.opt.optpublic.web

import android.content.Intent
import com.qualador.opt.optpublic.home.main.publish.PublishActivity
import com.qualador.opt.optpublic.web.handler.AbsBridgeHandler
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * "publish": opens the native publish page (PublishActivity) over the web page. The page gets
 * null back once the publish page has been started.
 */
class PublishHandler : AbsBridgeHandler("publish") {
    override fun handle(
        view: OptWebView,
        activity: WebViewActivity,
        payload: String?,
        callback: OnBridgeCallback
    ) {
        activity.startActivity(Intent(activity, PublishActivity::class.java))
        callback.onCallBack(null)
    }
}
