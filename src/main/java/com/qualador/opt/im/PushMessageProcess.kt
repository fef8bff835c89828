/*
 * Turns JPush notification events into analytics tracking and navigation. Both entry points parse
 * the notification extras as JSON and act only when a msgType key is present. msgType picks a
 * screen label and an event label for SensorsDataTrackUtils2. Arrival is logged only as an
 * exposure, while opening is logged as a click and then routed, through login first when no
 * refresh token is stored.
 */
package com.qualador.opt.im

import cn.jpush.android.api.NotificationMessage
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.DeepLinkPushRoute
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import org.json.JSONObject

object PushMessageProcess {


    /**
     * Maps msgType 1 to 13 to an event label that goes into the tracked click or exposure name. A
     * blank or unlisted value keeps the default label, and a non-numeric value throws
     * NumberFormatException from toInt.
     */
    private fun getEventName(obj: JSONObject): String {
        var sensorsEventName = "未知"
        val msgType = obj.optString("msgType")
        if (msgType.isNullOrBlank().not()) {
            when (msgType.toInt()) {
                1 -> {
                    sensorsEventName = "客户等级变更"
                }
                2 -> {
                    sensorsEventName = "场次上拍提醒"
                }
                3 -> {
                    sensorsEventName = "场次开场提醒"
                }
                4 -> {
                    sensorsEventName = "直派一口价成功提醒"
                }
                5 -> {
                    sensorsEventName = "场次开场中防流拍出价提醒"
                }
                6 -> {
                    sensorsEventName = "场次开场中未出价分段提醒"
                }
                7 -> {
                    sensorsEventName = "未拍中提醒"
                }
                8 -> {
                    sensorsEventName = "缴纳押金提醒"
                }
                9 -> {
                    sensorsEventName = "履约提醒"
                }
                10 -> {
                    sensorsEventName = "订单取消提醒"
                }
                11 -> {
                    sensorsEventName = "装车提醒"
                }
                12 -> {
                    sensorsEventName = "付款提醒"
                }
                13 -> {
                    sensorsEventName = "车辆已放行提醒"
                }
            }
        }
        return sensorsEventName

    }

    /**
     * Maps msgType to the page label for the tracking call, and several types share a page: "8"
     * and "12" both land on the pending-payment order list. Unmatched values keep the default
     * label.
     */
    private fun getScreenName(obj: JSONObject): String {
        val msgType = obj.optString("msgType")
        var sensorsScreenName = "未知"
        if (msgType.isNullOrBlank().not()) {
            when (msgType.toInt()) {
                1 -> {
                    sensorsScreenName = "权益页"
                }
                2, 3 -> {
                    sensorsScreenName = "首页"
                }
                4, 8, 9,
                11, 12 -> {
                    sensorsScreenName = "待支付订单列表页"
                }
                5, 6 -> {
                    sensorsScreenName = "场次列表页"
                }
                7 -> {
                    sensorsScreenName = "历史出价页"
                }
                10 -> {
                    sensorsScreenName = "已取消订单列表页"
                }
                13 -> {
                    sensorsScreenName = "已完成订单列表页"
                }
            }
        }

        return sensorsScreenName
    }

    /**
     * With no stored refresh token, the payload is cached in DeepLinkPushRoute and the login
     * screen opens on the top activity. Otherwise the payload is routed right away.
     */
    private fun gotoRoute(obj: JSONObject) = if (TokenSpUtils.getRefreshToken().isNullOrBlank()) {
        DeepLinkPushRoute.cacheUri(obj)
        DeepLinkContract.loginUri().asUri()?.launch(ActivityController.getTopActivity())
    } else {
        DeepLinkPushRoute.pushRoute(obj)
    }


    fun onMessageOpened(message: NotificationMessage) {
        message.notificationExtras?.let {
            val obj = JSONObject(it)
            try {
                if (obj.has("msgType")) {
                    // user_code carries the payload's purchaser only when no refresh token is
                    // stored, and an empty string otherwise. A toInt failure in the label lookups
                    // stops the call before tracking, and the catch below then also skips routing.
                    SensorsDataTrackUtils2.trackCustomDefinedPage(
                        getScreenName(obj),
                        Pair("sensors_click_name", "点击${getEventName(obj)}链接"),
                        Pair(
                            "user_code",
                            if (TokenSpUtils.getRefreshToken().isNullOrBlank()) obj.optString("purchaser") else ""
                        ),
                        Pair("msgType", obj.optString("msgType")),
                        Pair("event_type", "click")
                    )
                    // Routing runs after the click is tracked, so an exception from tracking also
                    // prevents navigation.
                    gotoRoute(obj)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records an exposure event with the same screen and user_code rules as onMessageOpened, but
     * never navigates.
     */
    fun onMessageArrived(message: NotificationMessage) {
        /*消息曝光*/
        message.notificationExtras?.let {
            val obj = JSONObject(it)
            try {
                if (obj.has("msgType")) {
                    SensorsDataTrackUtils2.trackCustomDefinedPage(
                        getScreenName(obj),
                        Pair("sensors_event_name", "收到${getEventName(obj)}消息"),
                        Pair(
                            "user_code",
                            if (TokenSpUtils.getRefreshToken().isNullOrBlank()) obj.optString("purchaser") else ""
                        ),
                        Pair("msgType", obj.optString("msgType")),
                        Pair("event_type", "exposure")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
