/*
 * Adapts repository flows for a category filter screen into the list models its base view model
 * exposes as LiveData. Category tabs come from a shared cold flow that merges the category list
 * with a resource-machine check. Brands put a recommended list ahead of a full list, and products
 * come from one of two sources chosen per call. Each public getter wraps a newly built flow with
 * asLiveData, so collection starts when the LiveData gains an active observer. Success results are
 * rewrapped in a new BaseResponse with the original code and message, errors pass through, and any
 * other Result variant is dropped.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.net.PublishPreciseCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.PublishPreciseCategoryFilterRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class PublishPreciseCategoryFilterViewModel(application: Application) : BaseFilterViewModel(application) {

    private val api = MyRetrofit.createService(PublishPreciseCategoryFilterApi::class.java)

    private val repo = PublishPreciseCategoryFilterRepo(api)

    /**
     * combine waits until both repository flows have emitted once, then recomputes on every later
     * emission from either. A failed or non-success resource check is treated the same as a false
     * one.
     */
    private val categoryFlow = combine(
        repo.getPreciseCategory(),//获取品类Tab
        repo.isResourceMachine()//是否资源机
    ) { category, isResource ->
        if (category is Result.Success) {
            // A mutable list is needed so the entry can be removed below.
            val list = category.data.data.toArrayList()
            if (isResource !is Result.Success || !isResource.data.data || isResource is Result.Error) {
                // 非资源机移除 id 为 110 的品类
                val data = list.firstOrNull {
                    it.id == 110
                }
                // Only the first matching entry is removed, and the filtered list is rewrapped
                // with the original code and message.
                if (data != null) {
                    list.remove(data)
                }
            }
            Result.Success(BaseResponse(category.data.code, list, category.data.resultMessage))
        } else {
            // A non-success category result passes through unchanged for getCategory to handle.
            category
        }
    }

    /**
     * 全部机
     */
    private fun getPreciseProducts(page: Int, pageSize: Int): Flow<Result<BaseResponse<List<FilterProductsItem>>>> = flow {
        repo.getPreciseProductsV2(page, pageSize).collect {
            if (it is Result.Success) {
                val data = it.data.data
                val list = mutableListOf<FilterProductsItem>()
                data.forEach { item ->
                    list += buildList {
                        // A group whose productSeriesList is null contributes nothing, not even
                        // its header.
                        item.productSeriesList?.let { series ->
                            val productSeriesList = series.map { serie ->
                                FilterProductsItem(
                                    serie.id,
                                    serie.name,
                                    serie.productTags?.map { it.iconUrl.orEmpty() })
                            }

                            addAll(productSeriesList)
                            // The header (id -2, the group's seriesName) goes to the front of that
                            // group's items, except when the response holds a single group whose
                            // seriesCode is "-9999". For example, group A with two series and
                            // group B with one give [A header, a1, a2, B header, b1], while a lone
                            // "-9999" group with three series gives just its three items.
                            if (data.size > 1 || item.seriesCode != "-9999") {
                                add(0, FilterProductsItem(-2, item.seriesName))
                            }
                        }
                    }
                }
                emit(
                    Result.Success(
                        BaseResponse(
                            it.data.code, list, it.data.resultMessage
                        )
                    )
                )
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }

    /**
     * 热门机
     */
    private fun getRecommendPreciseProducts(page: Int, pageSize: Int): Flow<Result<BaseResponse<List<FilterProductsItem>>>> = flow {
        repo.getRecommendPreciseProducts(page, pageSize).collect {
            if (it is Result.Success) {
                // Recommended items map one-to-one with no group headers. Null productTags stay a
                // null icon list, and null icon URLs become empty strings.
                val list = it.data.data.map {
                    FilterProductsItem(
                        it.id, it.name, it.productTags?.map { it.iconUrl.orEmpty() }
                    )
                }
                emit(
                    Result.Success(
                        BaseResponse(
                            it.data.code, list, it.data.resultMessage
                        )
                    )
                )
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> = combine(
        repo.getRecommendPreciseBrand(categoryId).map {
            if (it is Result.Success) {
                // The flags are set in place on the recommended models, so after the merge only
                // those entries carry isRecommend true.
                it.data.data.forEach { item ->
                    item.isRecommend = true
                }
            }
            it
        },
        repo.getPreciseBrand(categoryId),
        transform = { recommend, select ->
            if (recommend is Result.Success && select is Result.Success) {
                val recommendList = recommend.data.data
                // Full-list brands are appended after the recommended ones only when the
                // recommended list is mutable at runtime. Otherwise the recommended result is
                // returned alone.
                if (recommendList is MutableList<BrandRespModel>) {
                    recommendList.addAll(select.data.data)
                }
                return@combine recommend
            } else if (recommend !is Result.Success) {
                // If the recommendations failed, the full-list result is used as it is, whether it
                // succeeded or not.
                return@combine select
            } else {
                return@combine recommend
            }
        }
    ).transform {
        if (it is Result.Success) {
            // Each brand item records the categoryId it was requested for.
            val data = it.data.data.map {
                FilterBrandsItem(
                    categoryId, it.id, it.name, it.isRecommend
                )
            }
            emit(
                Result.Success(
                    BaseResponse(it.data.code, data, it.data.resultMessage)
                )
            )
        } else if (it is Result.Error) {
            emit(it)
        }
    }.asLiveData()

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> = flow {
        categoryFlow.collect {
            if (it is Result.Success) {
                // Top-level categories become tabs flagged true, and their subCategories become
                // nested tabs flagged false. Null subCategories leaves tabs null.
                val data = it.data.data.map { parent ->
                    FilterCategoryTab(true, parent.id, parent.name).apply {
                        tabs = parent.subCategories?.map { child ->
                            FilterCategoryTab(false, child.id, child.name)
                        }
                    }
                }

                emit(
                    Result.Success(
                        BaseResponse(it.data.code, data, it.data.resultMessage)
                    )
                )
            } else if (it is Result.Error) {
                emit(it)
            }
        }
    }.asLiveData()

    /**
     * recommend picks the source, and both paths yield FilterProductsItem lists, so the shared
     * transform below applies to either.
     */
    override fun getProducts(recommend: Boolean, page: Int, pageSize: Int): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> = if (recommend) {
        getRecommendPreciseProducts(page, pageSize)
    } else {
        getPreciseProducts(page, pageSize)
    }.transform {
        if (it is Result.Success) {
            // The list is copied before it is rewrapped with the original code and message.
            val data = it.data.data.toArrayList()

            emit(Result.Success(BaseResponse(it.data.code, data.toList(), it.data.resultMessage)))
        } else if (it is Result.Error) {
            emit(it)
        }
    }.asLiveData()
}
