package com.qualador.opt.net.repo

import com.qualador.opt.net.model.StableSaleInfoParam
import com.qualador.opt.net.model.StableSalePromptParam
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.InstantlySellApi

/**
 * Stable-sale (instant sale) prompt and info requests; each call builds its request body from the
 * arguments in order.
 */
class InstantlySaleRepo(private val api: InstantlySellApi) {

    fun getInstantlyPrompt(productNo: String, scene: Int, auctionPrice: Number, auctionWayCode: Int) =
        flowOfResult { api.getInstantlyPrompt(StableSalePromptParam(productNo, scene, auctionPrice, auctionWayCode)) }

    fun getInstantlyInfo(productNo: String, instantPrice: Number, coupon: Number, productType: Int) =
        flowOfResult { api.getInstantlyInfo(StableSaleInfoParam(productNo, instantPrice, coupon, productType)) }
}
