/*
 * Loads product brands for the seller order category filter and reshapes the response into a
 * three-level tree of category tabs, brands and products. getCategory sends a request built from
 * filterState, which setFilterState replaces. It then maps a successful response into tabs and
 * passes errors through unchanged. Brands and products are not looked up separately, so the whole
 * filter comes from the one category call.
 */
package com.qualador.opt.optpublic.categoryfilter.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.extension.toArrayList
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.NProductBrandRsp
import com.qualador.opt.net.model.supplyorder.ProductBrandReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import kotlinx.coroutines.flow.flow

class SellerOrderCategoryFilterViewModel(
    application: Application
) : BaseFilterViewModel(application) {

    /**
     * Null until setFilterState is called; a null state makes the request use a default
     * ProductBrandReq.
     */
    private var filterState: ProductBrandReq? = null

    private val api = MyRetrofit.createService(SupplyProductV2Api::class.java)

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        val apiResult = flowOfResult {
            api.loadProductBrand(filterState ?: ProductBrandReq())
        }
        return flow {
            apiResult.collect { result ->
                if (result is Result.Success) {

                    // Each brand carries its category id; the first brand starts selected and
                    // every product list is prefixed with an "all" entry.
                    fun NProductBrandRsp.toCategoryTab() = FilterCategoryTab(
                        true, categoryId, categoryName
                    ).apply {
                        nodes = brands.mapIndexed { index, brand ->
                            FilterBrandsItem(
                                categoryId,
                                brand.brandId,
                                brand.brandName
                            ).apply {
                                if (index == 0)
                                    isSelected = true
                                nodes = brand.products.map {
                                    FilterProductsItem(it.productId, it.productName)
                                }.toArrayList().apply {
                                    // Inserted at position 0 after the products are mapped, so
                                    // real products shift one place: products P1, P2 become
                                    // [all(-1), P1, P2]. Id -1 marks the entry that is not a real
                                    // product.
                                    add(0, FilterProductsItem(-1, "全部"))
                                }
                            }
                        }
                    }

                    // A null payload becomes an empty list, so the observer still gets a Success
                    // with no tabs rather than an error.
                    val categories = (result.data.data ?: emptyList()).map {
                        it.toCategoryTab()
                    }

                    // Keeps the server code and message and swaps only the payload for the built
                    // tabs; results that are neither Success nor Error are never emitted.
                    emit(
                        Result.Success(
                            BaseResponse(result.data.code, categories, result.data.resultMessage)
                        )
                    )
                } else if (result is Result.Error) {
                    emit(result)
                }
            }
        }.asLiveData()
    }

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        // Returns LiveData that never receives a value, so observers of brands from this view
        // model see nothing.
        return MutableLiveData()
    }

    override fun getProducts(refresh: Boolean, bid: Int, pid: Int): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        // Same valueless LiveData as getBrand; refresh, bid and pid are ignored.
        return MutableLiveData()
    }

    /**
     * Call before getCategory so the request carries this state.
     */
    fun setFilterState(state: ProductBrandReq) {
        filterState = state
    }
}
