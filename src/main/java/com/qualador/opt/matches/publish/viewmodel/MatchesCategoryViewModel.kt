/*
 * Loads brand, category and product lists for a matches category screen on the IO dispatcher and
 * publishes each outcome into LiveData fields inherited from the base view model. Each fetch first
 * posts Result.Loading, then a Success with the response items converted to the common models
 * (null names become empty strings), or an Error carrying the response code and message. Any other
 * Result variant posts nothing, so the earlier Loading stays. fetchProduct and searchProduct both
 * write productDataList, so when two requests overlap, whichever finishes last sets the value.
 */
package com.qualador.opt.matches.publish.viewmodel

import androidx.lifecycle.viewModelScope
import com.qualador.opt.matches.publish.category.BaseMatchesCategoryViewModel
import com.qualador.opt.matches.publish.data.MatchesCategoryService
import com.qualador.opt.matches.publish.model.BrandCommonModel
import com.qualador.opt.matches.publish.model.CategoryCommonModel
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.matches.publish.repository.MatchesCategoryRepository
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class MatchesCategoryViewModel :
    BaseMatchesCategoryViewModel() {
    /**
     * One repository per view model instance, backed by a Retrofit service from the shared
     * MyRetrofit client.
     */
    private val matchesCategoryRepository = MatchesCategoryRepository(
        MyRetrofit.client.create(MatchesCategoryService::class.java)
    )

    override fun fetchBrand(categoryId: Int) {
        // postValue is needed because the results are posted from an IO thread. LiveData delivers
        // only the latest pending value, so a fast response can replace Loading before observers
        // see it.
        brandDataList.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // getBrandList is a suspend call here, unlike the flows used in fetchCategory, so its
            // result is handled directly.
            when (val response = matchesCategoryRepository.getBrandList(categoryId)) {
                is Result.Success -> brandDataList.postValue(Result.Success(response.data.map {
                    BrandCommonModel(
                        it.id,
                        it.name.orEmpty()
                    )
                }))
                is Result.Error -> brandDataList.postValue(
                    Result.Error(
                        response.code,
                        response.msg
                    )
                )
                else -> {}
            }
        }
    }

    override fun fetchCategory() {
        categoryDataList.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // zip pairs the first category result with the first resource-machine result and stops
            // when either flow ends. Only as many pairs are handled as the shorter flow emits.
            val categoryResp =
                matchesCategoryRepository.getCategoryList().zip(
                    (matchesCategoryRepository.isResourceMachine())
                ) { category, isResource ->
                    when (category) {
                        is Result.Success ->
                            categoryDataList.postValue(
                                Result.Success(
                                    // Category 110 is hidden when the device is known not to be a resource machine
                                    category.data.data.filter {
                                        // An item is dropped only when all three hold. For
                                        // example, if the resource check is Success with data
                                        // false, id 110 is removed and id 111 is kept. If that
                                        // check is Loading or Error, id 110 is kept.
                                        if (isResource is Result.Success && !isResource.data.data && it.id == 110) false else true
                                    }.map {
                                        CategoryCommonModel(
                                            it.id,
                                            it.name.orEmpty()
                                        )
                                    }
                                )
                            )
                        is Result.Error -> categoryDataList.postValue(
                            Result.Error(
                                category.code,
                                category.msg
                            )
                        )
                        else -> {}
                    }
                }
            // The zipped flow is cold, so nothing is fetched or posted until this terminal collect
            // runs. It suspends until both source flows finish.
            categoryResp.collect()
        }
    }

    override fun fetchProduct(categoryId: Int?, brandId: Int?, flag: Boolean) {
        productDataList.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Only the category and brand filters are sent; the keyword argument is passed as
            // null.
            when (val response = matchesCategoryRepository.getProductList(categoryId, brandId, null)) {
                is Result.Success ->
                    productDataList.postValue(Result.Success(response.data.map {
                        ProductCommonModel(
                            it.categoryId,
                            it.brand,
                            it.id,
                            it.name.orEmpty()
                        )
                    }))
                is Result.Error -> productDataList.postValue(
                    Result.Error(
                        response.code,
                        response.msg
                    )
                )
                else -> {}
            }
        }
    }

    override fun searchProduct(keyWord: String?) {
        productDataList.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Searches by keyword alone, with both category and brand passed as null, and writes
            // to the same productDataList used by fetchProduct.
            when (val response = matchesCategoryRepository.getProductList(null, null, keyWord)) {
                is Result.Success ->
                    productDataList.postValue(Result.Success(response.data.map {
                        ProductCommonModel(
                            it.categoryId,
                            it.brand,
                            it.id,
                            it.name.orEmpty()
                        )
                    }))
                is Result.Error -> productDataList.postValue(
                    Result.Error(
                        response.code,
                        response.msg
                    )
                )
                else -> {}
            }
        }
    }
}
