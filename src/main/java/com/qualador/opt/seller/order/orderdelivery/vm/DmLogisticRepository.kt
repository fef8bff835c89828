/*
 * Routes the base logistics repository's calls to the Dm endpoints of OptLogisticsApi, and
 * flowOfResult wraps each call into a Flow of Result. The submit and cancel methods first copy
 * supplyOrderNo into orderNo on the request object they are given, so the caller's object is
 * changed. The isRepair flag picks the delivery endpoint. getProvinceDetail reshapes its reply
 * into an OperationCentreDetail.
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

/**
 * isRepair is fixed at construction and only toDelivery reads it.
 */
class DmLogisticRepository(
    api: OptLogisticsApi,
    //是否是售后发货
    val isRepair: Boolean = false
) : LogisticRepository(api) {
    override fun cancelAppointmentSF(data: FillLogisticsInfoCancelReq): Flow<Result<BaseResponse<Boolean>>> {
        // Writes to the object that was passed in, so the caller sees the new orderNo too.
        data.orderNo = data.supplyOrderNo
        return flowOfResult { api.cancelAppointmentSFDm(data) }
    }

    override fun getProvinceDetail(id: Int): Flow<Result<OperationCentreDetail>> =
            flowOfResult { api.getProvinceDetailDm(id, 30) }.map {
                // Errors pass through unchanged, and any Result that is neither Error nor Success
                // throws IllegalStateException inside the flow.
                return@map when (it) {
                    is Result.Error -> it
                    is Result.Success -> {
                        // The success payload must be non-null, because !! throws
                        // NullPointerException otherwise.
                        val data = it.data.data!!
                        // The contact phone falls back to persionInChargeMobile when
                        // operationalCentreContactPhone is null.
                        Result.success(OperationCentreDetail(data.operationalCentreId,
                                data.operationalCentreName,
                                data.operationalCentreAddress,
                                data.operationalCentreContactName,
                                data.operationalCentreContactPhone ?: data.persionInChargeMobile)
                        )
                    }
                    else -> throw IllegalStateException("no loading")
                }
            }

    override fun submitAppointmentSF(data: FillLogisticsSfsubmitReq): Flow<Result<BaseResponse<FillLogisticsSfSubmitResp>>> {
        data.orderNo = data.supplyOrderNo
        return flowOfResult { api.submitAppointmentSFDm(data) }
    }

    override fun submitLogisticsInfo(data: NSubmitLogisticsReqModel): Flow<Result<BaseResponse<Boolean>>> {
        data.orderNo = data.supplyOrderNo
        // Requests of type 180 or externalRepair go out as they are. Any other type is sent as a
        // copy with deliveryType 30, which leaves the caller's deliveryType alone, while the copy
        // keeps the orderNo set above.
        val req = if (data.type == 180 || data.type == LogisticType.externalRepair.type) {
            data
        } else {
            data.copy(deliveryType = 30)
        }

        return flowOfResult { api.submitLogisticsInfoPostDm(req) }
    }

    override fun toDelivery(req: ToDeliveryReq): Flow<Result<BaseResponse<ToDeliveryResp>>> {
        // When isRepair is set, the request goes to toRepairDelivery instead of toDelivery.
        return if (isRepair)
            return flowOfResult { api.toRepairDelivery(req) }
        else flowOfResult { api.toDelivery(req) }
    }


    override fun getAppointmentTimes(): Flow<Result<BaseResponse<List<AppointmentTimeResp>>>> {
        return flowOfResult { api.getAppointmentTimesDm() }
    }

    override fun getShippingMethod(id: Int): Flow<Result<BaseResponse<List<ShippingMethodResp>>>> {
        return flowOfResult { api.getShippingMethodDm(id) }
    }

    companion object
}
