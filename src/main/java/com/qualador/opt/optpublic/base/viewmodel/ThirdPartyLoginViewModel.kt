/*
 * Drives third-party login. Captcha, Alipay auth info and business scope come from the repository
 * as LiveData, while login and bind go straight to the user service and return its results without
 * wrapping them.
 */
package com.qualador.opt.optpublic.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.libservice.lazyService
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.repo.ThirdPartyLoginRepo
import com.qualador.opt.net.service.SJApi
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.ThirdPartyLoginBindReq
import com.qualador.opt.user.data.model.ThirdPartyLoginReq

class ThirdPartyLoginViewModel : ViewModel() {

    /**
     * Created eagerly together with the ViewModel, unlike the service below.
     */
    private val repo = ThirdPartyLoginRepo(MyRetrofit.createService(SJApi::class.java))
    /**
     * Obtained through the lazyService delegate when login or bind first reads it.
     */
    private val service by lazyService(OptUserService::class.java)

    /**
     * 第三方获取验证码
     */
    fun thirdPartyGetCaptcha(mobile: String) = repo.thirdPartyGetCaptcha(mobile).asLiveData()

    /**
     * 获取支付宝授权信息
     */
    fun getAliPayAuthInfo() = repo.getAliPayAuthInfo().asLiveData()

    /**
     * 业务范围三级地址模版
     */
    fun getBusinessScope() = repo.getBusinessScope().asLiveData()

    /**
     * 第三方登录
     */
    fun thirdPartyLogin(req: ThirdPartyLoginReq) = service.loginByThirdParty(req)

    /**
     * 第三方登录绑定
     */
    fun thirdPartyLoginBind(req: ThirdPartyLoginBindReq) = service.thirdPartyLoginBind(req)
}
