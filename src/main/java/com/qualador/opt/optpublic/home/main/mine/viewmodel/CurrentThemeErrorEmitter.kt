/*
 * Extension on a collector of theme results that emits exactly one Result.Error with code -1.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UserTheme

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<BaseResponse<UserTheme>>>.emitCurrentThemeError() {
    emit(Result.Error(-1, ""))
}
