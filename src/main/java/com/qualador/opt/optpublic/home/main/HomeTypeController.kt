/*
 * Chooses the home type from the login state and starts HomeActivity with it. curHomeType holds
 * the type last recorded by the home adapter, and enterHome compares it with getHomeType to decide
 * whether the old task must be cleared.
 */
package com.qualador.opt.optpublic.home.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.user.OptUserService

object HomeTypeController {

    /**
     * Stays null until updateHomeType runs, so the first entry never forces a reset.
     */
    private var curHomeType: HomePageType? = null

    /**
     * 进入首页
     *
     * @param context 应用上下文
     * @param route 路主路由，目标Fragment页面路由
     * @param pageIndex 默认导航tabId
     * @param subIndex 次级导航tabId
     * @param extra 传进首页额外参数
     *
     */
    fun enterHome(
        context: Context,
        route: Uri? = null,
        pageIndex: Int = 0,
        subIndex: Int = 0,
        extra: String? = null
    ) {
        val homeType: HomePageType = getHomeType()
        val intent = Intent(context, HomeActivity::class.java)
        //上次的首页类型不为空且与本次不一样时，要做全新唤起
        var newStart = curHomeType != null
        if (newStart) {
            newStart = curHomeType != homeType
        }
        // A non-Activity context needs NEW_TASK to start an activity, and CLEAR_TASK removes the
        // old home.
        if (context !is Activity || newStart) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        if (route != null) {
            intent.data = route
        }
        intent.putExtras(HomeActivity.setArguments(pageIndex, subIndex, homeType, extra))
        context.startActivity(intent)
    }

    /**
     * 根据登录状态获取首页类型
     */
    fun getHomeType(): HomePageType {
        val optUserService = ServiceManager.getService(OptUserService::class.java)
        val preference = SharedPreUtils.getPreference()
        val accessToken = optUserService.getAccessToken()
        // A logged-in user always gets AFL, which is saved, so a later logged-out call still
        // returns AFL; if nothing is saved, the result is PJT.
        return if (accessToken.isNotEmpty()) {
            val type = HomePageType.AFL
            preference.edit().putInt("sp_last_login_home_type", type.value)
                .apply()
            type
        } else {
            HomePageType.pause(
                preference.getInt(
                    "sp_last_login_home_type",
                    HomePageType.PJT.value
                )
            )
        }
    }

    fun currentHomeType(): HomePageType? {
        return curHomeType
    }

    fun updateHomeType(type: HomePageType) {
        curHomeType = type
    }
}
