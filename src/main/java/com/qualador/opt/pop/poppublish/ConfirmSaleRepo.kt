/*
 * Wraps each call of the PopConfirmSaleApi in flowOfResult, so every method hands back a Flow of
 * Result around the server's BaseResponse instead of a raw response. The only state is the api
 * passed in through the constructor. Most methods hand their request object straight to the
 * matching api call. getServiceFee builds its request from separate arguments, and smuggledConfirm
 * fills in the merchant id from the user service before calling.
 */
package com.qualador.opt.pop.poppublish

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.model.confirmsale.ConfirmCheckModel
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFeeModel
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFeeReq
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmEditParam
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishModel
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishParam
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.pop.NPopPricingParamResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.optpublic.home.main.publish.viewmodel.MerchantCreditRateResp
import com.qualador.opt.pop.poppublish.detail.viewmodel.PurchaseMaxQueryReq
import com.qualador.opt.pop.poppublish.detail.viewmodel.PurchaseMaxQueryResp
import com.qualador.opt.pop.poppublish.net.NPopProductFixedPriceReq
import com.qualador.opt.pop.poppublish.net.NPopPublishProductResp
import com.qualador.opt.pop.poppublish.net.PopConfirmSaleApi
import com.qualador.opt.pop.poppublish.net.PricingParamsReq
import com.qualador.opt.pop.poppublish.net.PricingReq
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.flow.Flow

/**
 * 寄卖确认出价信息中心
 */
class ConfirmSaleRepo(val api: PopConfirmSaleApi) {

    /**
     * Sends the edit parameters to api.confirmPop. The reply has the same PopConfirmPublishModel
     * type as publishPop, so callers can handle both replies the same way.
     */
    fun confirmPop(pricingParamReq: PopConfirmEditParam): Flow<Result<BaseResponse<PopConfirmPublishModel>>> =
        flowOfResult { api.confirmPop(pricingParamReq) }


    /**
     * 编辑寄卖首次一口价
     */
    fun editPopProduct(productFixPriceReq: PricingReq): Flow<Result<BaseResponse<NPopPublishProductResp>>> =
        flowOfResult { api.popPricing(productFixPriceReq) }

    /**
     * 获取寄卖商品确认信息
     */
    fun getConfirmSaleInfo(pricingParamReq: PopConfirmShowParam): Flow<Result<BaseResponse<ConfirmShowModel>>> =
        flowOfResult { api.getConfirmSaleInfo(pricingParamReq) }

    /**
     * 获取最高议价
     */
    fun getHighestBargain(purchaseMaxQueryReq: PurchaseMaxQueryReq): Flow<Result<BaseResponse<PurchaseMaxQueryResp>>> =
        flowOfResult { api.getHighestBargain(purchaseMaxQueryReq) }

    /**
     * 获取寄卖定价参数
     */
    fun getPricingParams(pricingParamReq: PricingParamsReq): Flow<Result<BaseResponse<NPopPricingParamResp>>> =
        flowOfResult { api.getPricingParams(pricingParamReq) }

    /**
     * 计算寄卖通路服务费
     */
    fun getServiceFee(categoryId: Int,
                      productType: Int,
                      productNo: String,
                      upAuctionPrice: Number): Flow<Result<BaseResponse<ConfirmServiceFeeModel>>> =
        flowOfResult {
            // The four arguments go into ConfirmServiceFeeReq by position, so their order must
            // match the constructor's. categoryId and productType are both Int, so swapping them
            // would still compile but would send each value in the other's place.
            api.getServiceFee(
                ConfirmServiceFeeReq(
                    categoryId,
                    productType,
                    productNo,
                    upAuctionPrice
                )
            )
        }

    /**
     * 审核检查
     */
    fun popCheckBeforePublish(itemNo: String, draftId: String): Flow<Result<BaseResponse<ConfirmCheckModel>>> {
        // itemNo and draftId are handed to the api as two separate values, not wrapped in a
        // request object.
        return flowOfResult {
            api.popCheckBeforePublish(itemNo, draftId)
        }
    }

    /**
     * 获取商家信用费率
     */
    fun popMerchantCreditFee(): Flow<Result<BaseResponse<MerchantCreditRateResp>>> {
        // Takes no arguments, so the request carries nothing from the caller.
        return flowOfResult { api.popMerchantCreditFee() }
    }

    /**
     * 确认上架寄卖
     */
    fun publishPop(pricingParamReq: PopConfirmPublishParam): Flow<Result<BaseResponse<PopConfirmPublishModel>>> =
        flowOfResult { api.publishPop(pricingParamReq) }

    /**
     * 首次发布一口价
     */
    fun publishPopProduct(
        draftId: String,
        fixedPriceReq: NPopProductFixedPriceReq
    ): Flow<Result<BaseResponse<NPopPublishProductResp>>> =
        flowOfResult { api.publishPopProduct(draftId, fixedPriceReq) }

    /**
     * 匹配走私
     */
    fun smuggledConfirm(productNo: String? = null): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult {
            // The service is looked up inside the block, so the merchant id is read each time the
            // block runs rather than when smuggledConfirm is called.
            val optUserService = ServiceManager.getService(OptUserService::class.java)
            // productNo defaults to null, so a call with no argument sends a request that has only
            // the merchant id filled in.
            api.smuggledConfirm(
                ConfirmSaleSmuggleReq(
                    merchantId = optUserService.getMerchantId(),
                    productNo = productNo
                )
            )
        }

}
