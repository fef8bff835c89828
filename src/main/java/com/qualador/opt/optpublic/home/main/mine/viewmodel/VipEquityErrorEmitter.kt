/*
 * Lets a collector of VipEquityResp results emit one fixed error result. Because it is private,
 * only code in this file can call it.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.VipEquityResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * 向下游发出一个错误码为 -1、消息为空的错误结果
 */
private suspend fun FlowCollector<Result<BaseResponse<VipEquityResp>>>.emitVipEquityError() {
    emit(Result.Error(-1, ""))
}
