/*
 * Builds the bidding category filter tree from one repository call, with each category holding its
 * brands and each brand holding its products. getCategory turns the repository flow into LiveData.
 * It maps successes into FilterCategoryTab nodes and passes errors through unchanged, while other
 * Result states are dropped. The brand and product calls return LiveData that is never given a
 * value here, so all data arrives through getCategory.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.net.OptBiddingCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.OptBiddingCategoryFilterRepo

import kotlinx.coroutines.flow.transform

class OptBiddingCategoryFilterViewModel(application: Application) :
    BaseFilterViewModel(application) {

    private val api = MyRetrofit.createService(OptBiddingCategoryFilterApi::class.java)
    /**
     * The repository uses the Retrofit service built above, so api must be set first, and
     * declaration order ensures this.
     */
    private val repo = OptBiddingCategoryFilterRepo(api)

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {

        return repo.getPreciseCategoryBrand()
            .transform {
                if (it is Result.Success) {
                    val successRst = BaseResponse(
                        code = it.data.code,
                        data = it.data.data.map { item ->
                            FilterCategoryTab(true, item.categoryId, item.categoryName).apply {
                                // Brands keep their server order, and the first brand of every
                                // category is marked selected, so a category that has brands
                                // always opens with one chosen.
                                setNodes(item.brands.mapIndexed { index, brand ->
                                    FilterBrandsItem(categoryId, brand.brandId, brand.brandName).also {
                                        if (index == 0) {
                                            it.isSelected = true
                                        }
                                        it.setNodes(brand.products.map { p ->
                                            FilterProductsItem(p.productId, p.productName)
                                        }.toArrayList().apply {
                                            // A product with id -1 and label "全部" is put at index
                                            // 0 of every brand's list, so a brand with two
                                            // products yields three entries.
                                            add(0, FilterProductsItem(-1, "全部"))
                                        })
                                    }
                                })
                            }

                        },
                        resultMessage = it.data.resultMessage
                    )
                    emit(Result.Success(successRst))
                } else if (it is Result.Error) {
                    emit(it)
                }
            }
            .asLiveData()
    }

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return MutableLiveData()
    }

    override fun getProducts(
        cleanBefore: Boolean,
        page: Int,
        pageSize: Int
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return MutableLiveData()
    }

}
