/*
 * Mutable settings holder for the web layer: debug flag, app identity, JS bridge registrars,
 * custom schemes, load and schema callbacks, and a shared header map. The three methods only write
 * into headers, which keeps its entries until clearHeader empties it.
 */
package com.qualador.opt.optpublic.web.support

class Config {
    /**
     * 是否为调试模式
     */
    var isDebug: Boolean = false

    /**
     * app 端的一些标记
     */
    var appId: String? = null

    /**
     * app version
     */
    var appVersion: String? = null

    /**
     * 注册的 JsBridge 处理
     */
    var jsBridgeRegister: List<IJsBridgeRegister>? = arrayListOf()

    /**
     * 自定义的 scheme 列表
     */
    var customerSchemas: List<String> = arrayListOf()

    /**
     * User info
     */
    var headers: HashMap<String, String> = hashMapOf()

    /**
     * refresh token by host url
     */
    var forceUpdateTokenHostUrls: Set<String>? = setOf()

    var urlLoadCallBack: IUrlLoadCallBack? = null

    var webViewSchemaParser: IWebViewSchemaParser? = null

    var thirdRedirectUrl : Set<String> = setOf()

    /**
     * Overwrites both keys on each call and leaves any other headers in place.
     */
    fun updateUserInfo(accessToken: String, merchantId: String) {
        headers["Access-Token"] = accessToken
        headers["Merchant-Id"] = merchantId
    }

    fun clearHeader() {
        headers.clear()
    }

    /**
     * Replaces the existing value when the key is already present.
     */
    fun updateHeader(key: String, value: String) {
        headers[key] = value
    }
}
