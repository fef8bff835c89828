/*
 * Exposes account-security requests to the UI as LiveData built from flows of Result-wrapped
 * responses. Bind listing, unbinding and the face-verification check go through
 * AccountSecurityRepository, while the password-set check calls AuthApi directly.
 */
package com.qualador.opt.optpublic.setting.personinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.setting.personinfo.model.AccountBindResp

class AccountSecurityViewModel : ViewModel() {
    private val service = MyRetrofit.getClient().create(AccountSecurityApiService::class.java)
    private val repo = AccountSecurityRepository(service)
    /**
     * Lazy, so the AuthApi client is created only when passwordHasSet is first called.
     */
    private val authApi by lazy { MyRetrofit.getClient().create(AuthApi::class.java) }

    /**
     * Each call returns a new LiveData instead of a shared one, so each observer set gets its own
     * result stream.
     */
    fun passwordHasSet(): LiveData<Result<BaseResponse<Boolean>>> = flowOfResult { authApi.authPasswordIfHasSetPost() }.asLiveData()
    fun bindList(): LiveData<Result<BaseResponse<List<AccountBindResp>>>> = repo.bindList().asLiveData()
    fun bindRemove(id: Int, sourceCode: String): LiveData<Result<BaseResponse<Boolean>>> = repo.bindRemove(id, sourceCode).asLiveData()
    fun checkFaceVerified(): LiveData<Result<BaseResponse<Boolean>>> = repo.checkFaceVerified().asLiveData()
}
