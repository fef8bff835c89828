/*
 * Wraps logistics network calls as Flow<Result<…>> streams built with flowOfResult. Subclasses
 * supply the appointment, shipping-method, province, submission and delivery calls. The shared
 * concrete calls go either to the api passed to the constructor or to a SupplierApi created on
 * demand. getRegionCityRoot also post-processes a successful region response, marking the first
 * city of each first-letter run at every nesting level so a list can draw letter headers.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.CheckSelfDeliverReq
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.model.supplier.CancelDeliveryReq
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.seller.order.orderdelivery.model.OperationCentreDetail
import com.qualador.opt.seller.order.orderdelivery.model.OptHotAndAllRegionResp
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryReq
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * api is protected so subclasses can route their abstract calls through the same service the
 * concrete methods use here.
 */
abstract class LogisticRepository(protected val api: OptLogisticsApi) {

    /**
     * 是否是老检测标签
     */
    var useOldInspectionTag = true


    /**
     * Built on the first call to cancelDelivery or getLogisticsCompany, then reused by both.
     */
    private val supplierApi: SupplierApi by lazy {
        MyRetrofit.createService(SupplierApi::class.java)
    }

    /**
     * Each subclass decides which endpoints back these calls.
     */
    abstract fun getAppointmentTimes(): Flow<Result<BaseResponse<List<AppointmentTimeResp>>>>

    abstract fun getShippingMethod(serviceCenterId: Int): Flow<Result<BaseResponse<List<ShippingMethodResp>>>>

    abstract fun getProvinceDetail(provinceId: Int): Flow<Result<OperationCentreDetail>>

    abstract fun submitLogisticsInfo(req: NSubmitLogisticsReqModel): Flow<Result<BaseResponse<Boolean>>>

    abstract fun submitAppointmentSF(req: FillLogisticsSfsubmitReq): Flow<Result<BaseResponse<FillLogisticsSfSubmitResp>>>

    abstract fun toDelivery(req: ToDeliveryReq): Flow<Result<BaseResponse<ToDeliveryResp>>>

    abstract fun cancelAppointmentSF(req: FillLogisticsInfoCancelReq): Flow<Result<BaseResponse<Boolean>>>


    /**
     * Uses supplierApi rather than api.
     */
    fun cancelDelivery(req: CancelDeliveryReq): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult { supplierApi.cancelDelivery(req) }
    }

    fun checkSelfDeliver(data: CheckSelfDeliverReq): Flow<Result<BaseResponse<CheckSelfDeliverResp>>> {
        return flowOfResult { api.checkSelfDeliver(data) }
    }

    fun cancelSupplyOrderNoGet(supplyOrderNo: String): Flow<Result<BaseResponse<Boolean>>> {
        return flowOfResult { api.cancelSupplyOrderNoGet(supplyOrderNo) }
    }

    fun getReturnInfo(): Flow<Result<BaseResponse<ReturnInfoDataModel>>> {
        return flowOfResult { api.getReturnInfoGet() }
    }

    /**
     * 获取物流公司
     * @param req LogisticsCompanyReq
     * @return Flow<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>>
     */
    fun getLogisticsCompany(req: LogisticsCompanyReq): Flow<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return flowOfResult { supplierApi.getLogisticsCompany(req) }
    }

    /**
     * 获取地区城市列表，并标记每个首字母分组的第一项
     */
    fun getRegionCityRoot(): Flow<Result<BaseResponse<OptHotAndAllRegionResp>>> {
        // map runs on every emission, passing Error and Loading along and mutating successful data
        // in place.
        return flowOfResult { api.getRegionCityRoot() }.map {
            when (it) {
                is Result.Success -> {
                    // If the response's data is null, !! throws inside this map step instead of
                    // producing an error Result.
                    it.data.data!!.apply {
                        allCityWithLetter.apply {
                            var lastFirstLetter: String? = null
                            for (i in this) {
                                // A city is flagged when its letter differs from the previous
                                // sibling's and is non-empty. For example, the letters A, A, B,
                                // "", B flag positions 0, 2 and 4, because the empty letter resets
                                // the comparison. Flags are only set to true and never cleared.
                                if (lastFirstLetter != i.firstLetter && i.firstLetter.isNotEmpty()) {
                                    i.isFirst = true
                                }

                                lastFirstLetter = i.firstLetter

                                // Reset for each parent, so grouping restarts within every child
                                // list.
                                var lastChildFirstLetter: String? = null
                                for (j in i.childCity) {
                                    if (lastChildFirstLetter != j.firstLetter && j.firstLetter.isNotEmpty()) {
                                        j.isFirst = true
                                    }

                                    lastChildFirstLetter = j.firstLetter

                                    // The full city list is walked three levels deep.
                                    var lastChildChildFirstLetter: String? = null
                                    for (k in j.childCity) {
                                        if (lastChildChildFirstLetter != k.firstLetter && k.firstLetter.isNotEmpty()) {
                                            k.isFirst = true
                                        }

                                        lastChildChildFirstLetter = k.firstLetter
                                    }
                                }
                            }
                        }


                        // Hot cities get the same marking but only two levels deep.
                        hotCityWithLetter.apply {
                            var lastFirstLetter: String? = null
                            for (i in this) {
                                if (lastFirstLetter != i.firstLetter && i.firstLetter.isNotEmpty()) {
                                    i.isFirst = true
                                }

                                lastFirstLetter = i.firstLetter

                                var lastChildFirstLetter: String? = null
                                for (j in i.childCity) {
                                    if (lastChildFirstLetter != j.firstLetter && j.firstLetter.isNotEmpty()) {
                                        j.isFirst = true
                                    }

                                    lastChildFirstLetter = j.firstLetter
                                }
                            }
                        }
                    }

                    // Returns the same Success instance, now carrying the marked data.
                    it
                }
                is Result.Error -> Result.error(it.exception ?: RuntimeException(""))
                else -> Result.Loading
            }
        }
    }

}
