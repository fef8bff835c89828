/*
 * Routes a path string to one of three targets: an ARouter page when it starts with the ARouter
 * scheme prefix, the shared web page when it is an http, https or www link, and otherwise an
 * Android deep link. Paths that match no known deep-link scheme are sent to a 404 web page. Deep
 * links are started from the application context stored in onInit, so onInit must run before any
 * navigation. The Context overload differs only for ARouter paths, where it can navigate for a
 * result.
 */
package com.qualador.opt.optrouter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qualador.opt.service.bean.IParam
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

class AhsRouterServiceImpl : IRouterService {
    /**
     * Set only in onInit; while null, deep links matching a known scheme are silently dropped.
     */
    private var mContext: Context? = null

    /**小助手路由*/
    private fun intentToARouterWithCallBack(
        context: Context,
        path: String,
        bundle: Bundle? = null,
        hasCallBack: Boolean = false
    ) {
        if (hasCallBack) {
            // A null bundle gives 0 and a missing key gives -1, so only a positive requestCode
            // navigates for a result. In that case the context must be an Activity for the cast to
            // succeed.
            val requestCode = bundle?.getInt("requestCode", -1) ?: 0
            if (requestCode > 0) {
                ARouter.getInstance().build(path).with(bundle)
                    .navigation(context as Activity, requestCode)
            } else {
                ARouter.getInstance().build(path).with(bundle).navigation()
            }
        } else {
            // The only caller passes true, so this branch runs only on a direct call with the
            // default.
            intentToDeepLink(path)
        }
    }

    /**跳转deeplink*/
    private fun intentToDeepLink(path: String) {
        if (path.isPathExit()) {
            mContext?.run {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)).apply {
                    // NEW_TASK is required because the application context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })

            }
        } else {
            // 无法识别的链接跳转到404网页
            ARouter.getInstance().build("/public/router/web")
                .with(Bundle().apply {
                    putString("title", "")
                    // The original path is URL-encoded so it stays intact as a single query
                    // parameter of the 404 page.
                    putString(
                        "link",
                        "https://hd.example/app-404?path=" + Uri.encode(path)
                    )
                    putString("newweb", "true")
                }).navigation()
        }
    }

    /**网页链接跳转*/
    private fun intentToWeb(path: String) {
        val uri: Uri = Uri.parse(path)
        val title = uri.getQueryParameter("title") ?: ""
        val link = uri.getQueryParameter("link") ?: ""
        val newWeb = uri.getQueryParameter("newweb") ?: "false"
        // A path without a non-blank link query parameter navigates nowhere.
        if (link.isBlank()) {
            return
        }
        ARouter.getInstance().build("/public/router/web").with(Bundle().apply {
            putString("title", title)
            putString("link", link)
            putString("newweb", newWeb)
        }).navigation()
    }

    override fun onInit(application: Application) {
        super.onInit(application)
        mContext = application.applicationContext
    }

    /**跳转处理*/
    private fun realIntent(path: String, bundle: Bundle?) {
        val postcard: Postcard =
            ARouter.getInstance().build(path).with(bundle)
        // With a null context ARouter uses its own context. onLost receives the already stripped
        // path, such as "/a/b", which matches no deep-link scheme, so an unknown route ends on the
        // 404 web page.
        postcard.navigation(null, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
            }

            override fun onInterrupt(postcard: Postcard) {
            }

            //如果找不到对应的路由，则跳到deeplink
            override fun onLost(postcard: Postcard) {
                intentToDeepLink(path)
            }

            override fun onFound(postcard: Postcard) {
            }
        })
    }

    /**
     * The ARouter check comes first because its prefix is also a deep-link scheme; reversing the
     * order would send ARouter paths to intentToDeepLink.
     */
    override fun intentTo(path: String, bundle: Bundle?) {
        if (path.isAhsRouter()) {
            realIntent(path.resetAhsPath(), bundle)
            return
        }
        if (path.isWebView()) {
            intentToWeb(path)
            return
        }
        intentToDeepLink(path)
    }

    override fun intentTo(path: String, param: IParam?) {
        intentTo(path, param?.toBundle())
    }

    override fun intentTo(context: Context, path: String, param: IParam?) {
        if (path.isAhsRouter()) {
            // The path keeps the ARouter prefix for the check and is stripped before navigation;
            // other paths fall back to the context-free overload.
            intentToARouterWithCallBack(context, path.resetAhsPath(), param?.toBundle(), true)
            return
        }
        intentTo(path, param)
    }
}
