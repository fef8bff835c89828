/*
 * Wraps one entry check and four publish-permission calls, spread over three API interfaces, in
 * flowOfResult, so callers collect a flow instead of calling the services directly. The repo holds
 * only the three API references. No call depends on another, and each just forwards its request
 * and returns the wrapped reply.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.sjapi.MerchantEntryCheckReq
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SJApi
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.net.service.SupplierServiceApi

class MerchantSettleRepo(
    private val supplierApi: SupplierApi,
    private val supplierServiceApi: SupplierServiceApi,
    private val sjApi: SJApi
) {

    /**
     * 商家入驻校验
     */
    fun checkMerchantEntry(req: MerchantEntryCheckReq) = flowOfResult {
        sjApi.checkMerchantEntry(req)
    }

    /**
     * 鉴定品牌发布权限
     */
    fun optCanAccuratePublish() = flowOfResult {
        supplierApi.canAccuratePublish()
    }

    /**
     * 快速品牌发布权限
     */
    fun optCanBatchPublish() = flowOfResult {
        supplierApi.canBatchPublish()
    }

    /**
     * C类极速验发布权限
     */
    fun popCanAccuratePublish() = flowOfResult {
        supplierServiceApi.popCanAccuratePublish()
    }

    /**
     * C类快速发布权限
     */
    fun popCanBatchPublish() = flowOfResult {
        supplierServiceApi.popCanBatchPublish()
    }
}
