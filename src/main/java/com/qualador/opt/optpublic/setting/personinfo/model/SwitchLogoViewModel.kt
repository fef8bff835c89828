/*
 * Applies a chosen theme through the account service and returns the outcome as observable
 * LiveData.
 */
package com.qualador.opt.optpublic.setting.personinfo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.mgr.user.AccountService
import com.qualador.opt.optpublic.mgr.user.ApplyTheme

class SwitchLogoViewModel : ViewModel() {
    /**
     * Created on the first request, then reused by later calls.
     */
    private val repo by lazy {
        MyRetrofit.getClient().create(AccountService::class.java)
    }

    fun applyTheme(theme: ApplyTheme): LiveData<Result<BaseResponse<Boolean>>> {
        // Each call builds a fresh LiveData; the request runs once it gains an active observer.
        return flowOfResult { repo.applyTheme(theme) }.asLiveData()
    }
}
