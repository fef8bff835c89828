/*
 * Bridge entry "openShareURL": reads title, subTitle, thumb and link from the JSON data and opens
 * a share bottom sheet for that web page. Each missing field falls back to a fixed default, so a
 * payload of "{}" still shows a sheet.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.share.ShareBottomSheet
import com.qualador.opt.optpublic.share.ShareWebPageModel
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import com.google.gson.JsonObject

class ShareHandler : AbsBridgeHandler("openShareURL") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {

        try {
            val info = GsonUtils.GsonToBean(data, JsonObject::class.java)
            // A null parse result shows nothing and answers nothing; callback is never invoked on
            // any path.
            if (info != null) {
                // A field sent as JSON null makes Gson's asString throw, so the whole share is
                // dropped and only logged below.
                val title = info.get("title")?.asString ?: "示例商城"
                val subTitle = info.get("subTitle")?.asString ?: "分享"
                val iconUrl = info.get("thumb")?.asString ?: ""
                val url = info.get("link")?.asString ?: "https://share.example/#/"
                val bottomSheet = ShareBottomSheet.newInstance(
                    ShareWebPageModel(
                        // 分享方式
                        channels = "1,2",
                        webUrl = url,
                        webTitle = title,
                        desc = subTitle,
                        webThumb = iconUrl
                    )
                )
                bottomSheet.show(activity.supportFragmentManager, "share")
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }


}
