/*
 * Mini-program jump or payment request carrying optional tagged extras.
 */
package com.qualador.opt.optpublic.web.handler.model

import androidx.annotation.Keep

@Keep
data class MiniPayItem(
    val appId: String? = "",//微信小程序id
    val ghAppId: String? = "",//微信小程序原始id
    val tradeNo: String? = "",//微信小程序orderId
    val path: String? = "", //小程序页面路由*
    val miniProgramType: String? = null,//小程序版本，0线上版本，1体验版，2开发版
    val jumpType: JumpType = JumpType.WECHAT_APP,//跳转小程序类型
    val transactionId: String = "",//微信小程序, appstore支付 voucherCode
    val token: String = "",
    val exts: List<Exts>? = null
) {
    /**
     * Rebuilt on each access; for a repeated tag the last value wins.
     */
    val extMap: Map<String, String> get() = exts?.associate { it.tag to it.value } ?: emptyMap()

    fun getExtValue(tag: String): String? {
        // Takes the first match instead, so duplicate tags can disagree with extMap.
        return exts.orEmpty().firstOrNull { it.tag == tag }?.value
    }
}
