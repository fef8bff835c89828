/*
 * Wraps calls to the confirm-order API service in Result values. Payment, order submission and
 * coupon listing return Flows built by flowOfResult. Coupon matching and switching, delivery
 * addresses, wallet info and the prepare list are suspend calls that return one Result through
 * compatFlowResult. The class holds no state beyond the injected service.
 */
package com.qualador.opt.buyer.confirm

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.model.CouponMatchModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.mgr.user.NUserWalletRespData
import kotlinx.coroutines.flow.Flow

class ConfirmOrderRepository(private val apiService: ConfirmOrderApiService) {

    /**
     * The map goes to ordersPayV2 unchanged, so its keys and any null values are whatever the
     * caller builds.
     */
    fun orderPay(map: Map<String, Any?>): Flow<Result<BaseResponse<OrderPayRspModel>>> {
        return flowOfResult {
            apiService.ordersPayV2(map)
        }
    }

    fun submitItemOrder(data: SubmitOrderReq): Flow<Result<BaseResponse<String>>> =
        flowOfResult {
            apiService.submitItemOrder(
                data
            )
        }

    fun getAvailableCoupons(req: AvailableCouponsReq): Flow<Result<BaseResponse<List<CouponModel>>>> {
        return flowOfResult {
            apiService.getAvailableCoupons(req)
        }
    }

    /**
     * A null request is forwarded to the service as is, and switchCoupon does the same.
     */
    suspend fun matchBestCoupon(req: MatchBestCouponReq?): Result<CouponMatchModel> =
        compatFlowResult {
            apiService.matchBestCoupon(req)
        }

    suspend fun switchCoupon(req: MatchBestCouponReq?): Result<CouponMatchModel> =
        compatFlowResult {
            apiService.switchCoupon(req)
        }

    suspend fun getDeliveries(): Result<List<NDeliveryAddressListResponse>> =
        compatFlowResult { apiService.getDeliveries() }

    suspend fun getAccountWalletInfo(): Result<NUserWalletRespData> =
        compatFlowResult {
            apiService.accountWalletDetailGet()
        }

    /**
     * 根据商品编号获取确认订单信息
     */
    suspend fun getConfirmOrderPrepareList(
        isBeauty: Boolean,
        saleGoodsNo: String?,
        goodsNo: String?
    ): Result<ConfirmOrderResp> =
        compatFlowResult {
            // Sends a one-item goods list built from both numbers, even when either is null. It
            // sets the round document from isBeauty instead of using the 1101 default.
            apiService.getConfirmOrderPrepareList(
                ConfirmOrderReq(
                    goodsList = listOf(ConfirmGoods(saleGoodsNo, goodsNo)),
                    gameRoundDocument = ApiConstant.getGameRoundDocument(isBeauty)
                )
            )
        }
}
