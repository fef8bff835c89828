/*
 * Wraps each suspend JdxAuthApi call in flowOfResult, one method for each endpoint, giving a Flow
 * of Result with the arguments passed unchanged.
 */
package com.qualador.opt.optpublic.login.authorization.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import kotlinx.coroutines.flow.Flow

/**
 * The api comes in through the constructor, and JdxAuthViewModel supplies one created from
 * MyRetrofit.
 */
class JdxAuthRepo(private val api: JdxAuthApi) {

    fun jdxCheck(jdxReq: JdxBindReq): Flow<Result<BaseResponse<JdxCheckResp>>> =
        flowOfResult { api.jdxCheck(jdxReq) }

    fun jdxBind(jdxReq: JdxBindReq): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult { api.jdxBind(jdxReq) }

    fun jdxLogin(req: ThirdPartyLoginReq): Flow<Result<BaseResponse<ThirdPartyLoginResp>>> =
        flowOfResult { api.jdxLogin(req) }

}
