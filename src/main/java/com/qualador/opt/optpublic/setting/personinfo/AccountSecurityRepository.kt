/*
 * Puts each AccountSecurityApiService call inside flowOfResult, so the view model receives Flows
 * of Result. Arguments are passed through unchanged, and the repository adds no logic of its own.
 */
package com.qualador.opt.optpublic.setting.personinfo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.setting.personinfo.model.AccountBindResp
import kotlinx.coroutines.flow.Flow

class AccountSecurityRepository(private val apiService: AccountSecurityApiService) {

    fun bindList(): Flow<Result<BaseResponse<List<AccountBindResp>>>> =
            flowOfResult { apiService.getAuthThirdPartyBindList() }

    fun bindRemove(id: Int, sourceCode: String): Flow<Result<BaseResponse<Boolean>>> =
            flowOfResult { apiService.postAuthThirdPartyBindRemove(id, sourceCode) }

    fun checkFaceVerified(): Flow<Result<BaseResponse<Boolean>>> =
            flowOfResult { apiService.checkFaceVerified() }
}
