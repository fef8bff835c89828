/*
 * Bridge entry "statusBarHeight": ignores data and answers with a JSON object holding the height
 * from StatusBarUtil.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.StatusBarUtil
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class StatusBarHeightHandler : AbsBridgeHandler("statusBarHeight") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)

        val statusBar = StatusBarHeightResp(height = statusBarHeight)
        // The reply is serialized from StatusBarHeightResp, so its field name becomes the JSON key
        // "height".
        callback.onCallBack(GsonUtils.beanToJson(statusBar))
    }

}
