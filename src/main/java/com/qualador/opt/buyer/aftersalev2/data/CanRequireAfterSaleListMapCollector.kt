/*
 * Adapts each raw list-response result from upstream into a page view for the downstream
 * collector. A success becomes converted items plus the total count, an error is thrown, and any
 * other result is passed on as Loading.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.CanRequireAfterSaleResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.exceptions.HttpException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import kotlinx.coroutines.flow.FlowCollector

/**
 * 可申请售后列表查询结果转换Collector
 */
class CanRequireAfterSaleListMapCollector constructor(
    private val downstream: FlowCollector<Result<ReturnListPageView>>
) : FlowCollector<Result<BaseResponse<List<CanRequireAfterSaleResp>>>> {

    override suspend fun emit(value: Result<BaseResponse<List<CanRequireAfterSaleResp>>>) {
        return downstream.emit(when (value) {
            is Result.Success -> {
                // When dataIsEmpty is set, an empty list is used instead of reading data, but the
                // total count still comes from the response.
                val data = if (value.data.dataIsEmpty) {
                    emptyList()
                } else {
                    value.data.data.map {
                        // Each response item is converted one by one with map2commonResp, so the
                        // page keeps the response's order and size.
                        it.map2commonResp()
                    }
                }
                Result.success(
                    ReturnListPageView(value.data.getTotalCount(), data)
                )
            }
            is Result.Error -> {
                // Errors are not emitted. The attached exception, or an HttpException built from
                // the code when none is attached, escapes emit and the enclosing collect.
                throw value.exception ?: HttpException(value.code, "服务器出小差了!")
            }
            else -> {
                Result.Loading
            }
        })
    }
}
