/*
 * Wraps each network call on the inherited api in a Flow of Result through flowOfResult. Most
 * methods pass the response through untouched. getProvinceDetail reshapes a successful response
 * into an OperationCentreDetail, submitLogisticsInfo clears a blank phone suffix before sending,
 * and toDelivery picks between two endpoints.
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

class OptLogisticRepository(api: OptLogisticsApi) : LogisticRepository(api) {

    override fun getProvinceDetail(id: Int): Flow<Result<OperationCentreDetail>> {
        // Error results pass through unchanged. A Loading value makes the mapper throw
        // IllegalStateException, so the flow ends with that exception.
        return flowOfResult { api.getProvinceDetail(id) }.map {
            when (it) {
                Result.Loading -> error("no loading")
                is Result.Error -> it
                is Result.Success -> {
                    val resp = it.data
                    // The `!!` throws NullPointerException when a successful response carries no
                    // data.
                    val detailModel = resp.data!!
                    // Prefer the person-in-charge mobile, fall back to the centre's contact phone
                    return@map Result.success(
                            OperationCentreDetail(
                                    operationalCentreId = detailModel.operationalCentreId,
                                    centreName = detailModel.operationalCentreName,
                                    operationalCentreAddress = detailModel.operationalCentreAddress,
                                    operationalCentreContactName = detailModel.operationalCentreContactName,
                                    contactPhone = detailModel.persionInChargeMobile?:detailModel.operationalCentreContactPhone,
                                    tipsDesc = detailModel.adjustReasonDesc)
                    )
                }
            }
        }
    }

    override fun submitLogisticsInfo(data: NSubmitLogisticsReqModel): Flow<Result<BaseResponse<Boolean>>> {
        // Both null and "" end up as null, so an empty suffix is never sent. For example, ""
        // becomes null and "1234" is kept. The caller's request object is changed in place.
        data.phoneLastFour.let {
            if (it.isNullOrEmpty()) {
                data.phoneLastFour = null
            }
        }

        return flowOfResult { api.submitLogisticsInfoPost(data) }
    }

    /**
     * Like the two methods after it, this hands the api result to flowOfResult without changing
     * it.
     */
    override fun cancelAppointmentSF(data: FillLogisticsInfoCancelReq): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult { api.cancelAppointmentSF(data) }
    }

    override fun getAppointmentTimes(): Flow<Result<BaseResponse<List<AppointmentTimeResp>>>> {
        return flowOfResult { api.getAppointmentTimes() }
    }

    override fun getShippingMethod(id: Int): Flow<Result<BaseResponse<List<ShippingMethodResp>>>> {
        return flowOfResult { api.getShippingMethod(id) }
    }

    override fun submitAppointmentSF(data: FillLogisticsSfsubmitReq): Flow<Result<BaseResponse<FillLogisticsSfSubmitResp>>> {
        return flowOfResult { api.submitAppointmentSF(data) }
    }

    override fun toDelivery(req: ToDeliveryReq): Flow<Result<BaseResponse<ToDeliveryResp>>> {
        // The flag is read when toDelivery is called, not when the flow is collected, so the
        // endpoint is fixed at that moment.
        return flowOfResult(if (useOldInspectionTag) {
            { api.toDelivery(req) }
        } else {
            { api.toDeliveryV2(req) }
        })
    }
}
