/*
 * Wraps each PopFillProductApi call in flowOfResult, so every method returns the flow that
 * flowOfResult builds around a single request. The only shared state is the api instance.
 * getProductRelaunchDetail and getProductDetail reach the same detail endpoint, but they fill
 * FillInfoReq differently.
 */
package com.qualador.opt.pop.poppublish

import com.qualador.opt.net.model.pop.StableSaleResultReq
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.poppublish.net.CreateProductReq
import com.qualador.opt.pop.poppublish.net.FillInfoReq
import com.qualador.opt.pop.poppublish.net.PopFillProductApi
import com.qualador.opt.pop.poppublish.net.ReeditProductReq

class PopFillProductRepo(
    val api: PopFillProductApi
) {

    /**
     * Looks up a product by itemNo and an optional itemCode, leaving the draft number unset.
     */
    fun getProductRelaunchDetail(
        itemNo: String,
        itemCode: String?
    ) = flowOfResult {
        api.getProductDetail(
            FillInfoReq(
                itemNo = itemNo,
                itemCode = itemCode
            )
        )
    }

    /**
     * Passes the draft id as itemDraftNo to reach the same endpoint as the relaunch lookup.
     */
    fun getProductDetail(draftId: String) = flowOfResult {
        api.getProductDetail(FillInfoReq(itemDraftNo = draftId))
    }

    fun checkImei(imei: String, skuId: Int) = flowOfResult {
        api.checkImei(imei, skuId)
    }

    fun createProduct(req: CreateProductReq) = flowOfResult {
        api.createProduct(req)
    }

    fun reeditProduct(req: ReeditProductReq) = flowOfResult {
        api.reeditProduct(req)
    }

    fun getQualityReport(draftId: String) = flowOfResult {
        api.getQualityReport(draftId)
    }

    /**
     * Puts the item code into a StableSaleResultReq body.
     */
    fun getStableSaleResult(itemCode: String) = flowOfResult {
        api.getStableSaleResult(
            StableSaleResultReq(
                itemCode = itemCode
            )
        )
    }
}
