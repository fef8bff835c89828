/*
 * Turns search requests for the to-confirm product list into page results, and passes one-shot
 * confirm, status and filter calls through to WaitConfirmRepo. Each request that updateProduct,
 * updateReq or reset pushes into reqFlow is fetched, and flatMapLatest drops the fetch for an
 * older request as soon as a newer one arrives. Pages come out of searchList, while errors, totals
 * and loading state go to the LiveData and StateFlow fields. The latest request is read back
 * through req from the shared flow's replay cache, so updateProduct only works after some request
 * has been emitted.
 */
package com.qualador.opt.seller.order.waitconfirm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.net.model.supplyorder.OptNeedConfirmResp
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.utils.ktx.mutableSharedFlow
import com.qualador.opt.seller.order.waitconfirm.model.WaitConfirmView

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * 待确认商品列表的viewModel
 */
class WaitConfirmViewModel : ViewModel() {

    /**
     * 存放请求体的mutablesharedFlow
     */
    private val reqFlow =
        mutableSharedFlow<WaitConfirmProductReq>()

    /**
     * The repo is built on first use from the Retrofit client's SupplyProductV2Api.
     */
    private val repo by lazy { WaitConfirmRepo(MyRetrofit.client.create(SupplyProductV2Api::class.java)) }

    /**
     * 失败的livedata
     */
    val errorMsg = MutableLiveData<String?>()

    /**
     * 列表总个数
     */
    val totalSize = MutableLiveData<Int?>()

    /**
     * 数据是否有变化
     */
    val dataChanged = MutableLiveData<Boolean?>()

    /**
     * 页面是否显示loading
     */
    val loadingStatus = MutableStateFlow<Boolean>(false)

    /**
     * loadingStatus turns true for each request and false for each mapped item, including the null
     * mapped from Loading. An exception is written to errorMsg and ends this flow, so that
     * collector fetches no later requests.
     */
    @ExperimentalCoroutinesApi
    val searchList =
        reqFlow
            .onEach { loadingStatus.value = true }
            .flatMapLatest { req ->
                repo.needConfirmProductListV2Sync(req).map { res ->
                    when (res) {
                        Result.Loading -> {
                            null
                        }
                        is Result.Error -> {
                            errorMsg.value = res.msg
                            // A failure gives an empty page with a total of 0 that still carries
                            // the request's page index.
                            WaitConfirmView(0, null, req.pageIndex)
                        }
                        is Result.Success -> {
                            // A missing total counts as 0 for both totalSize and the page.
                            totalSize.value = res.data.getTotalCount() ?: 0
                            WaitConfirmView(
                                res.data.getTotalCount() ?: 0,
                                res.data.data!!.productDetailResponses,
                                req.pageIndex
                            )
                        }
                    }
                }
            }
            .onEach { loadingStatus.value = false }
            .catch { ex ->
                errorMsg.value = ex.message
            }.conflate()

    /**
     * 更新产品参数
     */
    fun updateProduct(
        value: Int? = null,
        ids: List<Int>? = null,
        tags: List<Int>? = null,
    ) {
        // Returns without emitting while the replay cache holds no request.
        val uw = req ?: return
        // Filters that are not passed become null. For example, updateProduct(value = 5) keeps the
        // other fields but clears brandIdList and productIdList, and it restarts at page 0.
        val newReq = uw.copy(
            pageIndex = 0,
            brandIdList = ids,
            categoryId = value,
            productIdList = tags
        )
        reqFlow.tryEmit(newReq)
    }


    fun batchConfirm(request: OneKeyAuctionReq): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.batchConfirm(request).asLiveData()
    }


    fun batchConfirmStatus(req: WaitConfirmProductReq): LiveData<Result<BaseResponse<BatchConfirmResponseModel>>> {
        return repo.needConfirmProductInfoSync(req).asLiveData()
    }

    fun checkConfirmStatus(type: Int): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.checkConfirmStatus(type).asLiveData()
    }

    /**
     * Returns the repository flow directly, without the loading, error and total handling that
     * searchList adds.
     */
    @ExperimentalCoroutinesApi
    fun needConfirmProductListV2Sync(req: WaitConfirmProductReq): Flow<Result<BaseResponse<OptNeedConfirmResp>>> {
        return repo.needConfirmProductListV2Sync(req)
    }

    fun queryOptProductAdvFilter(type: Int): LiveData<Result<BaseResponse<List<ProductAdvancedTabRsp>>>> {
        return repo.queryOptProductAdvFilter(type).asLiveData()
    }

    /**
     * 重置搜索条件
     */
    fun reset() {
        // Emits a default request, which replaces every filter and the page index.
        reqFlow.tryEmit(WaitConfirmProductReq())
    }

    /**
     * 走私确认
     */
    fun smuggledConfirm(): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.smuggledConfirm().asLiveData()
    }

    /**
     * 更新请求体信息
     */
    fun updateReq(request: WaitConfirmProductReq) {
        // Emits a copy, so reassigning fields on the caller's object later does not change the
        // request already emitted.
        val newReq = request.copy()
        reqFlow.tryEmit(newReq)
    }

    /**
     * 获取当前的请求体
     */
    val req: WaitConfirmProductReq?
        get() = reqFlow.replayCache.firstOrNull()?.copy()


}
