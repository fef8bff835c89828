/*
 * Reshapes one repository call's list of categories with their SKUs into the three shapes the base
 * filter screen asks for: category tabs with nested SKU tabs, categories as brands, and the SKUs
 * of one chosen category as products. Each getter starts its own request through repo and converts
 * the transformed flow to LiveData. Errors are passed on unchanged. A success whose list is null
 * emits nothing from getCategory or getBrand, while getProducts emits an empty list.
 */
package com.qualador.opt.afl.filter.category

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BaseFilterViewModel

import kotlinx.coroutines.flow.transform

class AFLPriceQueryCategoryFilterViewModel(application: Application) :
    BaseFilterViewModel(application) {
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        // Each call issues a fresh request. A success with a null list emits no value, so
        // observers stay on whatever they last saw.
        return repo.priceSkuQuerySkus().transform {
            if (it is Result.Success) {
                val catSkuList = it.data.data
                if (catSkuList != null) {
                    val mapList = catSkuList.map {
                        // Each category becomes a main tab keyed by its categoryPjtId. Its SKUs
                        // become non-main child tabs that also carry skuCode.
                        val category = FilterCategoryTab(
                            mainTab = true,
                            categoryId = it.categoryPjtId,
                            categoryName = it.categoryName
                        )
                        val skus = it.skus
                        // A category whose skus is null keeps tabs null rather than an empty list.
                        category.tabs = skus?.map {
                            FilterCategoryTab(
                                mainTab = false,
                                categoryId = it.skuPjtId,
                                categoryName = it.skuName,
                                skuCode = it.skuCode
                            )
                        }
                        // The labelled return leaves only the map lambda, not the surrounding
                        // transform block.
                        return@map category
                    }
                    val responseData =
                        BaseResponse(it.data.code, mapList, it.data.resultMessage)
                    emit(Result.Success(responseData))
                }
            } else if (it is Result.Error) {
                emit(it)
            }
        }.asLiveData()
    }

    /**
     * The categoryId argument does not filter anything. Every category becomes a brand, tagged
     * with the passed categoryId and using its own categoryPjtId as brandId.
     */
    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return repo.priceSkuQuerySkus().transform {
            if (it is Result.Success) {
                val catSkuList = it.data.data
                if (catSkuList != null) {
                    val brandsItemsList = catSkuList.map {
                        return@map FilterBrandsItem(
                            categoryId = categoryId,
                            brandId = it.categoryPjtId,
                            brandName = it.categoryName
                        )
                    }
                    val responseData =
                        BaseResponse(it.data.code, brandsItemsList, it.data.resultMessage)
                    emit(Result.Success(responseData))
                }
            } else if (it is Result.Error) {
                emit(it)
            }
        }.asLiveData()
    }

    override fun getProducts(
        isRefresh: Boolean,
        page: Int,
        brandId: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return repo.priceSkuQuerySkus().transform {
            if (it is Result.Success) {
                val targetCategorySku = mutableListOf<FilterProductsItem>()
                // brandId is compared with categoryPjtId, matching how getBrand fills brandId.
                // Every category with that id contributes its SKUs, so repeated ids concatenate
                // their lists.
                it.data?.data?.forEach { categorySku ->
                    if (categorySku.categoryPjtId == brandId) {
                        categorySku.skus?.forEach { sku ->
                            targetCategorySku.add(
                                FilterProductsItem(
                                    productId = sku.skuPjtId,
                                    productName = sku.skuName,
                                    skuCode = sku.skuCode
                                )
                            )
                        }
                    }
                }
                // The leading entry with productId -1 is added only when SKUs were found. For
                // example, two matching SKUs yield three items, and none yields an empty list.
                if (targetCategorySku.isNotEmpty()) {
                    targetCategorySku.add(
                        0, FilterProductsItem(productId = -1, productName = "全部")
                    )
                }
                val responseData = BaseResponse(
                    it.data.code, targetCategorySku.toList(), it.data.resultMessage
                )
                // Unlike the other getters, this always emits on success, even when the list is
                // empty.
                emit(Result.Success(responseData))
            } else if (it is Result.Error) {
                emit(it)
            }
        }.asLiveData()
    }

    /**
     * Initialised in declaration order, so api exists before repo wraps it.
     */
    private val api = MyRetrofit.createService(AflCategoryFilterApi::class.java)
    private val repo = AflCategoryFilterRepo(api)
}
