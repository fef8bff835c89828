/*
 * Serves the page's appInfo bridge call synchronously: handle passes the raw payload to resolve
 * and replies with its JSON text. resolve is static, so the same lookup works outside a bridge
 * call.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.NetworkSafety
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.utils.DistinctId
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.JsonObject

/**
 * H5 asks for app information. Payload: {"keys":["versionName","deviceId",...]}; the reply is a JSON
 * object holding the known keys asked for.
 */
internal class AppInfoHandler : AbsBridgeHandler("appInfo") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        callback.onCallBack(resolve(value))
    }

    companion object {
        @JvmStatic
        fun resolve(value: String?): String {
            // A null payload, or one without a keys member, leaves keys null, and the reply is
            // then the empty object "{}".
            val keys = GsonUtils.getGson().fromJson(value, JsonObject::class.java)?.getAsJsonArray("keys")
            val result = JsonObject()
            keys?.forEach {
                val key = it.asString
                // Unlisted keys add nothing and a repeated key overwrites the same property. For
                // example, {"keys":["platform","foo","platform"]} yields {"platform":"android"}.
                when (key) {
                    "versionName" -> result.addProperty(key, ActivityController.VERSION_NAME)
                    "versionCode" -> result.addProperty(key, ActivityController.VERSION_CODE)
                    "platform" -> result.addProperty(key, "android")
                    "deviceId" -> result.addProperty(key, DistinctId.getDistinctId(FrameCore.getContext()))
                    "accessToken" -> result.addProperty(key, TokenSpUtils.getAccessToken())
                    "userAgent" -> result.addProperty(key, NetworkSafety.getHttpUserAgent(FrameCore.getContext()))
                }
            }
            return result.toString()
        }
    }
}
