/*
 * Exposes bidding requests to the UI as LiveData. Each method hands its request to the repository
 * and wraps the returned Flow with asLiveData, which collects only while the LiveData has an
 * active observer. Every call builds a new LiveData, so two observed calls mean two requests.
 */
package com.qualador.opt.optpublic.common.bidding.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.model.supplyorder.BatchBidReq
import com.qualador.opt.net.model.supplyorder.BidInfoReqV2
import com.qualador.opt.net.model.supplyorder.BidInfoRespV2
import com.qualador.opt.net.model.supplyorder.BidInfoStep2Resp
import com.qualador.opt.net.model.supplyorder.BidStep2Req
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.service.popproduct.PopWaitConfirmApi
import com.qualador.opt.optpublic.common.SupplierServiceRepo

class BidListViewModel : ViewModel() {
    /**
     * Created on first access from the shared Retrofit client, then reused by all three methods.
     */
    private val repo: SupplierServiceRepo by lazy {
        SupplierServiceRepo(
            MyRetrofit.getClient().create(PopWaitConfirmApi::class.java)
        )
    }

    /**
     * The response body type is left open as BaseResponse<*>.
     */
    fun batchBid(bidInfo: BatchBidReq): LiveData<Result<BaseResponse<*>>> = repo.batchBid(bidInfo).asLiveData()

    //获取出价信息
    fun getBidListInfoStep1(bidInfo: BidInfoReqV2): LiveData<Result<BaseResponse<BidInfoRespV2>>> =
        repo.getBidListInfoStep1(bidInfo).asLiveData()

    fun getBidListInfoStep2(bidInfo: BidStep2Req): LiveData<Result<BaseResponse<BidInfoStep2Resp>>> =
        repo.getBidListInfoStep2(bidInfo).asLiveData()

}
