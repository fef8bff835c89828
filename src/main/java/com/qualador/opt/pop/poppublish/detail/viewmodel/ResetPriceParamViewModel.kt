/*
 * Exposes the coupon-support lookup as a Flow of Result, packing amount, draft id and item number
 * into a CouponReq for the injected api.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import kotlinx.coroutines.flow.Flow

class ResetPriceParamViewModel(private val api: ResetPriceParamApi) {

    fun getSupportCoupon(
        amount: Int,
        itemDraftId: String,
        itemNo: String
    ): Flow<Result<BaseResponse<List<ProductResetModel>>>> {
        return flowOfResult {
            api.getSupportCoupon(CouponReq(amount, itemDraftId, itemNo))
        }
    }
}
