/*
 * Backs a price-match category filter by fetching categories, brands and products through the
 * repository and reshaping each response into the filter's own item types, exposed as LiveData.
 * Every request built here carries the current productType, so setType has to be called before a
 * fetch for the type to apply. Each fetch method maps a Success into a new BaseResponse that keeps
 * the original code and message, passes an Error through unchanged, and drops any other result.
 * Each call builds a fresh flow and LiveData.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BrandInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.model.ModelInfoParams
import com.qualador.opt.optpublic.categoryfilter.net.PriceMatchCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.PriceMatchCategoryFilterRepo

import kotlinx.coroutines.flow.transform

class PriceMatchCategoryFilterViewModel(application: Application) :
    BaseFilterViewModel(application) {
    private val api = MyRetrofit.createService(PriceMatchCategoryFilterApi::class.java)
    private val repo = PriceMatchCategoryFilterRepo(api)

    /**
     * When true, getProducts puts an id -1 "all" entry at the head of each non-empty product list.
     */
    var needAddTotal: Boolean = true

    /**
     * Sent in every category, brand and product request; it changes only through setType.
     */
    private var productType = ""

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        return repo.getPriceMatchCategory(BrandInfoParams(productType = productType)).transform {
            when (it) {
                is Result.Success -> {
                    val newList = it.data.data.map {
                        // A top category becomes a tab built with true, and its subcategories
                        // become child tabs built with false; a missing top-category name falls
                        // back to an empty string.
                        val tab = FilterCategoryTab(true, it.topCategory!!.id, it.topCategory?.name?:"")
                        tab.tabs = it.subCategories?.map {
                            FilterCategoryTab(false, it.id, it.name)
                        }
                        tab
                    }
                    emit(Result.Success(BaseResponse(it.data.code, newList, it.data.resultMessage)))
                }
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()
    }

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return repo.getPriceMatchBrand(BrandInfoParams(categoryId = categoryId, productType = productType)).transform {
            when (it) {
                is Result.Success -> {
                    val newList = it.data.data.map {
                        // The categoryId argument is stamped onto each brand, and every brand
                        // starts with false as its last value.
                        FilterBrandsItem(categoryId, it.id, it.name, false)
                    }
                    emit(Result.Success(BaseResponse(it.data.code, newList, it.data.resultMessage)))
                }
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()
    }

    override fun getProducts(
        isRefresh: Boolean,
        page: Int,
        brandId: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return repo.getPriceMatchProduct(ModelInfoParams(brandId, page, productType)).transform {
            when (it) {
                is Result.Success -> {
                    val newList = it.data.data.map {
                        FilterProductsItem(it.id, it.name)
                    }.toArrayList()
                    // Prepend an "all" entry with id -1
                    if (needAddTotal && newList.isNotEmpty()){
                        // This only runs for a non-empty list, so an empty result stays empty. For
                        // example, three products become four entries, with the id -1 entry first.
                        newList.add(0, FilterProductsItem(-1, "全部"))
                    }
                    // toList gives the response a read-only List copy in place of the mutable
                    // ArrayList that was built.
                    val result = Result.Success(BaseResponse(it.data.code, newList.toList(), it.data.resultMessage))
                    emit(result)
                }
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()
    }

    fun setType(type: String){
        // Only affects requests made after this call.
        productType = type
    }
}
