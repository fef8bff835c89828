/*
 * Registers the push client id with the user service when a refresh token is present at init or
 * when login status turns true. On logout it clears all posted notifications using the application
 * saved in onInit. The other lifecycle hooks only delegate to the interface defaults.
 */
package com.qualador.opt.im.internal

import android.app.Application

import com.qualador.libservice.ServiceManager
import com.qualador.opt.im.GeTuiManager
import com.qualador.opt.im.OptIMService
import com.qualador.opt.im.PushNotification
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.user.OptUserService

class OptImServiceImpl : OptIMService {

    /**
     * Stays null until onInit runs, so a logout reported before init clears no notifications.
     */
    private var app: Application? = null

    /**
     * A non-blank refresh token counts as logged in, so the client id is registered again at each
     * init while a token is stored, not only at login time.
     */
    override fun onInit(application: Application) {
        super.onInit(application)

        this.app = application
        //用户已登录
        if (TokenSpUtils.refreshToken.isNullOrBlank()) {
            //未登录
        } else {
            //注册
            ServiceManager.getService(OptUserService::class.java)
                .registerGeTuiPushCid(GeTuiManager.instance.getClientId())
        }
    }

    override fun onLoginStatusChanged(isLogin: Boolean) {
        super.onLoginStatusChanged(isLogin)

        if (isLogin){
            //用户已登录
            //注册
            ServiceManager.getService(OptUserService::class.java)
                .registerGeTuiPushCid(GeTuiManager.instance.getClientId())
        } else {
            //未登录
            app?.let {
                PushNotification.clearAllNotification(it)
            }
        }
    }

    override fun onActivityChanged(oldActivity: Class<*>?, newActivity: Class<*>) {
        super.onActivityChanged(oldActivity, newActivity)
    }

    override fun onAppInBackground() {
        super.onAppInBackground()
    }

    override fun onAppInFront() {
        super.onAppInFront()
    }

    override suspend fun onAsyncInit(application: Application) {
        super.onAsyncInit(application)
    }

    override fun onUserBaseInfoChanged() {
        super.onUserBaseInfoChanged()
    }
}
