/*
 * Lets callers collect page views from an upstream flow of raw list responses. Each collect call
 * creates its own mapping collector around the caller's collector, so collections do not share
 * state.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 已完成售后列表查询结果转换Flow
 */
class CompleteAfterSaleListMapFlow constructor(
    private val upstream: Flow<Result<BaseResponse<List<AfterSaleListResp>>>>
) : Flow<Result<ReturnListPageView>> {

    override suspend fun collect(collector: FlowCollector<Result<ReturnListPageView>>) {
        upstream.collect(CompleteAfterSaleListMapCollector(collector))
    }
}
