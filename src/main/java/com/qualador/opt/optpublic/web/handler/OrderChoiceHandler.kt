/*
 * Lets the user pick an order through the UdeskService obtained from ServiceManager, then replies
 * with the chosen result serialized to JSON.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class OrderChoiceHandler : AbsBridgeHandler("orderChoice") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        ServiceManager.getService(UdeskService::class.java)
            .selectOrder(activity) {
                // A reply is sent only when selectOrder invokes this lambda.
                callback.onCallBack(GsonUtils.beanToJson(it))
            }
    }
}
