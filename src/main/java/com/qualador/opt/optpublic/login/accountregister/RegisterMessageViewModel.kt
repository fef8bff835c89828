/*
 * Drives registration by phone. sendRegisterMessage asks OptUserService to send a message to a
 * number, and registerByVerificationCode then sends the phone, captcha and channel packed into a
 * RegisterReq. Both calls return the service's LiveData of Result directly, so callers observe the
 * outcome there.
 */
package com.qualador.opt.optpublic.login.accountregister

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualador.libservice.lazyService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.login.accountregister.net.NAccountRegisterResp
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.RefreshTokenResp
import com.qualador.opt.user.data.model.RegisterReq

class RegisterMessageViewModel : ViewModel() {
    /**
     * Delegated property: each access goes through the delegate returned by lazyService for
     * OptUserService.
     */
    private val service by lazyService(OptUserService::class.java)

    val registerSuccessResult = MutableLiveData<NAccountRegisterResp>()
    val netCallBackErrorResult = MutableLiveData<String>()

    fun sendRegisterMessage(phone: String): LiveData<Result<BaseResponse<Boolean>>> =
        service.sendRegisterMessage(phone)

    /**
     * The arguments fill RegisterReq by position as phone, captcha, channel, so that order must
     * match RegisterReq's constructor.
     */
    fun registerByVerificationCode(
        phone: String,
        captcha: String,
        channel: String
    ): LiveData<Result<BaseResponse<RefreshTokenResp>>> =
        service.registerByCaptcha(RegisterReq(phone, captcha, channel))
}
