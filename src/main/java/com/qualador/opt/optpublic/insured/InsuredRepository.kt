/*
 * Builds insure-fee requests for three logistics channels, wraps each API call in flowOfResult and
 * returns its result. The three methods share one body and differ only in the orderType code. Each
 * one adds the merchant ID taken from the user service, so callers pass only the business number,
 * declared amount and logistics partner code.
 */
package com.qualador.opt.optpublic.insured

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.user.OptUserService

class InsuredRepository(private val api: InsuredApi) {

    /**
     * Uses order type 10, the opt channel in InsuredParam's code list. The Int amount fills the
     * Number field.
     */
    fun getOptInsured(
        businessNo: String,
        declaredAmount: Int,
        logisticsCoop: Int
    ) =
        flowOfResult {
            api.getSupportCoupon(
                InsuredParam(
                    businessNo, declaredAmount, logisticsCoop,
                    merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                    orderType = 10
                )
            )
        }

    /**
     * Sends the same request as getOptInsured, but with order type 30.
     */
    fun getPaiPaiInsured(
        businessNo: String,
        declaredAmount: Int,
        logisticsCoop: Int
    ) =
        flowOfResult {
            api.getSupportCoupon(
                InsuredParam(
                    businessNo, declaredAmount, logisticsCoop,
                    merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                    orderType = 30
                )
            )
        }

    /**
     * Sends the same request, but with order type 20, the pop channel.
     */
    fun getPopInsured(
        businessNo: String,
        declaredAmount: Int,
        logisticsCoop: Int
    ) =
        flowOfResult {
            api.getSupportCoupon(
                InsuredParam(
                    businessNo, declaredAmount, logisticsCoop,
                    merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                    orderType = 20
                )
            )
        }

}
