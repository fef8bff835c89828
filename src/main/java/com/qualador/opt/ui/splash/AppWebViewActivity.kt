/*
 * Hosts one WebView that loads the address passed in the "url" intent extra. An optional "title"
 * extra decides between a titled toolbar and a full-screen layout with a transparent status bar.
 * onCreate inflates the binding, checks the URL, applies the title choice, then configures
 * settings and clients in initWebView before the first load. The WebViewClient keeps web links in
 * the same view and hands app-scheme links to the system, and back presses walk the page history
 * before leaving. Each resume stores the instance in the companion's weak reference, which holds
 * it without keeping it alive.
 */
package com.qualador.opt.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qualador.opt.R
import com.qualador.opt.databinding.ActivityAppWebviewBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.support.WebViewConfig
import java.lang.ref.WeakReference

class AppWebViewActivity : BaseActivity() {
    /**
     * Both extras are read lazily from the launching intent and are null when absent.
     */
    private val url by lazy { intent.getStringExtra("url") }
    private val pageTitle by lazy { intent.getStringExtra("title") }
    private lateinit var binding: ActivityAppWebviewBinding

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            // Any http or https link is loaded into this same WebView and reported as handled, so
            // such links stay inside this activity.
            if (url?.startsWith("http") == true) {
                binding.webview.loadUrl(url)
                return true
            }
            // App-scheme links are handed to the system
            if (url?.startsWith("phtapp") == true) {
                this@AppWebViewActivity.startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                })
                return true
            }
            // Other schemes fall back to the default WebViewClient behavior.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            // Empty titles are ignored, so the previous title stays.
            if (!TextUtils.isEmpty(title)) {
                this@AppWebViewActivity.setTitle(title)
            }
        }
    }

    private fun initWebView() {
        binding.webview.apply {
            WebView.setWebContentsDebuggingEnabled(WebViewConfig.config.isDebug)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            webChromeClient = this@AppWebViewActivity.webChromeClient
            webViewClient = this@AppWebViewActivity.webViewClient
            // Appends app id and version markers to the default agent, giving "<default>
            // appid/<id> appVersion/<ver>".
            settings.userAgentString =
                settings.userAgentString + " appid/" + WebViewConfig.config.appId + " appVersion/" + WebViewConfig.config.appVersion
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Consume long presses so no default context action appears
            setOnLongClickListener { true }
        }
    }

    private fun setTransparent(window: Window) {
        // Below API 23 the light status bar flag does not exist, so the window is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onBackPressed() {
        val webView = binding.webview
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra returns with the empty layout shown, while an empty string closes the
        // activity.
        if (url == null) {
            return
        }
        if (url!!.isEmpty()) {
            finish()
            return
        }
        if (pageTitle != null) {
            setTitle(pageTitle)
        } else {
            setTransparent(window)
            binding.root.findViewById<View>(R.id.public_common_toolbar)?.visibility = View.GONE
        }
        initWebView()
        binding.webview.loadUrl(url!!)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so it points at the most recently resumed instance.
        topActivity = WeakReference(this)
    }

    fun close() {
        // Finishing is deferred by 100 ms through the root view's message queue rather than done
        // at once.
        binding.root.postDelayed({
            finish()
        }, 100)
    }

    companion object {
        var topActivity: WeakReference<AppWebViewActivity>? = null
    }
}
