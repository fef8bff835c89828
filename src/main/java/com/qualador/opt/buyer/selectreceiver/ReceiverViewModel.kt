/*
 * Connects ReceiverApi to the UI. Each method wraps one suspend API call in flowOfResult and turns
 * the flow into LiveData, so every call returns a new LiveData that the caller observes for that
 * single request.
 */
package com.qualador.opt.buyer.selectreceiver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.buyer.selectreceiver.model.AddConsigneeReq
import com.qualador.opt.buyer.selectreceiver.model.DeleteReq
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.flowOfResult

class ReceiverViewModel : ViewModel(){

    /**
     * Built by MyRetrofit on the first request, not when the ViewModel is created.
     */
    private val api by lazy { MyRetrofit.createService(ReceiverApi::class.java) }

    fun addConsigneeInfo(req: AddConsigneeReq) = flowOfResult {
        api.addConsigneeInfo(req)
    }.asLiveData()

    fun deleteConsigneeInfo(req: DeleteReq) = flowOfResult {
        api.deleteConsigneeInfo(req)
    }.asLiveData()

    fun queryConsigneeInfo() = flowOfResult {
        api.queryConsigneeInfo()
    }.asLiveData()

}
