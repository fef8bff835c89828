/*
 * Wraps calls to SupplyProductSellApi, each turned into a Flow of Result by flowOfResult. Methods
 * with parameters build one request object and pass it straight through, leaving nullable fields
 * as given. The other methods call parameterless endpoints. No state is shared between methods
 * apart from the injected api.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.MiniOperationalCenterQueryParam
import com.qualador.opt.net.model.MiniOperationalCenterQueryRsp
import com.qualador.opt.net.model.popprodutdetail.TimeConfigModel
import com.qualador.opt.net.model.supplyapi.SellRiskJudgeReq
import com.qualador.opt.net.model.supplyorder.AdvancePayReq
import com.qualador.opt.net.model.supplyorder.AdvancePayResp
import com.qualador.opt.net.model.supplyorder.CouponReq
import com.qualador.opt.net.model.supplyorder.CouponResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.SupplyProductSellApi
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

class SupplyProductRepository(private val api: SupplyProductSellApi) {


    /**
     * This uses the same endpoint as getUserMaxCoupon. The two differ only in productType, 20 here
     * and 10 there, so that type picks which maximum is returned.
     */
    fun getPopCouponSupplier():
            Flow<Result<BaseResponse<BigDecimal>>> = flowOfResult {
        api.getMaxCoupon(SellRiskJudgeReq(productType = 20))
    }

    /**
     * The maximum is returned as a BigDecimal inside BaseResponse.
     */
    fun getUserMaxCoupon():
            Flow<Result<BaseResponse<BigDecimal>>> =
        flowOfResult { api.getMaxCoupon(SellRiskJudgeReq(productType = 10)) }


    /**
     * Parameterless call that returns a TimeConfigModel.
     */
    fun getCaseConfigTime():
            Flow<Result<BaseResponse<TimeConfigModel>>> = flowOfResult { api.getCaseConfigTime() }

    /**
     * Parameterless call whose Boolean answer arrives inside BaseResponse.
     */
    fun getReturnDeliverValid():
            Flow<Result<BaseResponse<Boolean>>> = flowOfResult { api.returnDeliverValid() }

    fun queryMiniOperationCenter(categoryId: Int):
            Flow<Result<BaseResponse<MiniOperationalCenterQueryRsp>>> = flowOfResult {
        // Only categoryId is set on the query parameter.
        api.queryMiniOperationCenter(
            MiniOperationalCenterQueryParam(
                categoryId = categoryId
            )
        )
    }

    /**
     * Sends the same MiniOperationalCenterQueryParam and expects the same response type as
     * queryMiniOperationCenter. The two differ only in which API method is invoked.
     */
    fun queryMiniOperationCenterPublish(categoryId: Int):
            Flow<Result<BaseResponse<MiniOperationalCenterQueryRsp>>> = flowOfResult {
        api.queryMiniOperationCenterPublish(
            MiniOperationalCenterQueryParam(
                categoryId = categoryId
            )
        )
    }

    /**
     * 获取提前回款金额
     */
    fun getAdvancePay(
        categoryId: Int?,
        startPrice: Int?,
        productNo: String?
    ): Flow<Result<BaseResponse<AdvancePayResp>>> {
        // startPrice is sent in the request's price field. All three arguments may be null and are
        // forwarded without checks.
        return flowOfResult {
            api.getAdvancePay(
                AdvancePayReq(
                    categoryId = categoryId,
                    price = startPrice,
                    productNo = productNo
                )
            )
        }
    }


    /**
     * Returns the list of coupons applicable to one product serial number for the given amounts.
     */
    fun getSupportCoupon(
        productSerialNo: String,
        amount: Int?,
        fixAmount: Int?
    ): Flow<Result<BaseResponse<List<CouponResp>>>> {
        // amount and fixAmount are nullable and forwarded unchanged.
        return flowOfResult {
            api.getSupportCoupon(
                CouponReq(productSerialNo = productSerialNo, amount = amount, fixAmount = fixAmount)
            )
        }
    }


}
