package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * 已完成售后失败列表查询异常处理
 */
internal suspend fun FlowCollector<Result<ReturnListPageView>>.emitCompleteAfterSaleFailedListError(e: Throwable) =
    emit(
        Result.error(e)
    )
