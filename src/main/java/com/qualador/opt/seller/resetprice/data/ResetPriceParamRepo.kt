/*
 * Wraps the repricing endpoints in Result flows for callers. getPricing builds a PricingParam from
 * its arguments and submitPricing forwards a ready request, both through the injected
 * ResetPriceParamApi. smuggledConfirm goes through a separate SupplyProductV2Api.
 */
package com.qualador.opt.seller.resetprice.data

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.PricingNetModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.user.OptUserService

import kotlinx.coroutines.flow.Flow

class ResetPriceParamRepo(private val resetPriceParamApi: ResetPriceParamApi) {

    /**
     * This api is built from MyRetrofit on first access, which happens only inside
     * smuggledConfirm's block.
     */
    private val supplierApi: SupplyProductV2Api by lazy {
        MyRetrofit.client
            .create(SupplyProductV2Api::class.java)
    }

    /**
     * These arguments are non-null even though PricingParam allows nulls, so every request built
     * here carries all three values.
     */
    fun getPricing(
        pricingScene: Int,
        productSerialNo: String,
        isAppointmentOperator: Boolean
    ): Flow<Result<BaseResponse<PricingNetModel>>> {
        return flowOfResult {
            resetPriceParamApi.getPricing(
                PricingParam(
                    pricingScene,
                    productSerialNo,
                    isAppointmentOperator
                )
            )
        }
    }

    /**
     * productNo defaults to null and is then sent as null. The merchant id is fetched from the
     * user service whenever the block runs.
     */
    fun smuggledConfirm(productNo: String? = null): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            supplierApi.smuggledConfirm(
                ConfirmSaleSmuggleReq(
                    ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                    productNo
                )
            )
        }
    }

    fun submitPricing(param: SubmitPricingReq): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            resetPriceParamApi.submitPricing(param)
        }
    }
}
