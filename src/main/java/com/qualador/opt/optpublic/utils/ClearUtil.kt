/*
 * Clears login state on logout. clearUser logs the event, notifies React Native through EventBus,
 * and wipes network and WebView cookies, tokens, A/B test data, the cache, WebView headers, notice
 * data and the tracking identities. Its callback fires only when WebView cookie removal reports
 * completion, which may come after the method has returned.
 */
package com.qualador.opt.optpublic.utils

import android.webkit.CookieManager
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.ACache
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.ace.Ace
import com.qualador.opt.ahs_kernel.tracking.MTLoganTrackData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.home.notice.NoticeAlertManager
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.web.support.WebViewConfig
import org.greenrobot.eventbus.EventBus

object ClearUtil {

    /**
     * 退出登录
     */
    fun clearUser(clearLocalDataComplete: (() -> Unit)? = null) {
        TrackManager.track(MTLoganTrackData("用户退出登录成功"))
        // Resets this stored timestamp to 0.
        SharedPreUtils.saveLong("withoutCheckTimeStamp", 0)
        EventBus.getDefault().post(
            ReactNativeEmitterEvent("ReactNativeAppLogoutEmitter")
        )
        MyRetrofit.removeAllCookie()
        TokenSpUtils.clear()
        AbTestManager.clear()
        ACache.get(FrameCore.context).clear()
        /**
         * 清空 webView Header
         */
        WebViewConfig.config.clearHeader()
        NoticeAlertManager.clearNoticeAlertData()
        //清空cookie
        clearWebViewCookie {
            // The completion callback is chained to cookie removal, not to the later steps in this
            // method.
            clearLocalDataComplete?.invoke()
        }
        //清空神策信息
        SensorsDataTrackUtils2.removeDynamicState()

        //清空阿里验签SDK登录信息
        AliSdkSignUtils.setAccount(null)

        //清空埋点UserId
        Ace.setUserInfo("")
    }

    /**
     * 清除webView Cookie
     */
    fun clearWebViewCookie(removeCookieComplete: ((Boolean) -> Unit)? = null) {
        CookieManager.getInstance().apply {
            acceptCookie()
            // CookieManager passes whether any cookies were removed; flush then persists the
            // cleared store.
            removeAllCookies() { removeCookieComplete?.invoke(it) }
            flush()
        }
    }
}
