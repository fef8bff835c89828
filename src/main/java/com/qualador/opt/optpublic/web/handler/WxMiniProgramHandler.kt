/*
 * Opens a WeChat mini program when the web page asks for one. The bridge JSON is parsed into a
 * WxMiniProgram, and its userName and path go to launchWeChatMiniProgram.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.utils.launchWeChatMiniProgram
import com.qualador.opt.optpublic.web.handler.model.BridgeResponse
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.reflect.TypeToken

/**
 * 原生端调起小程序
 */
class WxMiniProgramHandler : AbsBridgeHandler("wxMiniProgram") {

    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        json: String?,
            callback: OnBridgeCallback
    ) {
        val wxMiniProgram = GsonUtils.getGson().fromJson<WxMiniProgram?>(
            json,
            object : TypeToken<WxMiniProgram?>() {}.type
        )
        // Only userName is required; a null path is passed through. A payload that parses to null
        // also ends here with the -1 error.
        if (wxMiniProgram?.userName == null) {
            callback.onCallBack( BridgeResponse.error(-1, "参数异常").json())
            return
        }

        // The launch helper's callbacks decide the reply: an error JSON if it rejects the
        // arguments, or success(true) once the request is sent.
        launchWeChatMiniProgram(
            context = activity,
            ghAppId = wxMiniProgram.userName,
            path = wxMiniProgram.path,
            onArgsInvalid = {
                callback.onCallBack(BridgeResponse.error(-1, "参数异常").json())
            },
            onSent = {
                callback.onCallBack(BridgeResponse.success(true).json())
            },
            true
        )
    }
}
