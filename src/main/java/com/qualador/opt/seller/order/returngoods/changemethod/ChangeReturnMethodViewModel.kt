/*
 * Loads and changes a product's return method for the seller order screens, and hands each result
 * to the UI as LiveData. Each public method wraps suspend API calls in flowOfResult and converts
 * the flow with asLiveData. queryReturnMethods merges the product's return-way list with the
 * supplier's return info, attaching an operational centre to the entry whose returnMethod is 100.
 * Both services are created lazily through MyRetrofit.
 */
package com.qualador.opt.seller.order.returngoods.changemethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.model.aftersale.DeliverOperationalCentre
import com.qualador.opt.net.model.aftersale.GoodsReturnWayListModel
import com.qualador.opt.net.model.supplyproduct.ChangeReturnMethodReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import kotlinx.coroutines.flow.combine

class ChangeReturnMethodViewModel: ViewModel() {
    /**
     * Created on first access and reused by every later call on this view model.
     */
    private val supplyProductV2Api: SupplyProductV2Api by lazy {
        MyRetrofit.createService(SupplyProductV2Api::class.java)
    }
    private val supplierApi: SupplierApi by lazy {
        MyRetrofit.createService(SupplierApi::class.java)
    }

    /**
     * Each call builds a new LiveData, and the request runs once an observer becomes active.
     */
    fun changeReturnMethod(req: ChangeReturnMethodReq): LiveData<com.qualador.opt.net.net.Result<BaseResponse<Boolean>>> {

        return flowOfResult { supplyProductV2Api.changeReturnMethod(req) }
            .asLiveData()
    }

    fun queryReturnMethods(productSerialNo: String): LiveData<com.qualador.opt.net.net.Result<List<GoodsReturnWayListModel>>> {
        // combine emits only after both flows have emitted once, then re-runs the lambda whenever
        // either flow emits again.
        return flowOfResult { supplyProductV2Api.queryProductReturnWay(productSerialNo) }
            .combine(flowOfResult { supplierApi.getReturnInfoGet() }) { result, result1 ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data.data
                        // Only the first entry with returnMethod 100 gets the centre; if no entry
                        // matches, the return info is ignored.
                        val selectedModel = data.firstOrNull { it.returnMethod == 100 }
                        val deliverOperationalCentre = selectedModel?.let {
                            // A failed or still-pending return-info result leaves the centre null.
                            when (result1) {
                                is Result.Success -> {
                                    val returnInfoDataModel: ReturnInfoDataModel = result1.data.data
                                    // For example, mergeAddress "A" and returnAddress "B" give "A
                                    // B".
                                    val address =
                                        returnInfoDataModel.mergeAddress + " " + returnInfoDataModel.returnAddress
                                    // second constructor parameter keeps its default value
                                    DeliverOperationalCentre(
                                        operationalCentreName = returnInfoDataModel.operationalCentreName,
                                        operationalCentreContactName = returnInfoDataModel.contactName,
                                        operationalCentreId = returnInfoDataModel.operationalCentreId,
                                        operationalCentreAddress = address,
                                        operationalCentreContactPhone = returnInfoDataModel.contactPhone
                                    )
                                }
                                else -> null
                            }
                        }
                        // Sets the field on the list's own element, so the returned list carries
                        // it, and a null here clears any earlier value.
                        selectedModel?.deliverOperationalCentre = deliverOperationalCentre

                        Result.success(data)
                    }
                    is Result.Error -> {
                        // Only errors from the return-way request surface; a return-info error is
                        // never reported.
                        Result.error(result.code, result.msg)
                    }
                    else -> Result.Loading
                }
            }.asLiveData()
    }
}
