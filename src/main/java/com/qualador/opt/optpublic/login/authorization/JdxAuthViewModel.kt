/*
 * Connects the UI to the Jdx authorization calls. Each method turns its argument into a request,
 * gets a Flow of Result from JdxAuthRepo and converts it with asLiveData, so the flow runs while
 * the returned LiveData has an active observer. Each call builds a new LiveData.
 */
package com.qualador.opt.optpublic.login.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.login.authorization.net.JdxAuthApi
import com.qualador.opt.optpublic.login.authorization.net.JdxAuthRepo
import com.qualador.opt.optpublic.login.authorization.net.JdxBindReq
import com.qualador.opt.optpublic.login.authorization.net.JdxCheckResp
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp

class JdxAuthViewModel : ViewModel() {

    /**
     * Built once for each ViewModel from the shared MyRetrofit client.
     */
    private val repo = JdxAuthRepo(MyRetrofit.client.create(JdxAuthApi::class.java))

    /**
     * The string becomes JdxBindReq.encodeMerchantInfo, and jdxCheck wraps it the same way.
     */
    fun jdxBind(req: String): LiveData<Result<BaseResponse<Boolean>>> =
        repo.jdxBind(JdxBindReq(req)).asLiveData()

    fun jdxCheck(req: String): LiveData<Result<BaseResponse<JdxCheckResp>>> =
        repo.jdxCheck(JdxBindReq(req)).asLiveData()

    fun jdxLogin(req: ThirdPartyLoginReq): LiveData<Result<BaseResponse<ThirdPartyLoginResp>>> =
        repo.jdxLogin(req).asLiveData()

}
