/*
 * Provides filter data for AflCategoryFilterView by extending BaseFilterViewModel with the
 * Application. When constructed, it builds the Retrofit service and wraps it in
 * AflCategoryFilterRepo. The category, brand and product getters are overridden, and each returns
 * a newly created MutableLiveData with no value set.
 */
package com.qualador.opt.afl.filter.category

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BaseFilterViewModel

class AflCategoryFilterViewModel(app: Application) : BaseFilterViewModel(app) {
    /**
     * MyRetrofit.createService builds the API once per view model instance.
     */
    private val api = MyRetrofit.createService(AflCategoryFilterApi::class.java)
    /**
     * The repo shares that same api instance.
     */
    private val repo = AflCategoryFilterRepo(api)
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        // A new LiveData is created on every call, with no initial value.
        return MutableLiveData()
    }

    override fun getBrand(id: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return MutableLiveData()
    }

    override fun getProducts(
        refresh: Boolean,
        page: Int,
        pageSize: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return MutableLiveData()
    }

}
