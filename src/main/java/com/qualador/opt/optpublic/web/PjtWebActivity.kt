/*
 * Hosts a web page on top of WebViewActivity and adds app-specific behaviour around it. Before the
 * base onCreate runs, the start URL in the intent is swapped through WebWxUrlMap and upgraded to
 * https in production; whitelists, the navigation icon and page popups then follow from intent
 * extras. A token listener added in onCreate and removed in onDestroy keeps WebViewConfig and
 * request headers in step with the user's access token. IMEI recognition runs as a loop: a picker
 * result with request code 1 goes to ocrPresenter, whose success callback opens a selection dialog
 * that either sends the chosen IMEI to the page or reopens the picker.
 */
package com.qualador.opt.optpublic.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.compresshelper.CompressHelper
import com.qualador.libservice.lazyService
import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.ApiMode
import com.qualador.opt.net.model.supplyorder.ImeiSelect
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.eventbus.WebViewDidStopEvent
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.hexColor
import com.qualador.opt.optpublic.web.adapter.ImeiListAdapter
import com.qualador.opt.optpublic.web.handler.FaceTokenHandler
import com.qualador.opt.optpublic.web.handler.PrintViewHandler
import com.qualador.opt.optpublic.web.support.UriPathUtil
import com.qualador.opt.optpublic.web.support.UserWebViewSetting
import com.qualador.opt.optpublic.web.support.WebViewConfig
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.optpublic.widget.ConsultantPop
import com.qualador.opt.optpublic.widget.icon.iconfontDrawable
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.user.OptUserService
import com.lzy.imagepicker.ui.ImageGridActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.greenrobot.eventbus.EventBus

