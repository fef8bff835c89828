/*
 * Wraps an upstream flow of raw list responses so that collecting it yields page views. Each
 * collect call builds a fresh mapping collector around the caller's collector, so no state is
 * shared between collections.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.CanRequireAfterSaleResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 可申请售后列表查询结果转换Flow
 */
class CanRequireAfterSaleListMapFlow constructor(
    private val upstream: Flow<Result<BaseResponse<List<CanRequireAfterSaleResp>>>>
) : Flow<Result<ReturnListPageView>> {

    override suspend fun collect(collector: FlowCollector<Result<ReturnListPageView>>) {
        upstream.collect(CanRequireAfterSaleListMapCollector(collector))
    }
}
