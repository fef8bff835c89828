/*
 * Extension on a collector of unread-task-count results that emits exactly one Result.Error with
 * code -1.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.UnReadTaskCount

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<BaseResponse<UnReadTaskCount>>>.emitUnreadTaskCountError() {
    emit(Result.Error(-1, ""))
}
