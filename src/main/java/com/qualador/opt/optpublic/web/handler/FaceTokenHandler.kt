package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.faceid.FaceVerifyTool
import com.qualador.opt.optpublic.utils.FaceLivenessModel
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * H5 starts a face liveness check and gets back the bizToken of a passed check.
 */
internal class FaceTokenHandler : AbsBridgeHandler("faceToken") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        pendingCallback = callback
        FaceVerifyTool.start(activity, {
            reply(FaceLivenessModel(result = "cancel"))
        }, {
            reply(FaceLivenessModel(result = "fail"))
        }) {
            reply(FaceLivenessModel("success", it))
        }
    }

    companion object {
        /** Callback of the check in progress; dropped when the page goes away. */
        private var pendingCallback: OnBridgeCallback? = null

        private fun reply(model: FaceLivenessModel) {
            pendingCallback?.onCallBack(GsonUtils.beanToJson(model))
            pendingCallback = null
        }

        @JvmStatic
        fun cancelFaceLive() {
            pendingCallback = null
        }
    }
}
