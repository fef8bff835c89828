/*
 * Turns the filter repository's category, brand and product flows into LiveData of list items the
 * filter screen can show. Each getter calls the repository with the current isBeauty flag and
 * transforms the flow: a Success keeps its code and resultMessage but has its data mapped to
 * filter items, an Error is passed on unchanged, and any other Result state is dropped, so
 * observers see only successes and errors. The flag is read when a getter runs, so setBeauty must
 * come before the getter it should affect. Each getter call builds a new flow and a new LiveData.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.model.HomeCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.net.HomeCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.HomeCategoryFilterRepo

import kotlinx.coroutines.flow.transform

class HomeCategoryFilterViewModel constructor(
    application: Application
) : BaseFilterViewModel(application) {

    /**
     * The service and the repository wrapping it are created once for each ViewModel and shared by
     * all three getters.
     */
    private val api = MyRetrofit.createService(HomeCategoryFilterApi::class.java)
    private val repo = HomeCategoryFilterRepo(api)

    /**
     * Defaults to false until setBeauty is called. Changing it later does not change LiveData that
     * has already been returned.
     */
    private var isBeauty = false

    fun setBeauty(beauty: Boolean) {
        this.isBeauty = beauty
    }

    /**
     * Builds a two-level tree: each top category becomes a main tab, and its subcategories become
     * its child tabs with mainTab false.
     */
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        return repo.getPreciseCategory(isBeauty).transform<Result<BaseResponse<List<HomeCategoryRespModel>>>, Result<BaseResponse<List<FilterCategoryTab>>>> {
            // Only Success is rewritten. Any Result that is neither Success nor Error matches the
            // else branch and emits nothing.
            when (it) {
                is Result.Success -> emit(Result.Success(BaseResponse(
                    code = it.data.code,
                    data = it.data.data.map { subItem ->
                        FilterCategoryTab(
                            mainTab = true,
                            categoryId = subItem.topCategory.id,
                            categoryName = subItem.topCategory.name
                        ).apply {
                            // When subCategories is null, tabs stays null rather than an empty
                            // list.
                            tabs = subItem.subCategories?.map { tabItem ->
                                FilterCategoryTab(mainTab = false, categoryId = tabItem.id, categoryName = tabItem.name)
                            }
                        }
                    },
                    resultMessage = it.data.resultMessage
                )))
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()

    }

    /**
     * Every brand is tagged with the categoryId that was requested, not one taken from the
     * response, and the fourth constructor argument is always false.
     */
    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        // 品牌
        return repo.getPreciseBrand(isBeauty, categoryId).transform<Result<BaseResponse<List<BrandRespModel>>>, Result<BaseResponse<List<FilterBrandsItem>>>> {
            when (it) {
                is Result.Success -> emit(Result.Success(BaseResponse(
                    code = it.data.code,
                    data = it.data.data.map { subItem ->
                        FilterBrandsItem(
                            categoryId = categoryId,
                            brandId = subItem.id,
                            brandName = subItem.name,
                            false
                        )
                    },
                    resultMessage = it.data.resultMessage
                )))
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()
    }

    override fun getProducts(
        isRefresh: Boolean,
        categoryId: Int,
        brandId: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        // 机型
        return repo.getPreciseProducts(isBeauty, categoryId, brandId).transform<Result<BaseResponse<List<HomeGroupRespModel>>>, Result<BaseResponse<List<FilterProductsItem>>>> {
            // A Success becomes one flat list in which each series' header comes before that
            // series' models, all under a leading "全部" entry.
            when (it) {
                is Result.Success -> emit(Result.Success(BaseResponse(
                    code = it.data.code,
                    data = mutableListOf<FilterProductsItem>().apply {
                        // This `it` is still the Result. If the response holds a single series
                        // with code "-9999" and models m1 and m2, that series gets no header, so
                        // the result is [全部, m1, m2].
                        it.data.data.forEach { series ->
                            addAll(series.modelsList?.map { model ->
                                FilterProductsItem(
                                    productId = model.id,
                                    productName = model.name
                                )
                            }?.toMutableList()?.also { list ->
                                // A series header is shown unless the only group is the placeholder series
                                if (it.data.data.size > 1 || series.seriesCode != "-9999") {
                                    // A header has productId -2 and goes first in its own series'
                                    // list. A series with null modelsList adds nothing, not even a
                                    // header.
                                    list.add(0, FilterProductsItem(
                                        productId = -2,
                                        productName = series.name
                                    ))
                                }
                            }.orEmpty())
                        }
                    }.also {
                        // Here `it` is the flattened list, not the Result. The "全部" entry (productId
                        // -1) is added only when there are items, so an empty response stays
                        // empty. For series A (a1, a2) and B (b1) the result is [全部, A, a1, a2, B,
                        // b1], six items.
                        if (it.isNotEmpty()) {
                            // Inserted at index 0 after all series have been added, so "全部" comes
                            // before every header and model.
                            it.add(0, FilterProductsItem(
                                productId = -1,
                                productName = "全部"
                            ))
                        }
                    }.toList(),
                    resultMessage = it.data.resultMessage
                )))
                is Result.Error -> emit(it)
                else -> {}
            }
        }.asLiveData()
    }
}
