/*
 * Keeps at most one WeChat and one Alipay login helper per activity, creating each on first
 * request and returning the cached one afterwards. Callers must call release when the activity is
 * finished, or its helpers and the activity itself stay held in these maps.
 */
package com.qualador.opt.optpublic.tools.thirdlogin

import com.qualador.opt.optpublic.base.BaseActivity

/**
 * Describe:第三方登录类
 *
 */
object ThirdLogin {
    /***
     * 支付宝的缓存map
     */
    private val aliPayCacheMap = HashMap<BaseActivity, AliPayLogin>()

    /***
     * 微信的缓存map
     */
    private val weChatCacheMap = HashMap<BaseActivity, WxLogin>()

    /***
     * 获取 weChat 实例
     */
    fun useWeChat(activity: BaseActivity): WxLogin {
        var weChat = weChatCacheMap[activity]
        if (weChat == null) {
            weChat = WxLogin(activity)
            weChatCacheMap[activity] = weChat
        }
        return weChat
    }

    /***
     * 获取 aliPay 实例
     */
    fun useAliPay(activity: BaseActivity): AliPayLogin {
        var aliPay = aliPayCacheMap[activity]
        if (aliPay == null) {
            aliPay = AliPayLogin(activity)
            aliPayCacheMap[activity] = aliPay
        }
        return aliPay
    }

    /***
     * 释放对象
     */
    fun release(activity: BaseActivity) {
        // Each helper is released before its map entry is removed; an activity with no cached
        // helper is skipped by the null-safe calls.
        weChatCacheMap[activity]?.release()
        aliPayCacheMap[activity]?.release()
        weChatCacheMap.remove(activity)
        aliPayCacheMap.remove(activity)
    }
}
