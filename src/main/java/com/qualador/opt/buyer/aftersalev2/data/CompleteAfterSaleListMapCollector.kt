/*
 * Maps each upstream result for downstream: a success becomes a page view holding the response
 * items unchanged plus the total count, an error is thrown, and every other result is sent on as
 * Loading.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.exceptions.HttpException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import kotlinx.coroutines.flow.FlowCollector

/**
 * 已完成售后列表查询结果转换Collector
 */
class CompleteAfterSaleListMapCollector constructor(
    private val downstream: FlowCollector<Result<ReturnListPageView>>
) : FlowCollector<Result<BaseResponse<List<AfterSaleListResp>>>> {

    override suspend fun emit(value: Result<BaseResponse<List<AfterSaleListResp>>>) {
        return downstream.emit(when (value) {
            is Result.Success -> {
                // An empty list replaces data whenever dataIsEmpty is set, while the total count
                // always comes from the response.
                Result.success(ReturnListPageView(
                    value.data.getTotalCount(),
                    if (value.data.dataIsEmpty) {
                        emptyList()
                    } else {
                        value.data.data
                    }
                ))
            }
            is Result.Error -> {
                // Failures leave through an exception, not through downstream: the result's own
                // exception, or a new HttpException carrying its code when that is null.
                throw value.exception ?: HttpException(value.code, "服务器出小差了!")
            }
            else -> {
                Result.Loading
            }
        })
    }
}
