/*
 * Collects the JavaScript bridge handlers that a web view activity installs on its OptWebView.
 * Each entry is an IJsBridgeRegister whose registerHandler binds a name to a lambda on the given
 * web view. Handlers added through register or resister are kept in one shared list for the life
 * of the process. getAllRegisterHandlers appends a freshly built set of built-in handlers to that
 * list. Several handlers turn link data into a "phtapp" URI and start it with ACTION_VIEW.
 */
package com.qualador.opt.optpublic.utils

import android.content.Intent
import android.net.Uri
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.web.handler.AbsBridgeHandler
import com.qualador.opt.optpublic.web.support.IJsBridgeRegister
import com.qualador.opt.optpublic.web.support.activity.WebViewActivity
import com.qualador.opt.webview.OptWebView

object JsBridgeRegisterContract {

    /**
     * Read when the page calls "afterSaleInstance", not when that handler is registered, so the
     * page gets whatever value was set last.
     */
    var APPLY_AFTER_SALE_JSON = ""

    /**
     * Only grows; adding the same handler twice stores two entries.
     */
    private val handlers = arrayListOf<IJsBridgeRegister>()

    /**
     * Builds new anonymous instances on every call, so the built-ins are never stored in handlers.
     */
    private fun initRegisterHandlers(): List<IJsBridgeRegister> {
        return arrayOf<IJsBridgeRegister>(
            object : IJsBridgeRegister {
                override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                    webView.registerHandler(
                        "phtapp"
                    ) { data, _ ->
                        routeByOptAppLink(data, activity)
                    }
                }
            },
            object : IJsBridgeRegister {
                override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                    // Unlike routeByOptAppLink, any data not starting with "phtapp" is treated as
                    // a web link, even a bare path.
                    webView.registerHandler(
                        "webviewPush"
                    ) { data, _ ->
                        val optSchemeDataStr = if (!data.startsWith("phtapp")) {
                            "phtapp://webview?newweb=true&link=${Uri.encode(data)}"
                        } else {
                            data
                        }
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optSchemeDataStr)))
                    }
                }
            },
            object : IJsBridgeRegister {
                override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                    // The stored JSON is passed back through the callback; if the page sent no
                    // callback, nothing is returned.
                    webView.registerHandler("afterSaleInstance") { _, callBack ->
                        callBack?.onCallBack(APPLY_AFTER_SALE_JSON)
                    }
                }
            },
            object : IJsBridgeRegister {
                override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                    // The raw data string is passed to the tracker unparsed.
                    webView.registerHandler("webviewSensor") { data, _ ->
                        SensorsDataTrackUtils2.trackCustomDefinedWeb(data)
                    }
                }
            }
        ).toList()
    }

    /**
     * handlerName is read only when registerHandler runs on a web view, not at this call.
     */
    fun register(handler: AbsBridgeHandler) {
        handlers.add(object : IJsBridgeRegister {
            override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                webView.registerHandler(
                    handler.handlerName
                ) { data, callBack ->
                    handler.handle(webView, activity, data, callBack)
                }
            }
        })
    }

    /**
     * Does the same as register for each element. The parameter shadows the field, so the field is
     * reached through this.
     */
    fun resister(handlers: List<AbsBridgeHandler>) {
        handlers.forEach { handler ->
            this.handlers.add(object : IJsBridgeRegister {
                override fun registerHandler(webView: OptWebView, activity: WebViewActivity) {
                    webView.registerHandler(
                        handler.handlerName
                    ) { data, callBack ->
                        handler.handle(webView, activity, data, callBack)
                    }
                }
            })
        }
    }

    fun routeByOptAppLink(data: String, activity: WebViewActivity) {
        val optSchemeDataStr = when {
            data.startsWith("phtapp") -> {
                data
            }
            !data.startsWith("http") && !data.startsWith("www") -> {
                "phtapp://$data"
            }
            else -> {
                "phtapp://webview?newweb=true&link=${Uri.encode(data)}"
            }
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(optSchemeDataStr)))
    }

    /**
     * Runtime-registered handlers come first, then the built-ins.
     */
    fun getAllRegisterHandlers(): List<IJsBridgeRegister> {
        return handlers + initRegisterHandlers()
    }
}
