/*
 * Exposes the relaunch repository's three requests to the UI as LiveData.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.confirmsale.RelaunchConfirmSubmitParam

class RelaunchConfirmViewModel : ViewModel() {
    /**
     * Builds its own repository from the shared Retrofit client.
     */
    private val relaunchRepo = RelaunchConfirmSaleRepo(
        MyRetrofit.client.create(RelaunchConfirmSaleApi::class.java)
    )

    /**
     * Each call builds a new LiveData, so observers of an earlier one do not see the new result.
     */
    fun getConfirmSaleInfo(draftsNo: PopConfirmShowParam) = relaunchRepo.getConfirmSaleInfo(draftsNo).asLiveData()

    fun smuggledConfirm(productNo: String?=null) = relaunchRepo.smuggledConfirm(productNo).asLiveData()

    fun submitProduct(submitModel: RelaunchConfirmSubmitParam) = relaunchRepo.republishPop(submitModel).asLiveData()
}
