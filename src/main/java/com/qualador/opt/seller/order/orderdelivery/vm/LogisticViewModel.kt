/*
 * Holds the selected province, city and district as LiveData ids and names, and turns repository
 * request flows into LiveData for the delivery screens. City and district ids and all three names
 * start from SharedPreferences; the province id starts at -1. Collecting the region tree
 * overwrites the selection with the default province's first city and first district. In the same
 * pipeline, provinceData then resolves the current ids to tree nodes. Any change to province
 * drives provinceDetail through switchMap, while getPayUserBill calls OrderDetailApi directly
 * instead of the repository.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.CheckSelfDeliverReq
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.NSubmitLogisticsReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.model.opt_seller.OrderDetailPayUserBillResponse
import com.qualador.opt.net.model.supplier.CancelDeliveryReq
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.opt_seller.OrderDetailApi
import com.qualador.opt.seller.order.orderdelivery.model.OperationCentreDetail
import com.qualador.opt.seller.order.orderdelivery.model.OptHotAndAllRegionResp
import com.qualador.opt.seller.order.orderdelivery.model.ProvinceWithCity
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryReq
import com.qualador.opt.seller.order.orderdelivery.model.ToDeliveryResp

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LogisticViewModel(private val repository: LogisticRepository) : ViewModel() {
    /**
     * Starts at -1, not a stored value, so provinceDetail fetches nothing until the region tree or
     * updateProvinceId sets a real id.
     */
    val province: MutableLiveData<Int> = MutableLiveData(-1)
    val city: MutableLiveData<Int> = MutableLiveData(SharedPreUtils.getPreference().getInt("cityId", -1))
    val district: MutableLiveData<Int> = MutableLiveData(SharedPreUtils.getPreference().getInt("districtId", -1))
    val provinceName: MutableLiveData<String> = MutableLiveData(SharedPreUtils.getPreference().getString("provinceName", ""))
    val cityName: MutableLiveData<String> = MutableLiveData(SharedPreUtils.getPreference().getString("cityName", ""))
    val districtName: MutableLiveData<String> = MutableLiveData(SharedPreUtils.getPreference().getString("districtName", ""))

    /**
     * 城市选项
     */
    private val regionCityRoot =
        repository.getRegionCityRoot().onEach {
            if (it is Result.Success) {
                // Picks the default province's first city and that city's first child. For
                // example, if city 5 has no children, this gives city 5 and district -1, name "".
                val defaultCityLevelApiModel = it.data.data!!.defaultCityLevelApiModel
                val cities = defaultCityLevelApiModel?.childCity
                val c = cities?.getOrNull(0)
                // A null or empty city list is treated like a missing first city, and all four
                // lower fields are reset.
                if (cities.isNullOrEmpty() || c == null) {
                    city.value = -1
                    cityName.value = ""
                    district.value = -1
                    districtName.value = ""
                } else {
                    city.value = c.id
                    cityName.value = c.name
                    val d = c.childCity?.getOrNull(0)
                    if (d != null) {
                        district.value = d.id
                        districtName.value = d.name
                    } else {
                        district.value = -1
                        districtName.value = ""
                    }
                }
                // Province is written last because its change starts the provinceDetail request,
                // so city and district values are already in place when observers react.
                provinceName.value = defaultCityLevelApiModel?.name ?: ""
                province.value = defaultCityLevelApiModel?.id ?: -1
            }
        }

    /**
     * Observing this runs the onEach writes above as a side effect of collection.
     */
    val citys = regionCityRoot.asLiveData()

    /**
     * 按当前省市区id匹配到的省市区
     */
    val provinceData = regionCityRoot
        .map {
            when (it) {
                is Result.Success -> {
                    // A province id of 0 passes this check, although emptyCity treats 0 as unset.
                    if (province.value != null && province.value!! >= 0) {
                        // The lookups chain, so an unknown province id also leaves city and
                        // district null. ProvinceWithCity can therefore hold nulls even on
                        // success.
                        val p = it.data.data!!.allCityWithLetter.find { p -> p.id == province.value }
                        val c = p?.childCity?.find { c -> c.id == city.value }
                        val d = c?.childCity?.find { d -> d.id == district.value }
                        Result.success(ProvinceWithCity(
                            p, c, d
                        ))
                    } else {
                        Result.error(EmptyProvinceException())
                    }
                }
                is Result.Error -> it
                else -> {
                    // Any result that is neither success nor error, such as an in-progress state,
                    // is reported as an error here.
                    Result.error(IllegalAccessError("error"))
                }
            }
        }.asLiveData()


    /**
     * A negative id maps to a LiveData that never emits, so getProvinceDetail keeps returning
     * null.
     */
    val provinceDetail = province.switchMap { it ->
        if (it >= 0) {
            repository.getProvinceDetail(it).asLiveData()
        } else {
            MutableLiveData<Result<OperationCentreDetail>>()
        }
    }

    /**
     * True unless all three ids are strictly positive. For example, province 3, city 0, district 9
     * gives true.
     */
    fun emptyCity() = !(province.value != null && province.value?:-1 > 0
            && city.value != null && city.value?:-1 > 0
            && district.value != null && district.value?:-1 > 0)

    fun submitLogisticsInfo(data: NSubmitLogisticsReqModel): LiveData<Result<BaseResponse<Boolean>>> {
        // Whatever ids the caller put in data are replaced by the current selection.
        return repository.submitLogisticsInfo(
            data.copy(
                provinceId = province.value,
                cityId = city.value,
                districtId = district.value
            )
        ).asLiveData()
    }

    /**
     * 更新省市区
     * @param provinceId Int
     * @param cityId Int
     * @param districtId Int
     */
    fun updateProvinceId(
        provinceId: Int,
        provinceName: String,
        cityId: Int,
        cityName: String,
        districtId: Int,
        districtName: String
    ) {
        // Names and child ids are set before the province id, which triggers the provinceDetail
        // switchMap, for the same reason as in the region-tree handler.
        this.provinceName.value = provinceName
        this.cityName.value = cityName
        this.districtName.value = districtName
        district.value = districtId
        city.value = cityId
        province.value = provinceId
    }

    var toDeliveryResp: ToDeliveryResp? = null

    /**
     * 获取当前省市区详情
     */
    fun getProvinceDetail(): OperationCentreDetail? {
        // Returns null while loading, on error, or before any success. The switchMap only updates
        // while provinceDetail has an active observer.
        val re = provinceDetail.value
        return if (re is Result.Success) {
            re.data
        } else {
            null
        }
    }

    /**
     * 取消预约顺丰物流
     * @param data FillLogisticsInfoCancelReq
     * @return LiveData<...>
     */
    fun cancelAppointmentSF(data: FillLogisticsInfoCancelReq): LiveData<Result<BaseResponse<Boolean>>> {
        // Each call returns a new LiveData whose request runs once it is observed, so calling
        // again repeats the request.
        return repository.cancelAppointmentSF(data).asLiveData()
    }

    /**
     * 取消预约
     * @param req CancelDeliveryReq
     * @return LiveData<...>
     */
    fun cancelDelivery(req: CancelDeliveryReq): LiveData<Result<BaseResponse<Boolean>>> {
        return repository.cancelDelivery(req).asLiveData()
    }

    /**
     * 取消发货
     * @param supplyOrderNo String
     * @return LiveData<...>
     */
    fun cancelSupplyOrderNoGet(supplyOrderNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return repository.cancelSupplyOrderNoGet(supplyOrderNo).asLiveData()
    }

    /**
     * 顺丰确认上门接口
     * @param data CheckSelfDeliverReq
     * @return LiveData<...>
     */
    fun checkSelfDeliver(data: CheckSelfDeliverReq): LiveData<Result<BaseResponse<CheckSelfDeliverResp>>> {
        return repository.checkSelfDeliver(data).asLiveData()
    }

    /**
     * 获取顺丰上门时间
     * @return LiveData<...>
     */
    fun getAppointmentTimes(): LiveData<Result<BaseResponse<List<AppointmentTimeResp>>>> {
        return repository.getAppointmentTimes().asLiveData()
    }

    /**
     * 获取物流公司列表
     * @param req LogisticsCompanyReq
     * @return LiveData<...>
     */
    fun getLogisticsCompany(req: LogisticsCompanyReq): LiveData<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return repository.getLogisticsCompany(req).asLiveData()
    }

    /**
     * 获取订单收款信息
     */
    fun getPayUserBill(extraOrderNo: String): LiveData<Result<BaseResponse<OrderDetailPayUserBillResponse>>> = flowOfResult {
        // Goes through the lazily created OrderDetailApi rather than the repository.
        orderDetailApi.getPayUserBill(extraOrderNo)
    }.asLiveData()

    /**
     * 获取退货地址
     * @return LiveData<...>
     */
    fun getReturnInfo(): LiveData<Result<BaseResponse<ReturnInfoDataModel>>> {
        return repository.getReturnInfo().asLiveData()
    }

    /**
     * 获取发货页面信息
     * @return LiveData<...>
     */
    fun getToDeliveryInfo(req: ToDeliveryReq): LiveData<Result<BaseResponse<ToDeliveryResp>>> {
        return repository.toDelivery(req).asLiveData()
    }

    /**
     * 预约顺丰物流
     */
    fun submitAppointmentSF(data: FillLogisticsSfsubmitReq): LiveData<Result<BaseResponse<FillLogisticsSfSubmitResp>>> {
        return repository.submitAppointmentSF(data).asLiveData()
    }

    /**
     * Lazy, so it is created on the first getPayUserBill call even though it is declared after the
     * members that use it.
     */
    private val orderDetailApi: OrderDetailApi by lazy {
        MyRetrofit.client.create(OrderDetailApi::class.java)
    }

    /**
     * The setter copies the flag into the repository, which keeps both in step only when the flag
     * is changed through this property.
     */
    var useOldInspectionTag: Boolean = false
        set(value) {
            field = value
            repository.useOldInspectionTag = value
        }
}
