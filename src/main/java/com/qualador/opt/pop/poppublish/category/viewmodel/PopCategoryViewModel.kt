/*
 * Exposes the sale-scope check for a category to the UI. It builds the API service and repository
 * once for each ViewModel instance and wraps the repository's flow as LiveData.
 */
package com.qualador.opt.pop.poppublish.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.poppublish.category.net.PopPreciseCategoryApi
import com.qualador.opt.pop.poppublish.category.repo.PopCategoryRepo

class PopCategoryViewModel : ViewModel() {

    private val api = MyRetrofit
            .createService(PopPreciseCategoryApi::class.java)
    private val repo = PopCategoryRepo(api)

    fun popSaleScopeCheck(categoryId: Int): LiveData<Result<BaseResponse<Boolean>>> {
        // asLiveData collects the flow only while the LiveData has active observers.
        return repo.popSaleScopeCheck(categoryId).asLiveData()
    }
}
