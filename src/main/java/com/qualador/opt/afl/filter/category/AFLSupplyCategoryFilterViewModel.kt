/*
 * Turns one repository query, made with the argument 1, into three views of the same data for the
 * base filter screen: category tabs with nested SKU tabs, one FilterBrandsItem per category, and
 * the SKUs of one selected category. Each method builds a flow that collects the repository's
 * Result stream and maps every Success into a new BaseResponse with the original code and message.
 * Error passes through unchanged, results of any other kind are dropped, and the output is exposed
 * as LiveData.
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
import kotlinx.coroutines.flow.flow

class AFLSupplyCategoryFilterViewModel(application: Application) : BaseFilterViewModel(application) {

    /**
     * The service and repository are created once per view model and shared by all three queries.
     */
    private val api = MyRetrofit.createService(AflCategoryFilterApi::class.java)
    private val repo = AflCategoryFilterRepo(api)

    /**
     * Each call returns a new LiveData, so each call makes its own repository request once that
     * LiveData is observed.
     */
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> =
        flow<Result<BaseResponse<List<FilterCategoryTab>>>> {
            repo.getAflSKU(1).also { result ->
                result.collect { result ->
                    if (result is Result.Success) {
                        // A Success whose body data is null emits nothing, so observers get no
                        // update for it.
                        result.data.data?.let {
                            // Each category becomes a top-level tab (first argument true) whose
                            // children are its SKUs (false); a category with null skus gets null
                            // children.
                            val data = it.map { model ->
                                val tab =
                                    FilterCategoryTab(true, model.categoryPjtId, model.categoryName)
                                val tabs = model.skus?.map { category ->
                                    FilterCategoryTab(false, category.skuPjtId, category.skuName)
                                }
                                tab.tabs = tabs
                                tab
                            }
                            emit(Result.Success(BaseResponse(
                                result.data.code, data, result.data.resultMessage)))
                        }
                    } else if (result is Result.Error) {
                        emit(result)
                    }
                }
            }
        }.asLiveData()

    /**
     * Only brandId shapes the result; flag and categoryId are not read.
     */
    override fun getProducts(
        flag: Boolean,
        categoryId: Int,
        brandId: Int,
    ): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> = flow<Result<BaseResponse<List<FilterProductsItem>>>> {
        val productsList = ArrayList<FilterProductsItem>()
        repo.getAflSKU(1).also { result ->
            result.collect { result ->
                if (result is Result.Success) {
                    result.data?.data?.forEach { model ->
                        if (model.categoryPjtId == brandId) {
                            model.skus?.forEach {
                                productsList.add(FilterProductsItem(it.skuPjtId, it.skuName))
                            }
                        }
                    }
                    // Put an "all" entry first when any products were found
                    if (productsList.isNotEmpty()) {
                        productsList.add(0, FilterProductsItem(-1, "全部"))
                    }
                    // Unlike getCategory, this emits even when no category matched, giving an
                    // empty list without the leading entry.
                    emit(Result.Success(BaseResponse(result.data.code,
                        productsList.toList(),
                        result.data.resultMessage)))
                } else if (result is Result.Error) {
                    emit(result)
                }
            }
        }
    }.asLiveData()

    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> =
        flow<Result<BaseResponse<List<FilterBrandsItem>>>> {
            repo.getAflSKU(1).also { result ->
                result.collect { result ->
                    if (result is Result.Success) {
                        result.data.data?.let {
                            // Every item carries the requested categoryId unchanged, and each
                            // category from the repository becomes exactly one item.
                            val data = it.map { model ->
                                FilterBrandsItem(categoryId, model.categoryPjtId, model.categoryName)
                            }
                            emit(Result.Success(BaseResponse(
                                result.data.code, data, result.data.resultMessage)))
                        }
                    } else if (result is Result.Error) {
                        emit(result)
                    }
                }
            }
        }.asLiveData()
}
