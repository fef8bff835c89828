/*
 * Loads the advanced filter tabs for a product and exposes them as LiveData. getProductFilterData
 * remembers the product id. With an id, it wraps the repository's property-filter flow and folds
 * each success into one growing list. With no id, it emits an empty successful response with code
 * 200. Only getProductFilterData and reset can change curProductId, and reset clears it.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.home.main.recyclerhome.net.ProductFilterService
import com.qualador.opt.optpublic.home.main.recyclerhome.repo.ProductFilterRepository

import kotlinx.coroutines.flow.flow

class ProductFilterViewModel : ViewModel() {
    var curProductId: Int? = null
        private set

    /**
     * Built once per view model from a service created by MyRetrofit.client.
     */
    private val repository = ProductFilterRepository(MyRetrofit.client.create(ProductFilterService::class.java))

    fun getProductFilterData(curProductId: Int?,showWarehouse: Boolean): LiveData<Result<BaseResponse<List<AdvancedTabData<*>>>>>  {
        this.curProductId = curProductId

        // Shared by every emission of this call, so each Success carries the earlier items plus
        // the new ones. Example: two successes with 3 and then 2 tabs emit lists of 3 and then 5.
        val propertyFilterList = mutableListOf<AdvancedTabData<*>>()

        val data = if (curProductId != null) {
            val propertyFilter = repository.getPropertyFilter(curProductId,showWarehouse)
            // Collects successful results into one list; errors pass through unchanged
            flow {
                propertyFilter.collect {
                    if (it is Result.Success) {
                        propertyFilterList.addAll(it.data.data)
                        emit(
                            Result.Success(
                                BaseResponse<List<AdvancedTabData<*>>>(
                                    it.data.code,
                                    propertyFilterList,
                                    it.data.resultMessage
                                )
                            )
                        )
                    } else if (it is Result.Error) {
                        emit(it)
                    }
                }

            }
        } else {
            flow {
                emit(Result.success(BaseResponse<List<AdvancedTabData<*>>>(200, propertyFilterList, null)))
            }
        }

        // asLiveData collects the flow only while the LiveData has active observers.
        return data.asLiveData()
    }

    fun reset(){
        curProductId=null
    }
}
