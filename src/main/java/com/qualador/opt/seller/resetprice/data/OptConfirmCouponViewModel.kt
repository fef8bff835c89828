/*
 * Lists OPT coupons for the base coupon view model and turns the inherited current coupon amount
 * into an advance-pay quote. Each settled, distinct amount triggers one getAdvancePay request
 * using the category and reference price set beforehand. A blank AdvancePayResp is used when there
 * is no input or the request fails.
 */
package com.qualador.opt.seller.resetprice.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.AdvancePayResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.SupplyProductRepository
import com.qualador.opt.net.service.supplyorder.SupplyProductSellApi
import com.qualador.opt.optpublic.confirmsale.ConfirmCouponAmount
import com.qualador.opt.optpublic.confirmsale.coupon.BaseCouponViewModel
import com.qualador.opt.optpublic.confirmsale.coupon.CouponRepository
import com.qualador.opt.optpublic.widget.coupon.net.CouponApi
import com.qualador.opt.optpublic.widget.coupon.net.SellerCouponModel
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.math.min

class OptConfirmCouponViewModel : BaseCouponViewModel() {

    private val repo : SupplyProductRepository by lazy {
        SupplyProductRepository(MyRetrofit.client.create(SupplyProductSellApi::class.java))
    }
    private val couponRepo: CouponRepository by lazy {
        CouponRepository(MyRetrofit.client.create(CouponApi::class.java))
    }

    /**
     * These are read inside the advance-pay flow at each emission. A change to referencePrice
     * alone does not re-query until the amount next changes.
     */
    private var categoryId : Int? = null
    private var referencePrice : Int? = null

    /**
     * asLiveData collects the flow only while there are active observers.
     */
    val advancePayView: LiveData<AdvancePayResp> = getAdvancePayFlow().asLiveData()

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }

    fun setReferencePrice(referencePrice: Int) {
        this.referencePrice = referencePrice
    }

    private fun getAdvancePayFlow(): Flow<AdvancePayResp> {
        // Shared fallback used when no request is made or the request fails
        val empty = AdvancePayResp()
        // Waits for 400 ms of quiet and skips repeated amounts. flatMapLatest cancels a running
        // request when a newer amount arrives.
        return currentAmount.asFlow()
            .debounce(400)
            .distinctUntilChanged()
            .flatMapLatest {
                val price = it.amount ?: 0
                val tmpRef = referencePrice ?: 0
                // A null amount, or a missing or non-positive reference price, returns the empty
                // response with no network call.
                if (it.amount == null || tmpRef <= 0) flowOf(empty)
                else {
                    // A positive amount caps the reference: amount 500 with reference 300 sends
                    // 300, and amount 0 sends 300.
                    val finalRef = if (price > 0) min(price, tmpRef) else tmpRef
                    // Any non-success result, or a success with null data, becomes a blank
                    // AdvancePayResp.
                    repo.getAdvancePay(categoryId, finalRef, productNo)
                        .map { response -> if (response is Result.Success) response.data.data else empty }
                        .map { cur -> cur ?: AdvancePayResp() }
                }
            }
    }


    /**
     * The stable flag picks the stable or the regular coupon list.
     */
    override fun getApiFlow(stable: Boolean, page: Int, keyword: String?): Flow<Result<BaseResponse<List<SellerCouponModel>>>> {
        return if (stable) couponRepo.getOptStableCoupons(page, keyword)
        else couponRepo.getOptCoupons(page, keyword)
    }
}
