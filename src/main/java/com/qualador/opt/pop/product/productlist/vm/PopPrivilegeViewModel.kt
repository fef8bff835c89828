/*
 * Turns after-sale list responses from the privilege service into lists of AfterSaleGoodsItem and
 * exposes them as LiveData. Both request methods share one repository built on the Retrofit
 * client. Each maps every flow emission the same way, and asLiveData collects the flow only while
 * the LiveData is observed.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.opt_privilege.AfterSaleListReq
import com.qualador.opt.net.model.opt_privilege.RecentAfterSaleListReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.opt_privilege.PrivilegeServiceRepo
import com.qualador.opt.net.service.opt_privilege.PrivilegeServiceApi
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.AfterSaleGoodsItem

import kotlinx.coroutines.flow.map

class PopPrivilegeViewModel : ViewModel() {
    private val repo = PrivilegeServiceRepo(
        MyRetrofit.client.create(PrivilegeServiceApi::class.java)
    )


    fun requestData(req: AfterSaleListReq): LiveData<Result<List<AfterSaleGoodsItem>>> =
        repo.getAfterSaleList(req).map {
            // The repository flow is not expected to emit a loading state here
            when (it) {
                // error() throws IllegalStateException, which fails the collecting coroutine
                // instead of emitting a value.
                Result.Loading -> error("不存在的状态")
                is Result.Error -> it
                is Result.Success -> {
                    // A successful response with a null payload becomes an empty list, so
                    // observers get Success with no items rather than an error.
                    val list = it.data.data ?: emptyList()
                    Result.success(list.map { item -> AfterSaleGoodsItem.asModel(item) })
                }
            }
        }.asLiveData()

    fun requestRecentData(req: RecentAfterSaleListReq): LiveData<Result<List<AfterSaleGoodsItem>>> =
        repo.afterSalesListRecent(req).map {
            when (it) {
                // Same mapping as requestData, including the throw on Loading.
                Result.Loading -> error("不存在的状态")
                is Result.Error -> it
                is Result.Success -> {
                    val list = it.data.data ?: emptyList()
                    Result.success(list.map { item -> AfterSaleGoodsItem.asModel(item) })
                }
            }
        }.asLiveData()
}
