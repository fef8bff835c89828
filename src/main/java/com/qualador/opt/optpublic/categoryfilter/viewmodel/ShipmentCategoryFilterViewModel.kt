/*
 * Builds the shipment category filter from one repository call that returns a nested category,
 * brand and product tree with counts, filtered by a fixed logisticsShipmentStatus value.
 * getCategory turns that tree into category tabs whose brands and products carry their node
 * counts. It selects the first brand of each tab and puts an "all" product at the head of each
 * brand. Errors from the repository pass through unchanged. getBrand and getProducts return null,
 * so brands and products are reached only through the tabs.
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
import com.qualador.opt.optpublic.categoryfilter.model.ShipmentCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.net.ShipmentCategoryFilterApi
import com.qualador.opt.optpublic.categoryfilter.repo.ShipmentCategoryFilterRepo
import kotlinx.coroutines.flow.flow

class ShipmentCategoryFilterViewModel(
    application: Application
) : BaseFilterViewModel(application) {

    private val api = MyRetrofit.createService(ShipmentCategoryFilterApi::class.java)
    private val repo = ShipmentCategoryFilterRepo(api)

    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {

        // The repository flow is obtained when getCategory is called, but asLiveData only collects
        // it once the returned LiveData becomes active.
        val apiResult = repo.getCategoryBrandProduct(mapOf("logisticsShipmentStatus" to 2))

        return flow {
            apiResult.collect {
                if (it is Result.Success) {
                    // The "all" entry of each brand carries the summed count of its products.
                    fun List<ShipmentCategoryRespModel>.toCategoryTabs() = map { category ->
                        FilterCategoryTab(
                            true,
                            category.nodeId,
                            category.nodeName
                        ).apply {
                            // A category with a null subNode gets null brand nodes instead of an
                            // empty list.
                            nodes = category.subNode?.mapIndexed { bIndex, brand ->
                                FilterBrandsItem(
                                    categoryId,
                                    brand.nodeId,
                                    brand.nodeName,
                                    brandCount = brand.nodeCount
                                ).apply {
                                    // Only the first brand of each category starts selected.
                                    if (bIndex == 0) isSelected = true
                                    // Summed while map runs, which finishes before the add below,
                                    // so the all entry sees the full total: product counts 3 and 5
                                    // give 8.
                                    var productTotal = 0
                                    nodes = brand.subNode?.map { product ->
                                        productTotal += product.nodeCount
                                        FilterProductsItem(
                                            product.nodeId, product.nodeName,
                                            productCount = product.nodeCount
                                        )
                                    }.toArrayList().apply {
                                        // Position 0 with id -1 keeps the all entry ahead of the
                                        // real products, which shift one place.
                                        add(
                                            0, FilterProductsItem(
                                                -1, "全部",
                                                productCount = productTotal
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }
                    // Keeps the server code and message and replaces only the payload; results
                    // that are neither Success nor Error are dropped.
                    emit(
                        Result.Success(
                            BaseResponse(
                                it.data.code,
                                it.data.data.toCategoryTabs(),
                                it.data.resultMessage
                            )
                        )
                    )
                } else if (it is Result.Error) {
                    emit(it)
                }
            }
        }.asLiveData()
    }

    /**
     * Returns null instead of LiveData; the same holds for getProducts, whose arguments are
     * ignored.
     */
    override fun getBrand(categoryId: Int): Nothing? {
        return null
    }

    override fun getProducts(
        refresh: Boolean,
        bid: Int,
        pid: Int
    ): Nothing? {
        return null
    }


}
