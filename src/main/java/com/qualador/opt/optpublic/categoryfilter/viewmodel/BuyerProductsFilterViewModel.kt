/*
 * Supplies brand, category and product lists for a buyer filter screen by calling repository flows
 * and reshaping each successful response into the filter model types. Each method transforms a
 * flow of Result values: a success has its list mapped into new items inside a fresh BaseResponse
 * that keeps the original code and message, an error is re-emitted as is, and any other Result
 * case emits nothing. The flows are exposed as LiveData, so they are collected only while
 * observed.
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
import com.qualador.opt.optpublic.categoryfilter.net.OrderCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.BuyerCategoryFilterRepo

import kotlinx.coroutines.flow.transform

class BuyerProductsFilterViewModel(application: Application) : BaseFilterViewModel(application) {


    /**
     * One Retrofit service per view model, shared with the repository below.
     */
    private val api = MyRetrofit.createService(OrderCategoryFilterApi::class.java)

    private val repo = BuyerCategoryFilterRepo(api)

    /**
     * categoryId is not sent to the repository; it is copied onto every mapped brand, so brands 7
     * and 9 fetched for category 3 become items (3, 7) and (3, 9).
     */
    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
       return repo.getBrands().transform {
           when(it){
               is Result.Success -> {
                   val data = it.data.data
                   val code = it.data.code
                   val mapData = data.map {item ->
                       FilterBrandsItem(categoryId,item.brandId,item.brandName)
                   }
                   emit(Result.Success<BaseResponse<List<FilterBrandsItem>>>(BaseResponse(code,mapData,it.data.resultMessage)))
               }
               is Result.Error ->  {
                   // The error is passed on without change.
                   emit(it)
               }
               else -> {}
           }
       }.asLiveData()
    }

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        return repo.getCategory().transform {
            when(it){
                is Result.Success -> {
                    val data = it.data.data
                    val code = it.data.code
                    // Each response entry becomes one top-level tab flagged true whose children
                    // are flagged false; two entries, the first with three subcategories, give two
                    // tabs, the first holding three child tabs.
                    val mapData = data.map {data ->
                        val topCategoryTab = FilterCategoryTab(
                            true,
                            data.topCategory?.id ?: 0,
                            data.topCategory?.name ?: ""
                        )
                        // tabs stays null when the entry has no subcategory list; a subcategory
                        // without an id gets -1.
                        topCategoryTab.tabs = data.subCategories?.map { subCategory ->
                            FilterCategoryTab(
                                false,
                                subCategory.id ?: -1,
                                subCategory.name
                            )
                        }
                        topCategoryTab
                    }
                    emit(Result.Success<BaseResponse<List<FilterCategoryTab>>>(BaseResponse(code,mapData,it.data.resultMessage)))
                }
                is Result.Error ->  {
                    emit(it)
                }
                else -> {}
            }
        }.asLiveData()
    }

    override fun getProducts(
        refresh: Boolean,
        page: Int,
        pageSize: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        // page and pageSize go to the repository unchanged.
        return repo.getModels(page,pageSize).transform {
            when(it){
                is Result.Success -> {
                    val data = it.data.data
                    val mapData = data.map {item ->
                        FilterProductsItem(item.productId,item.productName)
                    }
                    emit(Result.Success<BaseResponse<List<FilterProductsItem>>>(BaseResponse(it.data.code,mapData,it.data.resultMessage)))
                }
                is Result.Error ->  {
                    emit(it)
                }
                else -> {}
            }
        }.asLiveData()
    }

}
