/*
 * Reads paramType, bizNo and itemCode from the JSON value and launches a fill screen: by item when
 * paramType is 1, by draft otherwise. No reply is sent.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.getOrNull
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class PopPropertyEditHandler : AbsBridgeHandler("popPropertyEditFinish") {
    override fun handle(webView: OptWebView, activity: WebViewActivity, value: String?, callback: OnBridgeCallback) {
        val json = asJson(value)
        val paramType = json?.getOrNull("paramType")?.asInt
        val bizNo = json?.getOrNull("bizNo")?.asString ?: ""
        val itemCode = json?.getOrNull("itemCode")?.asString ?: ""
        // A missing field or an unparsable value leaves paramType null, which takes the draft
        // branch; absent strings default to empty.
        if (paramType != 1) {
            DeepLinkContract.intentToPopFillByDraft(bizNo).launch()
        } else {
            DeepLinkContract.intentToPopFillByItem(bizNo, itemCode).launch()
        }
    }
}
