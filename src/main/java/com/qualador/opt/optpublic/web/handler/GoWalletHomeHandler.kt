/*
 * Takes the user to the wallet home and closes this web page, reusing MainActivity when it already
 * shows the wallet.
 */
package com.qualador.opt.optpublic.web.handler

import com.qualador.opt.MainActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView
import com.qualador.opt.webview.jsbridge.OnBridgeCallback

internal class GoWalletHomeHandler : AbsBridgeHandler("goWalletHome") {
    override fun handle(
        webView: OptWebView,
        activity: WebViewActivity,
        value: String?,
        callback: OnBridgeCallback
    ) {
        // When that activity is on the alita component's MyWallet page, finishing the web page is
        // enough. Otherwise MainActivity is finished if present, the wallet deep link is launched
        // and the web page closes.
        MainActivity.sWeakInstance?.get().let {
            if (it?.componentName == "alita" && it?.currentPage == "MyWallet") {
                activity.finish()
            } else {
                it?.finish()
                DeepLinkContract.reactNativeWallet().asUri()?.launch()
                activity.finish()
            }
        }
    }
}
