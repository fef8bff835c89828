/*
 * Pairs each platform with its name and a client id; only WECHAT's client id differs.
 */
package com.qualador.opt.net.model.sjapi

enum class ThirdPartyPlatform(val platformName: String, val clientId: String) {
    WECHAT("WECHAT", "pjt_ee"),
    ALIPAY("ALIPAY", "pjt"),
    APPLE("APPLE", "pjt"),
    JDX_POP("JDX_POP", "pjt")
}
