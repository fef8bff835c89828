/*
 * Base for JS bridge handlers: each one has a name and a handle method that gets the web view, its
 * activity, the raw payload and a callback for replying.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

abstract class AbsBridgeHandler constructor(
    val handlerName: String
) {

    /**
     * Returns null when the input is null or fails to parse as a JSON object, swallowing the
     * exception.
     */
    protected fun asJson(s: String?): JsonObject? {
        var jsonObject: JsonObject? = null
        if (s != null) {
            try {
                jsonObject = GsonUtils.getGson().fromJson<JsonObject?>(
                    s,
                    object : TypeToken<JsonObject?>() {}.type
                )
            } catch (e: Exception) {

            }
        }
        return jsonObject
    }

    abstract fun handle(
        view: OptWebView,
        activity: WebViewActivity,
        payload: String? = "",
        callback: OnBridgeCallback,
    )
}
