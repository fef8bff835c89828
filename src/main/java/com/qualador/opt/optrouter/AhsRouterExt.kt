/*
 * String extension helpers that classify a navigation path by its scheme prefix, strip the ARouter
 * scheme prefix, and parse JSON into a map with Gson. The router service combines these prefix
 * checks to pick a route.
 */
package com.qualador.opt.optrouter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.isPathExit(): Boolean {
    return this.startsWith("opt_afl://") || this.startsWith("phtapp://")
            || this.startsWith("phtapp://") || this.startsWith("phtbuyer://")
            || this.startsWith("phtpop://") || this.startsWith("phtpublic://")

}

fun String.isWebView(): Boolean {
    return this.startsWith("http://") || this.startsWith("https://")
            || this.startsWith("www.")
}

fun String.toHashMap(): HashMap<String, Any> {
    return Gson().fromJson(
        this, object : TypeToken<HashMap<String?, Any?>?>() {}.type
    )
}

fun String.isAhsRouter(): Boolean {
    return this.startsWith("phtapp://arouter")
}

/**重置新的arouter*/
fun String.resetAhsPath():String{
    return this.replace("phtapp://arouter","")
}
