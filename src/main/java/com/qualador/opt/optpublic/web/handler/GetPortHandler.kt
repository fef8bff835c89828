/*
 * Replies with a JSON GetHttpPortResponse holding the current port from PoliceDataSaveInterceptor,
 * as a string, and the DistinctId for the hosting activity; the incoming value is ignored.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.interceptor.PoliceDataSaveInterceptor
import com.qualador.opt.optpublic.utils.DistinctId
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.rnmodules.model.GetHttpPortResponse
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class GetPortHandler : AbsBridgeHandler("getPort") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        // The port is read at call time, so each request gets whatever value the interceptor holds
        // then.
        val json = GsonUtils.beanToJson(
            GetHttpPortResponse(
                PoliceDataSaveInterceptor.port.toString(),
                DistinctId.getDistinctId(activity)
            )
        )
        callback.onCallBack(json)
    }
}
