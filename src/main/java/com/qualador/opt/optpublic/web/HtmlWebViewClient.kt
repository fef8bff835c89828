package com.qualador.opt.optpublic.web

import android.webkit.WebView
import android.webkit.WebViewClient
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * Client for rich-text (HTML string) content such as study-center articles.
 *
 * When the page has loaded, images are fitted to the screen width and made clickable: a tap
 * calls `imagelistner.openImage(src)`, which [HtmlJSInterface] (registered under "imagelistner")
 * turns into the big-picture preview. Links are not followed inside the article view: http(s),
 * app-scheme and other links open through the app router (http(s) in PjtWebActivity).
 */
open class HtmlWebViewClient : WebViewClient() {

    companion object {
        /** Name [HtmlJSInterface] has to be registered under for image taps to work. */
        const val JS_INTERFACE_NAME = "imagelistner"

        private const val IMAGE_SCRIPT = "javascript:(function(){" +
            "var imgs=document.getElementsByTagName('img');" +
            "for(var i=0;i<imgs.length;i++){" +
            "var img=imgs[i];" +
            "img.style.maxWidth='100%';img.style.height='auto';" +
            "if(img.getAttribute('data-opt-preview')){continue;}" +
            "img.setAttribute('data-opt-preview','1');" +
            "img.addEventListener('click',function(){" +
            "if(window.$JS_INTERFACE_NAME){window.$JS_INTERFACE_NAME.openImage(this.src);}" +
            "});" +
            "}" +
            "})()"
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.settings?.javaScriptEnabled = true
        view?.loadUrl(IMAGE_SCRIPT)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.isNullOrBlank() || url.startsWith("javascript:") || url.startsWith("about:")) {
            return false
        }
        url.asUri()?.launch()
        return true
    }
}
