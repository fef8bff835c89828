/*
 * Loads the property list of a product and turns its three ppn groups into consecutively numbered
 * items. The result is posted as a single model through LiveData. fetchMatchesPropertyList drives
 * the list state through Loading and then Success or Error. The suspend methods pass requests
 * straight to the repository and return its Result without touching that LiveData.
 */
package com.qualador.opt.matches.publish.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualador.opt.matches.publish.data.MatchesPropertyListResp
import com.qualador.opt.matches.publish.data.MatchesPurchaseCreateReq
import com.qualador.opt.matches.publish.data.MatchesPurchaseUpdateReq
import com.qualador.opt.matches.publish.data.MatchesService
import com.qualador.opt.matches.publish.data.PropertyDetailReq
import com.qualador.opt.matches.publish.data.PropertyDetailResp
import com.qualador.opt.matches.publish.model.MatchesPropertyListItem
import com.qualador.opt.matches.publish.model.MatchesPropertyListModel
import com.qualador.opt.matches.publish.repository.MatchesRepository
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatchesViewModel : ViewModel() {

    // 数据源
    private val matchesProperty: MatchesRepository = MatchesRepository(MyRetrofit.client.create(MatchesService::class.java))

    // 属性列表
    private val matchesPropertyListModel = MutableLiveData<Result<MatchesPropertyListModel>>()

    /**
     * Loading is posted before the coroutine starts. The work then runs on Dispatchers.IO, which
     * is why every update uses postValue rather than setValue.
     */
    fun fetchMatchesPropertyList(productId: Int) {
        matchesPropertyListModel.postValue(Result.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = matchesProperty.fetchPropertyList(productId)) {
                is Result.Success -> {

                    // The counter is shared across all three groups, so the index runs on without
                    // restarting. For example, 2 sku, 1 quality and 3 function models get indexes
                    // 1–2, 3 and 4–6.
                    var listCount = 1

                    // 概率面板的物品信息，成色情况，功能情况，做一个数据转换，转化成ppn,ppv的数据用于展示列表
                    val listData = ArrayList<MatchesPropertyListItem>()

                    // 物品信息
                    result.data.skuPpnModels.forEach {
                        // Unlike the details view model, every ppn is kept here even when its ppv
                        // list is empty. Each ppv copies its parent ppnId, so a ppv item can be
                        // matched back to its ppn on its own.
                        listData.add(
                            MatchesPropertyListItem(
                                index = listCount++,
                                name = "物品信息",
                                ppnId = it.ppnId,
                                ppnName = it.ppnName,
                                ppvModels = it.ppvModels.map { ppv ->
                                    MatchesPropertyListItem.PpvModel(
                                        it.ppnId,
                                        ppv.ppvId,
                                        ppv.ppvName
                                    )
                                }
                            )
                        )
                    }

                    // 成色情况
                    result.data.qualityPpnModels.forEach {
                        listData.add(
                            MatchesPropertyListItem(
                                index = listCount++,
                                name = "成色情况",
                                ppnId = it.ppnId,
                                ppnName = it.ppnName,
                                ppvModels = it.ppvModels.map { ppv ->
                                    MatchesPropertyListItem.PpvModel(
                                        it.ppnId,
                                        ppv.ppvId,
                                        ppv.ppvName
                                    )
                                }
                            )
                        )
                    }

                    // 功能情况
                    result.data.functionPpnModels.forEach {
                        listData.add(
                            MatchesPropertyListItem(
                                index = listCount++,
                                name = "功能情况",
                                ppnId = it.ppnId,
                                ppnName = it.ppnName,
                                ppvModels = it.ppvModels.map { ppv ->
                                    MatchesPropertyListItem.PpvModel(
                                        it.ppnId,
                                        ppv.ppvId,
                                        ppv.ppvName
                                    )
                                }
                            )
                        )
                    }
                    // The header fields are copied from the response unchanged, and the built
                    // items are placed after them.
                    matchesPropertyListModel.postValue(
                        Result.Success(
                            MatchesPropertyListModel(
                                result.data.flag,
                                result.data.brandId,
                                result.data.categoryId,
                                result.data.productName,
                                result.data.productId,
                                listData
                            )
                        )
                    )
                }
                is Result.Error -> {
                    // The code and message are passed through as they are. Results other than
                    // Success or Error post nothing, which leaves Loading as the last value.
                    matchesPropertyListModel.postValue(Result.Error(result.code, result.msg))
                }
                else -> {
                }
            }
        }
    }


    /**
     * 属性项点击详情
     */
    suspend fun fetchPropertyDetail(ppnId: Int = -1, ppvId: Int = -1): Result<PropertyDetailResp> {
        // Both ids default to -1 and are sent in the request as given. The caller supplies
        // whichever of the two applies.
        return matchesProperty.fetchPropertyDetail(
            PropertyDetailReq(
                ppnId,
                ppvId
            )
        )
    }


    /**
     * 提交属性
     */
    suspend fun submitProperty(req: MatchesPurchaseCreateReq): Result<Any> {
        // Passes the request through unchanged. The list LiveData is not refreshed afterwards, so
        // a caller that needs current data must fetch again.
        return matchesProperty.submitProperty(req)
    }


    /**
     * 更新属性
     */
    suspend fun updateProperty(req: MatchesPurchaseUpdateReq): Result<Any> {
        // This works like submitProperty: it forwards the request and returns the repository's
        // Result as it is.
        return matchesProperty.updateProperty(req)
    }


    /**
     * 属性列表
     */
    fun getMatchesPropertyListData(): LiveData<Result<MatchesPropertyListModel>> {
        // The private MutableLiveData is exposed under the read-only LiveData type.
        return matchesPropertyListModel
    }
}
