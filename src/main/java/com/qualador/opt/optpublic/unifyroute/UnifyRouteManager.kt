/*
 * Decides which route strings a page answers to and whether an incoming route URI matches one of
 * them. A non-empty OptRoute annotation on the page class wins. Otherwise routes come from the
 * route_map.json asset, keyed by full class name, and fall back to the class name itself. The
 * asset is parsed once, lazily, on the first lookup, using FrameCore's context.
 */
package com.qualador.opt.optpublic.unifyroute

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object UnifyRouteManager {

    /**
     * Loaded on first access only; an unreadable or empty asset leaves an empty map, so every
     * lookup falls back to the class name.
     */
    private val routeMap: Map<String, List<String>?> by lazy { val context = FrameCore.getContext(); readRouteJson(context) }

    /**
     * 页面路由处理
     * [pageKey]页面类的全路径名
     * @return 页面对应的路由列表
     */
    private fun convertPageRoute(pageKey: String): List<String> {
        if (routeMap.containsKey(pageKey)) {
            // A key mapped to JSON null still yields the class name as its single route.
            return routeMap[pageKey] ?: listOf(pageKey)
        }
        return listOf(pageKey)
    }

    /**
     * 从assets中的route_map.json读取页面路由映射
     */
    fun readRouteJson(context: Context): Map<String, List<String>> {
        val routes = StringBuilder()
        try {
            // Lines are concatenated without newlines; a missing asset is only logged and leaves
            // the text empty.
            BufferedReader(InputStreamReader(context.assets.open("route_map.json"))).use { buffer ->
                var line: String? = ""
                while (null != buffer.readLine().also { line = it }) {
                    routes.append(line)
                }
            }
        } catch (e: IOException) {
            LogUtils.e(e.message)
        }
        val cacheText = routes.toString()
        val convertResult: Map<String, List<String>>? =
            GsonUtils.getGson().fromJson(cacheText, object : TypeToken<Map<String, List<String>>?>() {}.type)
        // Gson returns null for empty text, so a missing or empty file gives an empty map.
        return if (!convertResult.isNullOrEmpty()) convertResult!! else hashMapOf()
    }


    /**
     * 查询页面路由是否与参数中的路由相匹配
     * [remotePageRoute]页面路由
     * [pageKey]页面key
     */
    fun checkPageRoute(remotePageRoute: String, pageKey: String): Boolean {
        val target = Uri.parse(remotePageRoute)
        // Leading and trailing slashes are dropped so "/a/b/" and "a/b" compare equal.
        val targetPath = target.path?.trim('/')
        val key = convertPageRoute(pageKey)
        var result: String? = null
        loop@ for (it in key) {
            val instance = Uri.parse(it)
            val path = instance.path?.trim('/')
            // A candidate matches only when scheme, host and trimmed path all agree; query
            // parameters are ignored apart from the case below.
            var pageRoute = target.scheme == instance.scheme && target.host == instance.host && targetPath == path
            // For the reactnative host the page query parameter must also agree, so ?page=Home
            // against ?page=Cart fails.
            if (pageRoute && instance.host == "reactnative") {
                pageRoute = target.getQueryParameter("page") == instance.getQueryParameter("page")
            }
            if (pageRoute) {
                result = it
                break@loop
            }
        }
        // True once any candidate matched; the matched route itself is not returned.
        return null != result
    }


    /**
     * 页面路由用注解标记为准
     */
    fun getAnnotationRoute(param: Any): Array<String>? {
        // OptRoute is not marked inherited, so only an annotation on the object's own runtime
        // class counts.
        val route = param.javaClass.getAnnotation(OptRoute::class.java)
        route?.let { return it.route }
        return null
    }

    /**
     * 获取页面的原生路由列表
     * @param page 当前需要获取路由的页面
     * @return 页面支持的路由列表
     */
    fun getNativePageRoutes(page: Activity): List<String>? {
        // A page that is finishing or destroyed gets null instead of a route list.
        if (page.isFinishing || page.isDestroyed) {
            return null
        }
        val annotationRoute = getAnnotationRoute(page)
        // An empty annotation array falls through to the JSON map rather than yielding no routes.
        if (annotationRoute != null && annotationRoute.isNotEmpty()) {
            return annotationRoute.toList()
        }
        val pageKey = page.javaClass.name
        return convertPageRoute(pageKey)
    }
}
