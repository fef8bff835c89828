/*
 * Exposes the instantly-sale requests to the UI as LiveData. Every method hands its arguments to
 * one shared repository and converts the returned flow with asLiveData, so a request runs only
 * while its LiveData has an active observer.
 */
package com.qualador.opt.seller.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.StableSaleInfoModel
import com.qualador.opt.net.model.StableSalePromptModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.InstantlySaleRepo
import com.qualador.opt.net.service.InstantlySellApi

class InstantlySellViewModel : ViewModel() {

    /**
     * Built on first use, so the API service is never created if no request is made.
     */
    private val repo: InstantlySaleRepo by lazy {
        InstantlySaleRepo(MyRetrofit.client.create(InstantlySellApi::class.java))
    }

    fun getInstantlyPrompt(
        productNo: String,
        type: Int,
        auctionPrice: Number,
        count: Int
    ): LiveData<Result<BaseResponse<StableSalePromptModel>>> =
        repo.getInstantlyPrompt(productNo, type, auctionPrice, count).asLiveData()

    /**
     * Both info methods call the same repository method and differ only in the fixed last
     * argument: 10 here and 20 in getPopInstantlyInfo.
     */
    fun getOptInstantlyInfo(
        productNo: String,
        price: Double,
        discount: Double
    ): LiveData<Result<BaseResponse<StableSaleInfoModel>>> =
        repo.getInstantlyInfo(productNo, price, discount, 10).asLiveData()

    fun getPopInstantlyInfo(
        productNo: String,
        instantPrice: Number,
        coupon: Number
    ): LiveData<Result<BaseResponse<StableSaleInfoModel>>> =
        repo.getInstantlyInfo(productNo, instantPrice, coupon, 20).asLiveData()
}
