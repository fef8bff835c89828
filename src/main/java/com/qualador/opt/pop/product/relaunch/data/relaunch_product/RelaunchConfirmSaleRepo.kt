/*
 * Wraps the republish endpoints and a supplier-side check, each in flowOfResult around one network
 * call; the view model turns the resulting flows into LiveData.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.confirmsale.RelaunchConfirmSubmitParam
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.user.OptUserService

/**
 * 重发Pop上拍：确认信息查询与提交
 */
class RelaunchConfirmSaleRepo(private val relaunchApi: RelaunchConfirmSaleApi) {
    /**
     * Built on first use by smuggledConfirm, from the shared client rather than from the injected
     * API.
     */
    private val supplierApi by lazy { MyRetrofit.client.create(SupplyProductV2Api::class.java) }

    fun getConfirmSaleInfo(pricingParamReq: PopConfirmShowParam) = flowOfResult {
        relaunchApi.getConfirmSaleInfo(pricingParamReq)
    }

    fun republishPop(data: RelaunchConfirmSubmitParam) = flowOfResult {
        relaunchApi.republishPop(data)
    }

    // 售价低于平台参考价二次提示
    fun smuggledConfirm(productNo: String? = null) = flowOfResult {
        // The merchant id is looked up from the user service inside the call block, and productNo
        // may be null.
        supplierApi.smuggledConfirm(
            ConfirmSaleSmuggleReq(
                ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                productNo
            )
        )
    }
}
