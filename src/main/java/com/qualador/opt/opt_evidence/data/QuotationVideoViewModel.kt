/*
 * Builds a QuotationVideoRepo on a QuotationVideoApi created from the shared MyRetrofit client. It
 * turns each repo flow into LiveData, so UI observers receive results tied to their lifecycle.
 */
package com.qualador.opt.opt_evidence.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit

class QuotationVideoViewModel : ViewModel() {
    /**
     * This is created once for each ViewModel instance, and every lookup below reuses it.
     */
    private val quotationVideoRepo = QuotationVideoRepo(
        MyRetrofit.client.create(
            QuotationVideoApi::class.java
        )
    )

    /**
     * Each call returns a new LiveData over a newly built flow, so repeating a call starts its own
     * collection rather than sharing an earlier one.
     */
    fun getOrderVideoList(orderNo: String) = quotationVideoRepo.getOrderVideoList(orderNo).asLiveData()

    fun getPackageVideoList(expressId: String) = quotationVideoRepo.getPackageVideoList(expressId).asLiveData()

    fun getProductVideoList(productNo: String) = quotationVideoRepo.getProductVideoList(productNo).asLiveData()

    fun getPopVideoList(itemNo: String) = quotationVideoRepo.getPopVideoList(itemNo).asLiveData()

    fun getReturnOrderVideoList(returnOrderNo: String) = quotationVideoRepo.getReturnOrderVideoList(returnOrderNo).asLiveData()

    fun getVideoListByImei(imei: String) = quotationVideoRepo.getVideoListByImei(imei).asLiveData()
}
