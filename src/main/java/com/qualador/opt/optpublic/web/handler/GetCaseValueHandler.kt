/*
 * Returns a stored case value from OptCaseManager to the page. A value that parses as a JSON
 * CaseKey is looked up by its Android key and may reply null; otherwise the raw string plus an
 * "_android" suffix is the key, and a miss replies with an empty string.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

internal class GetCaseValueHandler : AbsBridgeHandler("getAppCase") {

    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        val caseKey = value?.let {
            try {
                GsonUtils.getGson().fromJson<CaseKey>(it, object : TypeToken<CaseKey>() {}.type)
            } catch (e: JsonParseException) {
                null
            }
        }
        if (caseKey != null) {
            val keyValue = OptCaseManager.getKeyValue(caseKey.getAndroidValue())
            callback.onCallBack(keyValue?.value)
        } else {
            // Example: "banner" becomes "banner_android"; a null value becomes "null_android".
            val key = "${value}_android"
            val keyValue = OptCaseManager.getKeyValue(key)
            val json = keyValue?.value ?: ""
            callback.onCallBack(json)
        }
    }

}
