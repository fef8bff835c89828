package com.qualador.opt.optpublic.web.handler

import android.graphics.Color
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class StatusBarColorHandler : AbsBridgeHandler("statusBarColor") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        // Empty or null data answers null at once without touching the status bar.
        if (data.isNullOrEmpty()) {
            callback.onCallBack(null)
            return
        }
        try {
            val statusBarData = GsonUtils.GsonToBean(data, StatusBarData::class.java)
            // A missing color becomes white; a malformed one makes Color.parseColor throw, which
            // answers null below. On success no callback is sent.
            val backgroundColor = statusBarData.backgroundColor ?: "#ffffff"
            val lightMode = statusBarData.lightMode
            activity.setStatusBar(Color.parseColor(backgroundColor), lightMode)
        } catch (ex: Exception) {
            callback.onCallBack(null)
            LogUtils.e(ex.message)
        }
    }

}
