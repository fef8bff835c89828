/*
 * Adapts a single repository call, getAflSKU, into the three lists that the base filter view model
 * asks for: category tabs, brands and products. Each method starts its own repo.getAflSKU() flow
 * and reshapes it with transform. Success payloads are remapped and rewrapped with the original
 * code and message. Error results are passed through unchanged, and any other Result is not
 * emitted. The transformed flow is then exposed as LiveData.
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

class AflOnceCategoryFilterViewModel(application: Application): BaseFilterViewModel(application) {

    private val api = MyRetrofit.createService(AflCategoryFilterApi::class.java)

    private val repo = AflCategoryFilterRepo(api)


    /**
     * Builds a two-level tree in which each category becomes a tab flagged true, and its SKUs
     * become child tabs flagged false. A Success whose data is null emits nothing.
     */
    override fun getCategory(): LiveData<Result<BaseResponse<List<FilterCategoryTab>>>> {
        return repo.getAflSKU().transform {
            if(it is Result.Success){
                it.data.data?.let { data ->
                    val list = data.map { it ->
                        FilterCategoryTab(true, it.categoryPjtId, it.categoryName)
                            .apply {
                                this.tabs = it.skus?.map { FilterCategoryTab(false, it.skuPjtId, it.skuName) }
                            }
                    }
                    emit(Result.Success(BaseResponse(it.data.code, list, it.data.resultMessage)))
                }
            }else if(it is Result.Error){
                emit(it)
            }
        }.asLiveData()
    }

    /**
     * Turns every category into a brand item with the given categoryId as its parent, so brand ids
     * here are category ids.
     */
    override fun getBrand(categoryId: Int): LiveData<Result<BaseResponse<List<FilterBrandsItem>>>> {
        return repo.getAflSKU().transform {
            if(it is Result.Success){
                it.data.data?.let { data ->
                    val list = data.map { noType ->
                        FilterBrandsItem(categoryId, noType.categoryPjtId, noType.categoryName)
                    }
                    emit(Result.Success(BaseResponse(it.data.code, list, it.data.resultMessage)))
                }
            }else if(it is Result.Error){
                emit(it)
            }
        }.asLiveData()
    }

    override fun getProducts(isRefresh: Boolean, pageIndex: Int, brandId: Int): LiveData<Result<BaseResponse<List<FilterProductsItem>>>> {
        return repo.getAflSKU().transform {
            if(it is Result.Success){
                val list = arrayListOf<FilterProductsItem>()
                val data = it.data
                if (data != null) {
                    data.data?.forEach {
                        // brandId is compared with categoryPjtId because getBrand hands out
                        // category ids as brand ids.
                        if (it.categoryPjtId==brandId) {
                            it.skus?.forEach {
                                list.add(FilterProductsItem(it.skuPjtId, it.skuName))
                            }
                        }
                    }
                }
                // The -1 entry is added only when SKUs were found. For example, two matching SKUs
                // give three items with -1 first, while no match emits an empty list.
                if (list.isNotEmpty()) {
                    list.add(0, FilterProductsItem(-1,"全部"))
                }
                emit(Result.Success(BaseResponse(it.data.code, list.toList(), it.data.resultMessage)))
            }else if(it is Result.Error){
                emit(it)
            }
        }.asLiveData()
    }

}
