/*
 * Declares the data calls a category filter screen needs: categories, brands for one category, and
 * paged products. Each is delivered as LiveData of a Result wrapping a BaseResponse. Subclasses
 * supply the sources, and getBrand and getProducts may return null.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem

abstract class BaseFilterViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Application context, looked up on first use so that no Activity is held.
     */
    protected val context: Context by lazy {
        getApplication<Application>().applicationContext
    }

    abstract fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>>

    abstract fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>>?

    abstract fun getProducts(
        cleanBefore: Boolean, page: Int, pageSize: Int,
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>>?
}
