/*
 * Backs the sale-confirmation screen. Most methods turn a repository request into LiveData. The
 * service fee is recomputed reactively: updatePaipaiPrice pushes a fee object into a LiveData, and
 * paipaiServiceFeeFlow observes it. That flow waits for 400 ms without a new value, skips repeated
 * values and cancels any older lookup when a newer price arrives. The category and item number
 * must already be set by the time a debounced price is processed; otherwise the flow emits null.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFee
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFeeModel
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmEditParam
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishModel
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishParam
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.publish.viewmodel.MerchantCreditRateResp
import com.qualador.opt.pop.poppublish.ConfirmSaleRepo
import com.qualador.opt.pop.poppublish.net.PopConfirmSaleApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class PopConfirmViewModel : ViewModel() {

    /**
     * Built on first use, so the Retrofit API is created only when a request first needs the
     * repository.
     */
    private val repo by lazy { ConfirmSaleRepo(MyRetrofit.getClient().create(PopConfirmSaleApi::class.java)) }
    /**
     * Seeded with a default fee object, which the fee flow receives first once it is collected.
     */
    private val currentPaipaiPrice = MutableLiveData(ConfirmServiceFee())

    /**
     * Read inside the fee flow each time a lookup runs, so the latest value set is used, not the
     * value present when collection began.
     */
    private var categoryId: Int? = null
    private var productNo: String? = null

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    fun setItemNo(productNo: String?) {
        this.productNo = productNo
    }

    /**
     * A getter, so each access builds a separate flow chain with its own debounce and its own
     * requests.
     */
    val paipaiServiceFeeFlow: Flow<ConfirmServiceFeeModel?>
        get() = currentPaipaiPrice.asFlow()
            .debounce(400)
            .distinctUntilChanged()
            .flatMapLatest { model ->
                // 类目ID
                val cateId = categoryId
                //货号
                val no = productNo
                val type = model.productType
                // 上架价格
                val price = model.upAuctionPrice ?: return@flatMapLatest flowOf(null)
                // Missing price, item number or category short-circuits to null without any
                // network call.
                if (no == null || cateId == null) return@flatMapLatest flowOf(null)
                // Only the first emission of the repository flow is awaited.
                val result = repo.getServiceFee(cateId, type, no, price).first()
                // A Success yields the inner payload of the response; any other result, such as an
                // error, becomes null.
                if (result is Result.Success) flowOf(result.data.data) else flowOf(null)
            }

    fun updatePaipaiPrice(price: Number?) {
        // Assigns value directly, which MutableLiveData allows only on the main thread.
        currentPaipaiPrice.value = ConfirmServiceFee(price)
    }

    /**
     * 获取是否走夹带
     */
    fun smuggledConfirm(productNo: String? = null): LiveData<Result<BaseResponse<Boolean>>> = repo.smuggledConfirm(productNo).asLiveData()

    /**
     * 获取商家上架费率
     */
    fun popMerchantCreditFee(): LiveData<Result<BaseResponse<MerchantCreditRateResp>>> = repo.popMerchantCreditFee().asLiveData()

    /**
     * 获取当前重复出价的最高价格
     */
    fun getHighestBargain(productNo: String): LiveData<Result<BaseResponse<PurchaseMaxQueryResp>>> =
        repo.getHighestBargain(PurchaseMaxQueryReq(productNo, 0)).asLiveData()

    /**
     * 获取要上架的商品详情
     */
    fun getConfirmSaleInfo(draftsNo: PopConfirmShowParam): LiveData<Result<BaseResponse<ConfirmShowModel>>> = repo.getConfirmSaleInfo(draftsNo).asLiveData()

    /**
     * 确认上架POP
     */
    fun confirmPop(pricingParamReq: PopConfirmEditParam): LiveData<Result<BaseResponse<PopConfirmPublishModel>>> = repo.confirmPop(pricingParamReq).asLiveData()

    /**
     * 最后的上架
     */
    fun publishPop(pricingParamReq: PopConfirmPublishParam): LiveData<Result<BaseResponse<PopConfirmPublishModel>>> =
        repo.publishPop(pricingParamReq).asLiveData()


}
