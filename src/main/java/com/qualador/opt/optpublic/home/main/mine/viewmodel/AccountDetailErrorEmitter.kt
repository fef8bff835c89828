/*
 * Extension on a collector of account-detail results that emits exactly one Result.Error with code
 * -1 and never a success value.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<BaseResponse<UserCenterAccountDetail>>>.emitAccountDetailError() {
    emit(Result.Error(-1, ""))
}
