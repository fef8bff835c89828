/*
 * Handles idcardRecognition by launching CardRecognitionActivity for one result and replying to
 * the page with the name and id extras it returns.
 */
package com.qualador.opt.optpublic.web.handler

import android.content.Intent

import com.qualador.opt.optpublic.card.CardRecognitionActivity
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.utils.SimpleActivityContract
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

/**
 * 识别身份证
 */
class WebViewCardHandler : AbsBridgeHandler("idcardRecognition") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        activity.launchForOneResult(SimpleActivityContract(), Intent(activity, CardRecognitionActivity::class.java)) {
            // Absent result data or extras become empty strings, so each reply carries both keys
            // even when recognition returned nothing. The id extra is sent under the key num.
            val name = it.data?.getStringExtra("name") ?: ""
            val id = it.data?.getStringExtra("id") ?: ""
            callback.onCallBack(
                mapOf(
                    "name" to name,
                    "num" to id
                ).toJson()
            )
        }
    }
}
