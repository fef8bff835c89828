/*
 * Turns three repository result flows into LiveData for a filter screen: categories become
 * two-level tabs, series and models become one flat list with header rows, and brands become brand
 * items. Each method collects its repo flow, rebuilds the payload of a Success while keeping its
 * code and resultMessage, and re-emits an Error unchanged. Other Result variants emit nothing.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.net.SearchHelperFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.SearchCategoryFilterRepo

import kotlinx.coroutines.flow.flow

class SearchHelperFilterViewModel(application: Application) : BaseFilterViewModel(application) {
    private val api = MyRetrofit.createService(SearchHelperFilterApi::class.java)
    /**
     * The service is created once per ViewModel, and all three loads go through this one repo.
     */
    private val repo: SearchCategoryFilterRepo = SearchCategoryFilterRepo(api)

    /**
     * Each top-level category becomes a main tab whose tabs hold its subcategories as non-main
     * tabs. A null subCategories leaves tabs null.
     */
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> = flow {
        repo.getPreciseCategory().collect {
            if (it is Result.Success) {
                val data = it.data.data
                val code = it.data.code
                val list = data.map {
                    FilterCategoryTab(mainTab = true, categoryId = it.id, categoryName = it.name).apply {
                        tabs = it.subCategories?.map { FilterCategoryTab(mainTab = false, categoryId = it.id, categoryName = it.name) }
                    }
                }
                val newData = BaseResponse(code, list, it.data.resultMessage)
                emit(Result.Success(newData))
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }.asLiveData()

    override fun getProducts(isCategory: Boolean, brandId: Int, categoryId: Int): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> = flow {
        repo.getPreciseProducts(brandId, categoryId).collect {
            if (it is Result.Success) {
                val data = it.data.data
                val list = mutableListOf<FilterProductsItem>()
                data.forEach {
                    // Series header is only added when the series has models
                    val childList = it.modelsList?.map {
                        FilterProductsItem(it.id, it.name)
                    }?.toMutableList()?.apply {
                        // Inside apply, it is the series, not a model. The header is skipped only
                        // when the response has exactly one series and its seriesCode is "-9999".
                        if (data.size > 1 || it.seriesCode != "-9999") {
                            add(0, FilterProductsItem(-2, it.name))
                        }
                    } ?: emptyList()
                    list.addAll(childList)
                }
                val list2 = list.toMutableList()
                // This id -1 row always comes first, even when data is empty. Example: two series
                // with 2 and 1 models give 1 + (1 + 2) + (1 + 1) = 6 items.
                list2.add(0, FilterProductsItem(-1, "全部"))
                val newData = BaseResponse(it.data.code, list2.toList(), it.data.resultMessage)
                emit(Result.Success(newData))
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }.asLiveData()

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> = flow {
        repo.getPreciseBrand(categoryId).collect {
            if (it is Result.Success) {
                val data = it.data.data
                val code = it.data.code
                val list = data.map {
                    // Every item carries the requested categoryId rather than one from the
                    // response. A null name becomes "", and the last argument is always false.
                    FilterBrandsItem(categoryId, it.id, it.name ?: "", false)
                }
                val newData = BaseResponse(code, list, it.data.resultMessage)
                emit(Result.Success(newData))
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }.asLiveData()
}
