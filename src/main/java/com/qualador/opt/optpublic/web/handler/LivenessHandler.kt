/*
 * Runs a face liveness check through FaceVerifyTool and answers the page with a JSON
 * FaceLivenessModel whose result is "cancel", "fail" or "success".
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.faceid.FaceVerifyTool
import com.qualador.opt.optpublic.utils.FaceLivenessModel
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class LivenessHandler : AbsBridgeHandler("livenessCheck") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        // The three lambdas handle cancel, fail and success in that order; only success passes the
        // value it receives on as the model's second field.
        FaceVerifyTool.start(activity, {
            val model = FaceLivenessModel(result = "cancel")
            callback.onCallBack(GsonUtils.beanToJson(model))
        }, {
            val model = FaceLivenessModel(result = "fail")
            callback.onCallBack(GsonUtils.beanToJson(model))
        }) {
            val model = FaceLivenessModel("success", it)
            callback.onCallBack(GsonUtils.beanToJson(model))
        }
    }
}
