/*
 * Turns the repository's brand, category and product results into the filter item types that the
 * base filter view model exposes, each as LiveData. Each method wraps a repository flow in a new
 * flow. It passes errors through unchanged, maps successful payloads while keeping the response
 * code and message, and drops any other result kind. The product list can get a leading id -1
 * entry. needAddTotal controls this and is read when the product result arrives, not when
 * getProducts is called.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.net.CommonCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.CommonCategoryFilterRepo

import kotlinx.coroutines.flow.flow

class CommonCategoryFilterViewModel(application: Application) : BaseFilterViewModel(application) {
    /**
     * The service and repository are built once per view model instance, so all three loaders
     * share them.
     */
    private val api = MyRetrofit.createService(CommonCategoryFilterApi::class.java)
    private val repo = CommonCategoryFilterRepo(api)

    /**是否对商品进行“全部”选项 */
    var needAddTotal = true

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return flow {
            repo.getPreciseBrand(categoryId).collect {
                when (it) {
                    is Result.Error -> {
                        // An error is re-emitted as is; any other Result variant reaches the empty
                        // else branch and produces no emission at all.
                        emit(it)
                    }
                    is Result.Success -> {
                        // Each brand starts unselected (false) and carries the requested
                        // categoryId alongside its own id and name.
                        val map = it.data.data.map { item ->
                            FilterBrandsItem(categoryId, item.id, item.name, false)
                        }
                        // The mapped list replaces only the payload, so observers still see the
                        // server's code and resultMessage.
                        val baseResponse = BaseResponse(it.data.code, map, it.data.resultMessage)
                        emit(Result.Success(baseResponse))
                    }
                    else -> {}
                }
            }
        }.asLiveData()
    }

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        return flow {
            repo.getPreciseCategory().collect {
                when (it) {
                    is Result.Error -> {
                        emit(it)
                    }
                    is Result.Success -> {
                        // Top-level categories are built with true and their subcategories with
                        // false, giving a two-level tab tree.
                        val result = it.data.data.map { preciseCategory ->
                            FilterCategoryTab(true, preciseCategory.id, preciseCategory.name).apply {
                                // A category whose subCategories is null keeps tabs null, because
                                // the safe call yields null before the nullable cast.
                                tabs = preciseCategory.subCategories?.map { subCategory ->
                                    FilterCategoryTab(false, subCategory.id, subCategory.name)
                                } as ArrayList<FilterCategoryTab>?
                            }
                        }
                        emit(
                            Result.Success(
                                BaseResponse(
                                    it.data.code,
                                    result,
                                    it.data.resultMessage
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }
        }.asLiveData()
    }

    override fun getProducts(
        refresh: Boolean,
        page: Int,
        pageSize: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return flow {
            repo.getPreciseProducts(page, pageSize).collect {
                when (it) {
                    is Result.Error -> {
                        emit(it)
                    }
                    is Result.Success -> {
                        val map = it.data.data.map { value ->
                            FilterProductsItem(value.id,value.name)
                        }.toArrayList()
                        // Example: a page with two products becomes three items with id -1 first,
                        // while an empty page stays empty so no lone placeholder is shown.
                        if (needAddTotal && map.isNotEmpty()) {
                            map.add(
                                0,
                                FilterProductsItem(-1, "全部")
                            )
                        }
                        val toMutableList = map.toMutableList()
                        val baseResponse =
                            BaseResponse<List<FilterProductsItem>>(it.data.code, toMutableList, it.data.resultMessage)
                        emit(Result.Success(baseResponse))
                    }
                    else -> {}
                }
            }
        }.asLiveData()
    }
}
