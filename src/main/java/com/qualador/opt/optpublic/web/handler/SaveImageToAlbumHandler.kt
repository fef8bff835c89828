/*
 * Bridge entry "saveImage": treats the incoming data as the image URL and saves it to the album.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

class SaveImageToAlbumHandler : AbsBridgeHandler("saveImage") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        data: String?,
        callback: OnBridgeCallback
    ) {
        // A new instance per call, so savePath is never shared between requests; callback is never
        // answered.
        SaveImageToAlbum().save(activity, data)
    }
}