import com.lzy.imagepicker.bean.ImageItem

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class PjtWebActivity : WebViewActivity(), ImeiOcrContract.View {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy; being weak, it does not keep a destroyed
         * activity reachable. A newer instance overwrites it, and destroying any instance sets it
         * to null.
         */
        var sWeakInstance: WeakReference<PjtWebActivity>? = null
        const val WEB_SHOW_NAVIGATION = "WEB_SHOW_NAVIGATION"
        const val WEB_ENABLE_WHITE_LIST = "WEB_ENABLE_WHITE_LIST"

        /**
         * @param enableWhiteList 表示是否启用Webview域名白名单
         */
        @JvmStatic
        fun setArguments(title: String = "",
                         webUrl: String = "",
                         canBackPressed: Boolean = true,
                         webNew: String? = "false",
                         forceTitle: Boolean = false,
                         showNavigation: Boolean = true,
                         enableWhiteList: Boolean = true,
                         withoutSetting: Boolean = true,
                         downloadUrl: String? = ""): Bundle {
            // Every flag is written except the optional setting: WEB_SETTING is added, with all
            // four UserWebViewSetting flags false, only when withoutSetting is false.
            return Bundle().apply {
                putString(WEB_TITLE_KEY, title)
                putString(WEB_URL_KEY, webUrl)
                putString(WEB_NEW_KEY, webNew)
                putBoolean(WEB_FORCE_TITLE, forceTitle)
                putBoolean(WEB_CAN_BACK_PRESSED_KEY, canBackPressed)
                putBoolean(WEB_SHOW_NAVIGATION, showNavigation)
                putBoolean(WEB_ENABLE_WHITE_LIST, enableWhiteList)
                if (!withoutSetting) {
                    putParcelable(WEB_SETTING, UserWebViewSetting(false, false, false, false))
                }
            }
        }
    }

    /**
     * Recorded in onStop and compared in onResume to tell whether this activity was on top when it
     * last stopped.
     */
    private var topActivity: Activity? = null

    private val consultantPop: ConsultantPop by lazy { ConsultantPop(this) }
    /**
     * Built and attached to this view on first use, which happens when a picked image arrives in
     * onActivityResult.
     */
    private val ocrPresenter by lazy {
        ImeiOcrPresenter().apply {
            attachView(this@PjtWebActivity)
        }
    }

    /**
     * 使用系统浏览器打开链接
     */
    override fun interceptorRedirectUrl(url: String): Boolean {
        // Every URL routed here is handed to an ACTION_VIEW intent for an outside app, and true is
        // returned after starting it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
        return true
    }

    /**
     * First tries refreshHeaders in uiScope right after pushing the new token into WebViewConfig.
     * If that throws, it retries once on the main dispatcher, and a second failure is only logged.
     */
    private val tokenUpdater: (String) -> Unit = { accessToken ->
        uiScope.launch {
            WebViewConfig.config
                .updateUserInfo(accessToken, userService.getMerchantId().toString())
            try {
                refreshHeaders()
            } catch (e: Exception) {
                LogUtils.e(e.message)
                withContext(Dispatchers.Main) {
                    try {
                        refreshHeaders()
                    } catch (e2: Exception) {
                        LogUtils.e(e2.message)
                    }
                }
            }
        }
    }

    private fun isWalletHomeUrl(): Boolean {
        try {
            val url = webViewUrl
            url?.run {
                val uri = Uri.parse(this)
                return startsWith("${uri.scheme}://${uri.host}/balance")
            }
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * Missing extra defaults to true, so the domain whitelist is on unless a caller turns it off.
     */
    private val enableWhiteList: Boolean by lazy {
        intent.getBooleanExtra(WEB_ENABLE_WHITE_LIST, true)
    }

    /**
     * Defaults to true; false removes the toolbar's back icon and its click handling in onCreate.
     */
    private val showNavigation: Boolean by lazy {
        intent.getBooleanExtra(WEB_SHOW_NAVIGATION, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        sWeakInstance = WeakReference(this)
        // 重新设置下userInfo
        WebViewConfig.config
            .updateUserInfo(userService.getAccessToken(), userService.getMerchantId().toString())
        // 打开的url在微信映射表中有对应地址时，替换为映射后的url
        val evaluateUrl = intent?.getStringExtra(WEB_URL_KEY) ?: ""
        // A non-empty mapping replaces the extra; an empty or absent mapping leaves the original
        // URL. Both rewrites happen before super.onCreate, and the path lookup further down reads
        // the rewritten value.
        if (!WebWxUrlMap.WXMap[evaluateUrl].isNullOrEmpty()) {
            intent.putExtra(
                WEB_URL_KEY,
                WebWxUrlMap.WXMap[evaluateUrl]
            )
        }

        // webview强制使用https，生产环境使用https,测试环境使用http
        val loadUrl = intent.getStringExtra(WEB_URL_KEY) ?: ""
        if (loadUrl.startsWith("http://") && ApiConstant.getApiModeEnum() == ApiMode.PRODUCT) {
            val jumpURLHttps = loadUrl.replace("http://", "https://")
            intent.putExtra(
                WEB_URL_KEY, jumpURLHttps
            )
        }

        super.onCreate(savedInstanceState)
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false, true)

        userService.addOnTokenUpdateListener(tokenUpdater)

        // The domain whitelist is optional, but the cookie whitelist is applied on every creation.
        if (enableWhiteList) {
            whitelist = WebViewWhitelist.get()
        }
        setCookieWhitelist(WebViewWhitelist.getCookieWhitelist())

        if (!showNavigation) {
            toolBar.setNavigationOnClickListener(null)
            toolBar.navigationIcon = null
        }

        val url = intent.getStringExtra(WEB_URL_KEY) ?: ""
        if (url.isNotEmpty()) {
            val path = Uri.parse(url).path
            if (path?.isNotEmpty() == true) {
                NoticeAlertManager.checkWebPageAlert(path, this)
                PopLayer.onPageCreate(this, path)
                consultantPop.checkPop(path)
            }
        }
    }

    override fun getScreenUrl(): String {
        return SensorsDataTrackUtils2.getScreenUrl(PjtWebActivity::class.java)
    }

    override fun getTrackProperties(): JSONObject {
        return SensorsDataTrackUtils2.getTrackProperties(intent)
    }

    /**
     * Reflectively calls setOptionalIconsVisible(true) on the menu so overflow items can show
     * icons. Any lookup or invocation failure is logged, and the menu is still created normally.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            @SuppressLint("PrivateApi")
            val method = Class.forName("androidx.appcompat.view.menu.g")
                .getDeclaredMethod("setOptionalIconsVisible", Boolean::class.java)
            method.isAccessible = true
            method.invoke(menu, true)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregistering tokenUpdater pairs with the registration in onCreate. Files under the print
     * handler's path for this context are deleted here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceTokenHandler.cancelFaceLive()
        userService.removeOnTokenUpdateListener(tokenUpdater)
        PrintViewHandler.deleteDirWithFile(File(PrintViewHandler.getFilesPath(this)))

        sWeakInstance = null
    }

    private val userService: OptUserService by lazyService(OptUserService::class.java)

    /**
     * topActivity stays null until the first onStop, so a resume with the wallet page loaded
     * reloads it unless this activity was itself on top at the last stop.
     */
    override fun onResume() {
        super.onResume()
        if (topActivity != this && isWalletHomeUrl()) {
            refresh()
        }
    }

    /**
     * Captures whatever is on top at stop time for onResume, and broadcasts the current URL when
     * one is known.
     */
    override fun onStop() {
        super.onStop()
        topActivity = ActivityController.getTopActivity()
        webViewUrl?.let {
            EventBus.getDefault().post(WebViewDidStopEvent(it))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 is the request started by the dialog's re-photo button. Only the first picked
        // image is compressed and sent for recognition, and any cast, compression or presenter
        // failure is logged. Other codes go to the base class.
        if (requestCode == 1) {
            try {
                val e = (data?.getSerializableExtra("extra_result_items")
                    ?: ArrayList<ImageItem>()) as ArrayList<*>
                if (e.isNotEmpty()) {
                    val first = e[0] as ImageItem
                    val file = CompressHelper.getDefault(this).compressToFile(File(first.path))
                    ocrPresenter.imeiOcrV2(file!!)
                }

            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Builds a one-shot dialog from the recognised IMEIs. selectedIMEI is shared by the adapter
     * listener and the confirm button, so it is empty until a row is tapped.
     */
    private fun showIMEISelectDialog(list: List<String>) {
        var selectedIMEI = ""
        val itemModelList: MutableList<ImeiSelect> = mutableListOf()
        for (imei in list) {
            val itemModel = ImeiSelect(imei, false)
            itemModelList.add(itemModel)
        }

        val view = LayoutInflater.from(this).inflate(R.layout.dialog_select_imei, null)
        val rlIMEIList = view.findViewById<RecyclerView>(R.id.rl_imei_list)
        val confirmTv = view.findViewById<TextView>(R.id.confirm_tv)
        val rephotoTv = view.findViewById<TextView>(R.id.rephoto_tv)
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        // Confirming without a selection shows a toast and keeps the dialog open.
        confirmTv.setOnClickListener {
            if (selectedIMEI.isEmpty()) {
                ToastUtils.showToast("请选择IMEI号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(selectedIMEI)) {
                ToastUtils.showToast("IMEI识别失败，请手动输入IMEI")
            } else {
                // quote turns the IMEI into a JavaScript string literal, so "8612" becomes
                // optappScanImeiCallback("8612").
                val url = "optappScanImeiCallback(${JSONObject.quote(selectedIMEI)})"
                webView.evaluateJavascript(url, null)
            }
            dialog.dismiss()
        }

        // Reopens the picker with request code 1, so the result returns through onActivityResult
        // and can start a new recognition and dialog.
        rephotoTv.setOnClickListener {
            dialog.dismiss()

            val intent = Intent(this, ImageGridActivity::class.java)
            intent.putExtra("TAKE", true)
            startActivityForResult(intent, 1)
        }

        val imeiListAdapter = ImeiListAdapter(itemModelList)
        imeiListAdapter.imeiListAdapterListener = (object :
            ImeiListAdapter.ImeiListAdapterListener {
            // Keeps a single selection: every row whose IMEI equals the tapped one is marked and
            // all others cleared before the list redraws.
            override fun selectIMEI(itemModel: ImeiSelect) {
                selectedIMEI = itemModel.imei
                for (aModel in itemModelList) {
                    val isSelected = aModel.imei == selectedIMEI
                    aModel.isSelected = isSelected
                }
                imeiListAdapter.notifyDataSetChanged()
            }
        })

        rlIMEIList.apply {
            adapter = imeiListAdapter
            layoutManager = LinearLayoutManager(this@PjtWebActivity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        imeiListAdapter.notifyDataSetChanged()
        dialog.show()
    }

    /**
     * Arguments are joined with ", " and not quoted, so callers must pass ready JavaScript
     * expressions. For example, ("f", "1", "'a'") evaluates "javascript:f(1, 'a')". The result is
     * only logged.
     */
    fun callJsMethod(methodName: String, vararg args: String) {
        val url = "javascript:$methodName(${args.joinToString()})"
        webView.evaluateJavascript(url) {
            LogUtils.d("$methodName back $it")
        }
    }

    /**
     * Only a string of exactly one character yields a drawable; "" or "ab" gives null.
     */
    override fun createIcon(char: String, size: Int): Drawable? {
        val symbol = char.singleOrNull()
        if (symbol != null) {
            return iconfontDrawable(symbol, dpSize = size)
        }
        return null
    }

    override fun imeiOcrV2Failed(e: Throwable?) {
        ToastUtils.showToast(e?.message)
    }

    /**
     * Success opens the selection dialog with the recognised IMEIs.
     */
    override fun imeiOrcV2Succeed(imei: List<String>?) {
        showIMEISelectDialog(imei!!)
    }

    /**
     * The presenter's loading and message callbacks produce no UI here; failures still surface
     * through imeiOcrV2Failed.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String) {
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) {
        super.shouldInterceptRequest(view, request)
        // Runs after the base handling and only observes the request: nothing is blocked or
        // changed, and any exception is logged.
        try {
            // 获取当前的token
            val tokenInHttpHeader = request?.requestHeaders?.get("Access-Token") ?: ""
            val tokenInUserConfig = userService.getAccessToken()

            // 只有在以下所有条件满足时，才做盯。
            // 1.Webview的请求带了Access-Token请求头
            // 2.Access-Token和当前的token不符
            if (tokenInHttpHeader.isNotEmpty() && tokenInHttpHeader != tokenInUserConfig) {
                val webViewUrl = view?.url
                val requestUrl = request?.url?.toString() ?: ""
                val hostUrl = UriPathUtil.getHostUrl(requestUrl)
                // The cookie is read for the request's host URL so the report shows what the page
                // sent alongside the mismatched tokens.
                val cookieText = CookieManager.getInstance().getCookie(hostUrl)
                TrackManager.get().tracking?.recordException(
                    IllegalStateException(
                        "webview请求的token不一致，" +
                                "token_in_http_header=$tokenInHttpHeader，" +
                                "token_in_native_user_config=$tokenInUserConfig，" +
                                "cookie=$cookieText，" +
                                "request_url=${request?.url}，" +
                                "host_url=${hostUrl}，" +
                                "webview_url=${webViewUrl}"
                    )
                )
                // The same mismatch is reported a second time as an event with the same fields,
                // with null URLs sent as empty strings.
                Ace.report(
                    AceEvent(
                        eventName = "webview_token_not_match",
                        properties = mapOf(
                            "token_in_http_header" to tokenInHttpHeader,
                            "token_in_native_user_config" to tokenInUserConfig,
                            "cookie_text" to cookieText,
                            "host_url" to hostUrl,
                            "request_url" to (request?.url?.toString() ?: ""),
                            "webview_url" to (webViewUrl ?: "")
                        )
                    )
                )
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun updateTitle(
        titleText: String?,
        titleColor: String?,
        actionBarBackgroundColor: String?,
        isFontDark: Boolean?
    ) {
        // Each argument is applied only when non-null and, for colours, only when hexColor parses
        // it, so callers may change just one aspect.
        super.updateTitle(titleText, titleColor, actionBarBackgroundColor, isFontDark)
        titleText?.let {
            title = it
        }
        val hexTitleColor = titleColor?.hexColor()
        // The title colour also tints the back and overflow icons so they stay readable on the new
        // background.
        hexTitleColor?.let {
            // 返回按钮和菜单图标使用标题颜色
            toolBar.navigationIcon?.setTint(it)
            toolBar.overflowIcon?.setTint(it)
            toolBar.setTitleTextColor(it)
        }
        // Toolbar and status bar share the background colour.
        actionBarBackgroundColor?.hexColor()?.let {
            toolBar.setBackgroundColor(it)
            window.statusBarColor = it
        }

        isFontDark?.let {
            StatusBarUtils.setLightStatusBar(this, it)
        }
        // Rebuilds the options menu after the toolbar changes.
        invalidateOptionsMenu()
    }

}
