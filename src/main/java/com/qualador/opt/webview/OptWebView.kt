package com.qualador.opt.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.qualador.opt.webview.cache.CacheMode
import com.qualador.opt.webview.jsbridge.BridgeHandler
import com.qualador.opt.webview.jsbridge.OnBridgeCallback
import org.json.JSONObject

/**
 * WebView with a two-way JS bridge.
 *
 * Page side: after every page load from a trusted host (see [trustedHosts]) the view injects
 * `window.WebViewJavascriptBridge` with
 * `callHandler(name, data, responseCallback)` and `registerHandler(name, function (data, respond))`,
 * and fires a `WebViewJavascriptBridgeReady` event on `document`. Non-string data is sent as JSON.
 *
 * Native side: [registerHandler] answers page calls (on the main thread, through the handler's
 * [OnBridgeCallback]); [callHandler] calls a handler the page registered, and its callback gets
 * the page's answer. Calls made before the page's bridge is ready are queued and sent once it is.
 * A page from an untrusted host gets null for every call and never gets a ready bridge.
 *
 * Any [WebViewClient] set on this view is wrapped so the bridge can be injected on page finish;
 * every callback is still passed to it.
 */
open class OptWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "OptWebView"

        /** Name of the native object the injected script talks to. */
        const val NATIVE_INTERFACE_NAME = "__OptNativeBridge"

        /** Name of the page-side bridge object. */
        const val JS_BRIDGE_NAME = "WebViewJavascriptBridge"

        /**
         * Whether [host] is one of [hosts] or a subdomain of one (a leading dot is ignored); a null
         * or empty list allows every host.
         */
        fun isHostAllowed(hosts: List<String>?, host: String): Boolean =
            hosts.isNullOrEmpty() || hosts.any {
                val domain = it.trim().trimStart('.')
                domain.isNotEmpty() &&
                    (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true))
            }

        private val BRIDGE_SCRIPT = """
            (function () {
              var nativeBridge = window.$NATIVE_INTERFACE_NAME;
              if (!nativeBridge) { return; }
              var existing = window.$JS_BRIDGE_NAME;
              if (existing && existing.__optBridge) { nativeBridge.onBridgeReady(); return; }
              var messageHandlers = {};
              var responseCallbacks = {};
              var uniqueId = 1;
              function toPayload(data) {
                if (data === undefined || data === null) { return null; }
                return typeof data === 'string' ? data : JSON.stringify(data);
              }
              function callHandler(handlerName, data, responseCallback) {
                if (typeof data === 'function') { responseCallback = data; data = null; }
                var callbackId = '';
                if (typeof responseCallback === 'function') {
                  callbackId = 'js_cb_' + (uniqueId++) + '_' + new Date().getTime();
                  responseCallbacks[callbackId] = responseCallback;
                }
                nativeBridge.callNative(String(handlerName), toPayload(data), callbackId);
              }
              function registerHandler(handlerName, handler) {
                messageHandlers[handlerName] = handler;
              }
              function dispatchFromNative(message) {
                if (message.responseId) {
                  var callback = responseCallbacks[message.responseId];
                  if (callback) {
                    delete responseCallbacks[message.responseId];
                    callback(message.responseData);
                  }
                  return;
                }
                var callbackId = message.callbackId;
                var respond = function (responseData) {
                  if (callbackId) { nativeBridge.respondToNative(callbackId, toPayload(responseData)); }
                };
                var handler = messageHandlers[message.handlerName];
                if (!handler) { respond(null); return; }
                try { handler(message.data, respond); } catch (e) { console.error(e); }
              }
              window.$JS_BRIDGE_NAME = {
                __optBridge: true,
                callHandler: callHandler,
                registerHandler: registerHandler,
                _dispatchFromNative: dispatchFromNative
              };
              var readyEvent = document.createEvent('Events');
              readyEvent.initEvent('${JS_BRIDGE_NAME}Ready');
              readyEvent.bridge = window.$JS_BRIDGE_NAME;
              document.dispatchEvent(readyEvent);
              nativeBridge.onBridgeReady();
            })();
        """.trimIndent()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Touched on the main thread only. */
    private val messageHandlers = HashMap<String, BridgeHandler>()
    private val responseCallbacks = HashMap<String, OnBridgeCallback>()
    private val pendingMessages = ArrayList<String>()
    private var bridgeReady = false
    private var callbackSeq = 0L
    private var clientWrapper: BridgeWebViewClient? = null

    /**
     * Hosts (each with its subdomains) whose pages may use the bridge; null or empty trusts every
     * page.
     */
    var trustedHosts: List<String>? = null

    init {
        if (!isInEditMode) {
            @SuppressLint("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            addJavascriptInterface(NativeBridge(), NATIVE_INTERFACE_NAME)
            super.setWebViewClient(BridgeWebViewClient(WebViewClient()).also { clientWrapper = it })
        }
    }

    /**
     * Registers (or replaces) the native handler the page reaches with
     * `WebViewJavascriptBridge.callHandler(handlerName, data, callback)`.
     */
    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        runOnMain { messageHandlers[handlerName] = handler }
    }

    fun unregisterHandler(handlerName: String) {
        runOnMain { messageHandlers.remove(handlerName) }
    }

    /**
     * Calls the page handler registered under [handlerName] with [data]; [callback], when given,
     * receives the page's answer. Does nothing for a null or empty name.
     */
    fun callHandler(handlerName: String?, data: String?, callback: OnBridgeCallback?) {
        if (handlerName.isNullOrEmpty()) return
        runOnMain {
            val message = JSONObject()
                .put("handlerName", handlerName)
                .put("data", data ?: JSONObject.NULL)
            if (callback != null) {
                val callbackId = "native_cb_${++callbackSeq}_${System.currentTimeMillis()}"
                responseCallbacks[callbackId] = callback
                message.put("callbackId", callbackId)
            }
            dispatchToPage(message.toString())
        }
    }

    /** Same as [callHandler] without an answer. */
    fun callHandler(handlerName: String?, data: String?) = callHandler(handlerName, data, null)

    fun setCacheMode(mode: CacheMode) {
        settings.cacheMode = mode.webSettingsMode
    }

    override fun setWebViewClient(client: WebViewClient) {
        val wrapper = BridgeWebViewClient(client)
        clientWrapper = wrapper
        super.setWebViewClient(wrapper)
    }

    /** The client last set by the app (not the bridge's wrapper). */
    override fun getWebViewClient(): WebViewClient {
        return clientWrapper?.delegate ?: super.getWebViewClient()
    }

    override fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        messageHandlers.clear()
        responseCallbacks.clear()
        pendingMessages.clear()
        bridgeReady = false
        removeJavascriptInterface(NATIVE_INTERFACE_NAME)
        super.destroy()
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    private fun dispatchToPage(messageJson: String) {
        if (!bridgeReady) {
            pendingMessages.add(messageJson)
            return
        }
        // U+2028/U+2029 are line terminators in older JS engines and would break the literal.
        val literal = messageJson.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
        evaluateJavascript(
            "window.$JS_BRIDGE_NAME && window.$JS_BRIDGE_NAME._dispatchFromNative($literal);",
            null
        )
    }

    /** Whether the page now shown may use the bridge; a page without a host is not trusted. */
    private fun isTrustedPage(): Boolean {
        val hosts = trustedHosts
        if (hosts.isNullOrEmpty()) return true
        val host = url?.let { Uri.parse(it).host } ?: return false
        return isHostAllowed(hosts, host)
    }

    private fun injectBridge() {
        if (!isTrustedPage()) return
        evaluateJavascript(BRIDGE_SCRIPT, null)
    }

    private fun onBridgeReady() {
        if (!isTrustedPage()) return
        bridgeReady = true
        if (pendingMessages.isNotEmpty()) {
            val queued = ArrayList(pendingMessages)
            pendingMessages.clear()
            queued.forEach { dispatchToPage(it) }
        }
    }

    private fun onPageCall(handlerName: String, data: String?, callbackId: String?) {
        val callback = OnBridgeCallback { responseData ->
            if (!callbackId.isNullOrEmpty()) {
                val response = JSONObject()
                    .put("responseId", callbackId)
                    .put("responseData", responseData ?: JSONObject.NULL)
                    .toString()
                runOnMain { dispatchToPage(response) }
            }
        }
        // A page from an untrusted host is answered null, like a call to an unknown handler.
        if (!isTrustedPage()) {
            callback.onCallBack(null)
            return
        }
        val handler = messageHandlers[handlerName]
        if (handler == null) {
            Log.w(TAG, "no native handler registered for \"$handlerName\"")
            callback.onCallBack(null)
            return
        }
        try {
            handler.handler(data ?: "", callback)
        } catch (e: Exception) {
            Log.e(TAG, "handler \"$handlerName\" failed", e)
            callback.onCallBack(null)
        }
    }

    /** Called by the injected script, on a WebView binder thread. */
    private inner class NativeBridge {
        @JavascriptInterface
        fun callNative(handlerName: String?, data: String?, callbackId: String?) {
            if (handlerName.isNullOrEmpty()) return
            mainHandler.post { onPageCall(handlerName, data, callbackId) }
        }

        @JavascriptInterface
        fun respondToNative(callbackId: String?, data: String?) {
            if (callbackId.isNullOrEmpty()) return
            mainHandler.post { responseCallbacks.remove(callbackId)?.onCallBack(data) }
        }

        @JavascriptInterface
        fun onBridgeReady() {
            mainHandler.post { this@OptWebView.onBridgeReady() }
        }
    }

    /**
     * Passes every callback to [delegate] and injects the bridge once a page has finished loading.
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    private inner class BridgeWebViewClient(val delegate: WebViewClient) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            delegate.shouldOverrideUrlLoading(view, url)

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            delegate.shouldOverrideUrlLoading(view, request)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            bridgeReady = false
            delegate.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            delegate.onPageFinished(view, url)
            injectBridge()
        }

        override fun onLoadResource(view: WebView?, url: String?) =
            delegate.onLoadResource(view, url)

        override fun onPageCommitVisible(view: WebView?, url: String?) =
            delegate.onPageCommitVisible(view, url)

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
            delegate.shouldInterceptRequest(view, url)

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? = delegate.shouldInterceptRequest(view, request)

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) = delegate.onReceivedError(view, errorCode, description, failingUrl)

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) = delegate.onReceivedError(view, request, error)

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) = delegate.onReceivedHttpError(view, request, errorResponse)

        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) =
            delegate.onFormResubmission(view, dontResend, resend)

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) =
            delegate.doUpdateVisitedHistory(view, url, isReload)

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
            delegate.onReceivedSslError(view, handler, error)

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) = delegate.onReceivedHttpAuthRequest(view, handler, host, realm)

        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean =
            delegate.shouldOverrideKeyEvent(view, event)

        override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) =
            delegate.onUnhandledKeyEvent(view, event)

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) =
            delegate.onScaleChanged(view, oldScale, newScale)

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean =
            delegate.onRenderProcessGone(view, detail)
    }
}
