/*
 * Exposes each bargain list query as a Flow of Result by handing the suspend API call to
 * flowOfResult. The caller collects the flow and gets the BaseResponse list, or whatever failure
 * flowOfResult produces.
 */
package com.qualador.opt.pop.product.productlist.net

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainModel
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainReq
import com.qualador.opt.pop.product.productlist.vm.FixedPriceWaitConfirmListModel

import kotlinx.coroutines.flow.Flow

class PopFixedPriceRepo {
    /**
     * Built through MyRetrofit.createService on first access, then shared by both queries.
     */
    private val api: PopFixedBargainApi by lazy { MyRetrofit.createService(PopFixedBargainApi::class.java) }

    fun queryBargainWaitConfirmList(req: FixedPriceBargainReq): Flow<Result<BaseResponse<List<FixedPriceWaitConfirmListModel>>>> = flowOfResult { api.queryBargainWaitConfirmList(req) }

    fun queryBargainAcceptedList(req: FixedPriceBargainReq): Flow<Result<BaseResponse<List<FixedPriceBargainModel>>>> = flowOfResult { api.queryBargainAcceptedList(req) }
}
