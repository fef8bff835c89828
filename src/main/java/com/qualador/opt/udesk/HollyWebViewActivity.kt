/*
 * Hosts a chat web page in a WebView activity, started through the companion's open, which passes
 * a chat id, visitor id, nickname and optional order JSON as intent extras. onCreate binds the
 * layout, gives the WebView to the base activity, installs the URL interceptor and title callback,
 * then calls the no-argument enterChat. That method builds a parameter map from the extras. When
 * the order JSON parses, addCommonParam and then addOrderParam enrich the map before initWebView
 * loads the chat. onResume stores the activity in a static weak reference.
 */
package com.qualador.opt.udesk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.navigationbar.PjtToolbar
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.udesk.databinding.ActivityHollyWebviewBinding
import com.sdk.xmwebviewsdk.interf.WebviewCallBack
import com.sdk.xmwebviewsdk.ui.XMWebViewActivity
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URLEncoder

class HollyWebViewActivity: XMWebViewActivity(), AndroidExtensions by AndroidExtensionsImpl() {
    private val chatId: String? by lazy { intent.getStringExtra("chatId") }
    private val visitorId: String? by lazy { intent.getStringExtra("visitorId") }
    private val nickName: String? by lazy { intent.getStringExtra("nickName") }
    private val orderJson: String? by lazy { intent.getStringExtra("orderJson") }
    private lateinit var binding: ActivityHollyWebviewBinding

    fun callJsMethod(method: String, vararg args: String) {
        // Arguments are joined with ", " and inserted verbatim, so string arguments must carry
        // their own quotes; method "show" with args "1" and "'a'" gives javascript:show(1, 'a').
        val url = "javascript:$method(${args.joinToString()})"
        binding.webview.evaluateJavascript(url) {
            LogUtils.d("$method back $it")
        }
    }

    /**
     * Back first walks the WebView's history and closes the activity only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHollyWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("")

        setXmWebView(binding.webview)

        // webViewClient is a property initialized during construction, so it already exists here
        // even though it is declared further down.
        binding.webview.webViewClient = webViewClient
        binding.webview.setWebviewCallback(object : WebviewCallBack {
            override fun setTitle(title: String) {
                this@HollyWebViewActivity.setTitle(title)
            }
        })

        binding.toolbar.setCloseOnClickListener {
            finish()
        }

        // Loading starts only after the binding is assigned, because enterChat reads
        // binding.webview.
        enterChat()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 先按 id 查找 toolbar，找不到再按 tag 查找
        val parent: PjtToolbar? = findViewById(com.qualador.opt.optpublic.R.id.public_common_toolbar)
            ?: window.decorView.findViewWithTag("public_common_toolbar")
        // When neither lookup finds a toolbar, the action bar and navigation handler stay unset.
        parent?.let {
            setSupportActionBar(it.getToolbar())
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume overwrites the shared reference, so it points to the activity that most
        // recently came to the foreground.
        sWeakInstance = WeakReference(this)
    }

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            // 拦截跳转链接，取出 link 参数交给 schema 解析器处理
            if (uri.host == "link-proxy.example") {
                // The link parameter is decoded and parsed again, so the parser receives the
                // target URI rather than the proxy URL.
                val linkString = uri.getQueryParameter("link")?.let { Uri.decode(it) }
                if (linkString != null) {
                    WebViewConfig.config.webViewSchemaParser?.parcel(this@HollyWebViewActivity, Uri.parse(linkString))
                }
                // Proxy URLs are consumed even without a link parameter, so the WebView never
                // navigates to the proxy host itself.
                return true
            }
            // 自定义 schema 交给解析器处理
            val scheme = uri.scheme
            // The scheme match ignores case. The first match hands the URI to the parser and
            // returns true. Anything unmatched returns false, and the WebView loads it normally.
            WebViewConfig.config.customerSchemas.forEach {
                if (it.equals(scheme, ignoreCase = true)) {
                    WebViewConfig.config.webViewSchemaParser?.parcel(this@HollyWebViewActivity, uri)
                    return true
                }
            }
            return false
        }
    }

    private fun enterChat(map: Map<String, String>) {
        binding.webview.initWebView(0, "YOUR_ACCOUNT_ID", chatId, map) {
            // If initialization fails, a generic error toast is shown and the activity closes.
            showToast("系统异常")
            finish()
        }
    }

    private fun addCommonParam(json: JSONObject? = null, callback: () -> Unit) {
        // getString throws when a key is absent; within enterChat, that exception reaches its
        // catch and the chat opens without order data.
        val orderType: String? = json?.getString("orderType")
        val orderStatus: String? = json?.getString("orderStatus")
        // Content is looked up only when both fields are present. The callback then runs after the
        // service replies, so the chat opens asynchronously in that case.
        if (orderType != null && orderStatus != null) {
            ServiceManager.getService(UdeskService::class.java).matchCommand(orderType, orderStatus) { content ->
                json?.put("content", content)
                callback()
            }
        } else {
            callback()
        }
    }

    private fun addOrderParam(map: MutableMap<String, String>, json: JSONObject? = null) {
        if (json != null) {
            // The graphic id comes from the case-manager key when it is present, otherwise from
            // the built-in default.
            val graphicId: String = OptCaseManager.getKeyValue("opt_helly_graphic_id_android")?.value
                    ?: "baea5520f4c811eeb9d541e6c43ce046"
            json.put("graphicId", graphicId)
            val jsonText = URLEncoder.encode(json.toString(), "UTF-8")
            // The order JSON, with graphicId added, is URL-encoded as UTF-8 and prefixed with
            // "graphic:" to form businessParam.
            map["businessParam"] = ("graphic:" + jsonText.replace(",", "%2C"))
        }
    }

    private fun enterChat() {
        val map = mutableMapOf<String, String>()
        visitorId?.let {
            map["visitorId"] = it
        }
        nickName?.let {
            map["nickName"] = it
        }

        // Each path ends in one enterChat(map) call: no order JSON, order JSON that fails to parse
        // or read, or order JSON that passes through both parameter steps.
        orderJson?.let {
            try {
                val json = JSONObject(it)
                addCommonParam(json) {
                    addOrderParam(map, json)
                    enterChat(map)
                }
            } catch (e: Exception) {
                enterChat(map)
            }
        } ?: enterChat(map)
    }

    companion object {
        var sWeakInstance: WeakReference<HollyWebViewActivity>? = null

        /**
         * chatId, visitorId and nickName are always stored as extras, but orderJson only when
         * non-null, so otherwise the lazy getter reads null.
         */
        fun open(context: Context, chatId: String, visitorId: String, nickName: String, orderJson: String? = null) {
            val intent = Intent(context, HollyWebViewActivity::class.java)
            intent.putExtra("chatId", chatId)
            intent.putExtra("visitorId", visitorId)
            intent.putExtra("nickName", nickName)
            if (orderJson != null) {
                intent.putExtra("orderJson", orderJson)
            }
            context.startActivity(intent)
        }
    }
}
