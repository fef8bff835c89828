/*
 * Receives deep-link intents and routes them by URI, both when the activity is created and when a
 * new intent arrives. Until the privacy agreement is accepted, the URI is cached through
 * DeepLinkCacheTool and only the about page, web-view links or the splash screen can open. After
 * that, parseUri dispatches on the URI host to home entry, the splash screen, order selection, an
 * external schema, a consultant dialog or a browser page. Any other host is handed to
 * OptAppProtocolParser. On every path the activity finishes itself once the link is handled.
 */
package com.qualador.opt.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.LazyInitManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkCacheTool
import com.qualador.opt.optpublic.deeplink.DefaultOptAppProtocolImpl
import com.qualador.opt.optpublic.deeplink.OptAppProtocolParser
import com.qualador.opt.optpublic.home.main.HomeTypeController
import com.qualador.opt.optpublic.home.notice.INoticeWaiter
import com.qualador.opt.optpublic.share.WXShare
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.toJson
import com.qualador.opt.startup.task.ARouterStartUpTask
import com.qualador.opt.udesk.HollyWebViewActivity
import com.qualador.opt.ui.splash.AboutUsSimpleActivity
import com.qualador.opt.ui.splash.AppWebViewActivity
import com.qualador.opt.ui.splash.SplashActivity
import com.google.gson.JsonObject

class OptAppDeepLinkActivity : BaseActivity(), INoticeWaiter {

    /**
     * Shared by onCreate and onNewIntent. A null intent or missing data gives a null URI, which
     * after agreement just finishes the activity.
     */
    private fun parseIntent(intent: Intent?) {
        var uri = intent?.data
        if (!LazyInitManager.isPrivacyAgreed()) {//用户没有同意隐私协议
            DeepLinkCacheTool.cacheUri(uri)
            // With a null URI, neither the about nor the webview pattern matches, so the splash
            // screen opens.
            parseNotAgreedPrivacyLink(uri)
            return
        }

        if (uri != null) {
            parseUri(uri)
        }
        finish()
    }

    private fun parseNotAgreedPrivacyLink(uri: Uri?) {
        // Compares the whole URI string, so a query or a trailing slash misses this check and
        // falls through to the splash screen.
        if (uri.toString() == "phtapp://aboutus") {
            startActivity(Intent(this, AboutUsSimpleActivity::class.java))
            finish()
            return
        }
        if (uri.toString().startsWith("phtapp://webview")) {
            // The path picks the action. /close closes the topmost web-view activity if its
            // reference is still held; any other path opens the link query parameter with the
            // title parameter.
            when (uri?.path) {
                "/close" -> {
                    val topActivity = AppWebViewActivity.topActivity?.get()
                    topActivity?.close()
                    finish()
                }
                else -> {
                    val title = uri?.getQueryParameter("title") ?: ""
                    val url = uri?.getQueryParameter("link") ?: ""
                    // Only http(s) pages open in the in-app web view; other schemes are not loaded.
                    if (url.startsWith("https://", true) || url.startsWith("http://", true)) {
                        var intent = Intent(this, AppWebViewActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("title", title)
                        startActivity(intent)
                    }
                    finish()
                }
            }
            return
        }
        // Any other link opens the splash screen; the URI was already cached by parseIntent.
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    /**
     * Returning from any branch leads back to parseIntent, which then finishes the activity.
     */
    private fun parseUri(uri: Uri) {
        if (uri.toString() == "phtapp://aboutus") {
            startActivity(Intent(this, AboutUsSimpleActivity::class.java))
            finish()
            return
        }

        when (uri.host) {
            "pjtwidget" -> {
                // Blocks until ARouterStartUpTask is done before entering home, and passes the
                // activity's current intent data rather than uri.
                LazyInitManager.awaitTargetTask(ARouterStartUpTask::class.java)
                HomeTypeController.enterHome(this, intent.data)
                return
            }

            "m.trade.example" -> {
                LazyInitManager.awaitTargetTask(ARouterStartUpTask::class.java)
                HomeTypeController.enterHome(this, intent.data)
                return
            }
            "splash" -> {
                //替换splash activity
                val splash =
                    Intent(this, SplashActivity::class.java)
                // Forwards KEY_ARG_LINK from the incoming intent's extras only when it is not
                // blank; the URI itself is not passed on.
                val link = intent.getStringExtra("KEY_ARG_LINK") ?: ""
                if (!link.isBlank()) {
                    splash.putExtra("KEY_ARG_LINK", link)
                }
                startActivity(splash)
                return
            }

            "selectOrder" -> {
                // Acts only while a HollyWebViewActivity instance is still held by its weak
                // reference; otherwise the link does nothing.
                val hollyWebViewActivity = HollyWebViewActivity.sWeakInstance?.get()
                hollyWebViewActivity?.let { activity ->
                    val graphicId = uri.getQueryParameter("graphicId")
                    ServiceManager.getService(UdeskService::class.java).selectOrder(
                        activity
                    ) {
                        // The callback's object gets graphicId added and is wrapped as type
                        // "graphic" plus data, then sent as JSON to the page's
                        // hollyGraphicMessage.
                        val data = JsonObject()
                        data.addProperty("type", "graphic")
                        it.addProperty("graphicId", graphicId)
                        data.add("data", it)
                        activity.callJsMethod("hollyGraphicMessage", data.toJson())
                    }
                }
                return
            }

            "return_jdx" -> {
                try {
                    // A missing schema parameter turns into the string "null" through toString,
                    // which is why that string is checked as well.
                    var s = uri.getQueryParameter("schema").toString()
                    if (s.isNotBlank() && s != "null") {
                        var defaultBrower = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                        startActivity(defaultBrower)
                        return
                    }
                    // Without a schema, launches the named package. Any exception from starting
                    // either activity is caught, and the link is dropped.
                    startActivity(packageManager.getLaunchIntentForPackage("com.qualador.jdx.machineman"))
                } catch (e: Exception) {
                    return
                }
            }

            "jumpwxccservice" -> {
                //前往微信客服
                ServiceManager.getService(UdeskService::class.java).getConsultant(
                    3,
                    false
                ) { c ->
                    if (c != null) {
                        val topActivity = ActivityController.getTopActivity()
                        if (topActivity != null) {
                            // Uses whatever activity is on top when the callback runs. Nothing is
                            // shown if the consultant or the top activity is null.
                            topActivity.showAskDialog(
                                msg = "即将跳转到微信小程序",
                                confirm = "前往微信"
                            ) {
                                WXShare(topActivity).addConsultant(c)
                            }
                        }
                    }
                }
                return
            }

            "www.shop.example" -> {
                //打开网页协议
                val url = uri.getQueryParameter("page") ?: ""
                // ACTION_VIEW lets the system choose a handler for the page parameter; an empty or
                // missing value opens nothing.
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                return
            }

            else -> {
                //phtapp://webview?link=xxxx&title=xxxx
                OptAppProtocolParser(DefaultOptAppProtocolImpl(this)).parcel(uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent(intent)
    }

    /**
     * A link delivered to an existing instance is routed the same way as the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }
}
