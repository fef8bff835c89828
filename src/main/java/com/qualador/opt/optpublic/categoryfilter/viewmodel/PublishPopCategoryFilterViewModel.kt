/*
 * Turns repository flows for a category filter popup into LiveData of filter items: category tabs
 * with nested subtabs, brands for a category and products for a brand. Each public getter takes a
 * repository Flow of Result values, rewraps every Success into a BaseResponse that keeps the
 * original code and message, passes Error through, and drops all other Result states. Results are
 * exposed with asLiveData, so collection runs only while the LiveData has active observers.
 * Category data first passes through categoryFlow, which combines the category list with the
 * resource-machine check.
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
import com.qualador.opt.optpublic.categoryfilter.model.PreciseBrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.net.PublishPopCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.PublishPopCategoryFilterRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class PublishPopCategoryFilterViewModel(application: Application): BaseFilterViewModel(application) {

    private val api = MyRetrofit.createService(PublishPopCategoryFilterApi::class.java)
    /**
     * Must come after api, since property initializers run top to bottom and the repository is
     * built from that service.
     */
    private val repo: PublishPopCategoryFilterRepo = PublishPopCategoryFilterRepo(api)

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        // Top-level categories become tabs flagged true, and their subcategories become nested
        // tabs flagged false.
        return categoryFlow.transform {
            when(it) {
                is Result.Success -> {
                    val result = it.data.data.map { tab ->
                        FilterCategoryTab(
                            true,
                            tab.id,
                            tab.name
                        ).apply {
                            // A null subCategories list leaves tabs null rather than empty.
                            tabs = tab.subCategories?.map { tab ->
                                FilterCategoryTab(
                                    false,
                                    tab.id,
                                    tab.name
                                )
                            }
                        }
                    }
                    emit(Result.Success(BaseResponse(it.data.code, result, it.data.resultMessage)))
                }
                is Result.Error -> {
                    emit(it)
                }
                else -> {}
            }
        }.asLiveData()
    }

    /**
     * combine emits only after both repository flows have emitted once, then again whenever either
     * emits, so the list is refiltered each time the resource-machine answer changes.
     */
    private val categoryFlow: Flow<Result<BaseResponse<List<PreciseCategoryRespModel>>>> = combine(
        repo.getPreciseCategory(),
        repo.isResourceMachine()
    ) { category, isResourceMachineResult ->
        when (category) {
            is Result.Success -> {
                // Copied into a mutable list so an entry can be removed without changing the
                // response object.
                val mutableList = category.data.data.toArrayList()
                // category 110 is only kept when the device is confirmed to be a resource machine
                if(!(isResourceMachineResult is Result.Success && isResourceMachineResult.data.data)
                    || isResourceMachineResult is Result.Error) {
                    // find removes only the first entry whose id is 110; a second entry with that
                    // id would stay.
                    mutableList.find {
                        it.id == 110
                    }?.let {
                        mutableList.remove(it)
                    }
                }
                Result.Success(
                    BaseResponse(
                        category.data.code,
                        mutableList,
                        category.data.resultMessage
                    )
                )
            }
            else -> category
        }
    }

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        // The recommended list is always index 0 and the regular list index 1, which the merge
        // below relies on.
        return combine(
            listOf(
                repo.getRecommendPreciseBrands(categoryId).map { result ->
                    when (result) {
                        is Result.Success -> {
                            // map is used here only to set isRecommend on each item in place; the
                            // mapped list is discarded and the original result is returned.
                            result.data.data.map {
                                it.isRecommend = true
                            }
                            result
                        }
                        else -> result
                    }

                },
                repo.getPreciseBrands(categoryId)
            )
        ) { results ->
            val result1 = results[0]
            val result2 = results[1]
            // If both succeed, regular brands are appended after the recommended ones; for
            // example, recommended [X, Y] and regular [Z] give [X, Y, Z], with only X and Y marked
            // recommended. The append happens only if the list is a MutableList at runtime;
            // otherwise result1 is returned as it was. If only one succeeds, that one is used, and
            // if both fail, the second result's error is passed on.
            val result = when {
                result1 is Result.Success && result2 is Result.Success -> {
                    (result1.data.data as? MutableList<PreciseBrandRespModel>)?.addAll(result2.data.data)
                    result1
                }

                result1 is Result.Success -> {
                    result1
                }

                result2 is Result.Success -> {
                    result2
                }

                else -> {
                    result2
                }
            }
            result
        }.transform { result ->
            when (result){
                is Result.Success -> emit(
                    Result.Success(
                        BaseResponse(
                            result.data.code,
                            result.data.data.map {
                                // Every brand item carries the categoryId it was requested for.
                                FilterBrandsItem(categoryId, it.id, it.name, it.isRecommend)
                            },
                            result.data.resultMessage
                        )
                    )
                )
                is Result.Error -> emit(result)
                else -> {}
            }

        }.asLiveData()
    }

    override fun getProducts(
        recommend: Boolean,
        brandId: Int,
        categoryId: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        // The flag picks which repository call feeds the list; both return the same item type.
        return if (recommend) {
            getRecommendPreciseProducts(brandId, categoryId)
        } else {
            getPreciseProducts(brandId, categoryId)
        }.asLiveData()
    }

    private fun getRecommendPreciseProducts(
        pageNo: Int,
        pageSize: Int
    ): Flow<Result<BaseResponse<List<FilterProductsItem>>>> {
        // Each product's tags become a list of icon URLs, with a null URL replaced by an empty
        // string and null productTags kept as null.
        return repo.getRecommendPreciseProducts(pageNo, pageSize).transform { result ->
            when(result) {
                is Result.Success -> {
                    emit(Result.Success(
                        BaseResponse(
                            result.data.code,
                            result.data.data.map {
                                FilterProductsItem(
                                    it.id,
                                    it.name,
                                    it.productTags?.map { tag ->
                                        tag.iconUrl ?: ""
                                    }
                                )
                            },
                            result.data.resultMessage
                        )
                    ))
                }
                is Result.Error -> emit(result)
                else -> {}
            }
        }
    }

    private fun getPreciseProducts(
        pageNo: Int,
        pageSize: Int
    ): Flow<Result<BaseResponse<List<FilterProductsItem>>>> {
        return repo.getPreciseProductsV2(pageNo, pageSize).transform { result ->
            when(result){
                is Result.Success -> {
                    // Series are flattened into one list in order. For example, series A with
                    // products a1 and a2 plus series B with product b1 gives five items: an id -2
                    // item named A, then a1, a2, an id -2 item named B, then b1. A lone series
                    // whose code is "-9999" with three products gives just those three items.
                    val array = result.data.data
                    val categoryItems = mutableListOf<FilterProductsItem>()
                    array.forEach { filterCategoryTab ->
                        val filterCategoryTabs: List<FilterProductsItem> =
                            filterCategoryTab.productSeriesList?.map {
                                FilterProductsItem(it.id, it.name, it.productTags?.map { tag ->
                                    tag.iconUrl ?: ""
                                })
                            }?.toMutableList()?.apply {
                                // 只有一个分组并且分组code是-9999的情况下，不展示分组名称
                                if (array.size > 1 || filterCategoryTab.seriesCode != "-9999") {
                                    this.add(
                                        0,
                                        FilterProductsItem(-2, filterCategoryTab.seriesName)
                                    )
                                }
                            } ?: listOf()
                        // A series with a null productSeriesList adds nothing, not even its name
                        // item.
                        categoryItems.addAll(filterCategoryTabs)
                    }
                    emit(Result.Success(BaseResponse(result.data.code, categoryItems, result.data.resultMessage)))
                }
                is Result.Error -> emit(result)
                else -> {}
            } }
    }
}
