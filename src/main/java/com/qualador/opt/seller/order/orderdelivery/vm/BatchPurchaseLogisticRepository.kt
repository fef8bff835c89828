/*
 * Sends each seller delivery operation for batch-purchase orders to the api's Dm-suffixed
 * endpoints and wraps every call in flowOfResult, so callers collect a Flow of Result. Before the
 * SF appointment, cancellation and logistics submissions, it copies supplyOrderNo into orderNo on
 * the caller's own request object, so the passed request is changed. Province details are reshaped
 * into OperationCentreDetail before they reach the caller.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.seller.order.orderdelivery.model.OperationCentreDetail
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryReq
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BatchPurchaseLogisticRepository(
    api: OptLogisticsApi
) : LogisticRepository(api) {

    companion object {}

    /**
     * 取消预约顺丰
     * @param data FillLogisticsInfoCancelReq
     * @return Flow<Result<BaseResponse<Boolean>>>
     */
    override fun cancelAppointmentSF(data: FillLogisticsInfoCancelReq): Flow<Result<BaseResponse<Boolean>>> {
        // Overwrites orderNo on the caller's object before the request is sent, so the api
        // receives the supply order number in that field.
        data.orderNo = data.supplyOrderNo
        return flowOfResult { api.cancelAppointmentSFDm(data) }
    }

    /**
     * 获取运营中心详情
     * @param id Int
     * @return Flow<Result<OperationCentreDetail>>
     */
    override fun getProvinceDetail(id: Int): Flow<Result<OperationCentreDetail>> {
        // Passes a fixed second argument of 40 and converts the response body into the
        // OperationCentreDetail shape.
        return flowOfResult { api.getProvinceDetailDm(id, 40) }.map {
            when (it) {
                // A Loading value here throws IllegalStateException inside map, which ends the
                // flow with that exception; Error values pass through unchanged.
                Result.Loading -> error("no loading")
                is Result.Error -> it
                is Result.Success -> {
                    // The !! throws NullPointerException when a successful response carries no
                    // data body.
                    val data =
                        it.data.data!!
                    // The contact phone falls back to persionInChargeMobile only when
                    // operationalCentreContactPhone is null; an empty string is kept as is.
                    Result.success(
                        OperationCentreDetail(
                            data.operationalCentreId,
                            data.operationalCentreName,
                            data.operationalCentreAddress,
                            data.operationalCentreContactName,
                            data.operationalCentreContactPhone
                                ?: data.persionInChargeMobile
                        )
                    )
                }
            }
        }
    }

    /**
     * 预约顺丰
     * @param data FillLogisticsSfsubmitReq
     * @return Flow<Result<BaseResponse<FillLogisticsSfSubmitResp>>>
     */
    override fun submitAppointmentSF(data: FillLogisticsSfsubmitReq): Flow<Result<BaseResponse<FillLogisticsSfSubmitResp>>> {
        data.orderNo = data.supplyOrderNo
        return flowOfResult { api.submitAppointmentSFDm(data) }
    }


    /**
     * 提交物流信息
     * @param data NSubmitLogisticsReqModel
     * @return Flow<Result<BaseResponse<Boolean>>>
     */
    override fun submitLogisticsInfo(data: NSubmitLogisticsReqModel): Flow<Result<BaseResponse<Boolean>>> {
        data.orderNo = data.supplyOrderNo
        // Type 180 is sent unchanged; any other type, for example 120, is sent as a copy with type
        // 40, so the type on the caller's object stays 120.
        val req = when (data.type) {
            180 -> {
                //直接使用
                data
            }
            else -> {
                data.copy(type = 40)
            }
        }
        return flowOfResult {
            api.submitLogisticsInfoPostDm(req)
        }
    }

    /**
     * 获取日期时间段
     * @return Flow<Result<BaseResponse<List<AppointmentTimeResp>>>>
     */
    override fun getAppointmentTimes(): Flow<Result<BaseResponse<List<AppointmentTimeResp>>>> {
        return flowOfResult { api.getAppointmentTimesDm() }
    }

    /**
     * 获取快递公司列表
     * @param id Int
     * @return Flow<Result<BaseResponse<List<ShippingMethodResp>>>>
     */
    override fun getShippingMethod(id: Int): Flow<Result<BaseResponse<List<ShippingMethodResp>>>> {
        return flowOfResult { api.getShippingMethodDm(id) }
    }

    /**
     * 自派送
     * @return Flow<Result<BaseResponse<ToDeliveryResp>>>
     */
    override fun toDelivery(req: ToDeliveryReq): Flow<Result<BaseResponse<ToDeliveryResp>>> {
        // Unlike the other calls, this one uses toDelivery without a Dm suffix and does not modify
        // the request.
        return flowOfResult { api.toDelivery(req) }
    }
}
