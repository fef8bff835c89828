package com.qualador.opt.jsbridge.handler

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.rnmodules.UrlModel
import com.qualador.opt.optpublic.web.handler.AbsBridgeHandler
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.tencent.msepay.sdk.openapi.MSEPayAPIFactory

/**
 * 打开 MSEPay 支付
 */
class OpenMsePaySDKHandler : AbsBridgeHandler("openMsePaySDK") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        json: String?,
        callback: OnBridgeCallback
    ) {
        try {
            // A null json makes Gson return null, so reading payUrl throws. Every failure here
            // answers the page null; the SDK's result is answered as its status code.
            val urlModel = Gson().fromJson(json, UrlModel::class.java)
            val msePayApi = MSEPayAPIFactory.createMSEPayAPI(
                ActivityController.getTopActivity(),
                "YOUR_WECHAT_APP_ID"
            )

            msePayApi.start(urlModel.payUrl) { status, _ -> callback.onCallBack(status.code.toString()) }
        } catch (e: Exception) {
            callback.onCallBack(null)
            LogUtils.e(e.message)
        }
    }
}
