/*
 * Thin ViewModel that hands login and SMS requests to OptUserService, which is looked up lazily on
 * first use. Each call returns the service's LiveData as it is, with no caching. It also keeps the
 * current account text in accountData, which is written only through updateAccount.
 */
package com.qualador.opt.optpublic.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualador.libservice.lazyService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.CaptchaLoginReq
import com.qualador.opt.user.data.model.RefreshTokenResp

class LoginViewModel() : ViewModel() {
    companion object {
    }

    private val service: OptUserService by lazyService(OptUserService::class.java)

    private val _accountData = MutableLiveData<String>()
    val accountData: LiveData<String> = _accountData
    fun loginByAccount(account: String, pwd: String): LiveData<Result<BaseResponse<RefreshTokenResp>>> {
        return service.loginByAccount(account, pwd)
    }

    fun loginByCaptcha(req: CaptchaLoginReq) = service.loginByCaptcha(req)


    fun sendMobileLoginSms(mobile: String): LiveData<Result<BaseResponse<Boolean>>> {
        return service.sendMobileLoginSms(mobile)
    }

    fun updateAccount(account: String){
        // setValue must be called on the main thread, so callers on other threads would need
        // postValue instead.
        _accountData.value = account
    }
}
