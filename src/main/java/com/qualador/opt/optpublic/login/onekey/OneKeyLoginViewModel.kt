/*
 * Passes a one-key login request, made of an app id and a token, straight to the user service and
 * returns that service's LiveData result without transforming it.
 */
package com.qualador.opt.optpublic.login.onekey

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.qualador.libservice.lazyService
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.user.OptUserService
import com.qualador.opt.user.data.model.RefreshTokenResp

class OneKeyLoginViewModel : ViewModel() {

    private val service: OptUserService by lazyService(OptUserService::class.java)

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * No state is kept here; callers observe the returned LiveData themselves.
     */
    fun oneKeyLogin(appId: String, token: String): LiveData<Result<BaseResponse<RefreshTokenResp>>> {
        return service.oneKeyLogin(appId, token)
    }
}
