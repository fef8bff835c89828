/*
 * Loads the ppn and ppv details of one product and flattens them into display rows for a list. It
 * publishes the rows, the product name and a description of properties to delete through LiveData.
 * fetchPPNAndPPVByProductId starts the request and keeps the product id and the ppn ids to delete
 * as plain fields. deletedPPNid later sends those kept values back through the repository, so it
 * relies on a successful fetch having run first.
 */
package com.qualador.opt.matches.publish.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualador.opt.matches.publish.data.DeletePPNIdReq
import com.qualador.opt.matches.publish.data.MatchesService
import com.qualador.opt.matches.publish.data.NMatchesPurchaseRegularDetailsResp
import com.qualador.opt.matches.publish.model.PropertiesDetailsInfoItem
import com.qualador.opt.matches.publish.model.PropertiesDetailsItemEnum
import com.qualador.opt.matches.publish.repository.MatchesPPVDetailsRepository
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.launch

/**
 * 采购新增_ppn/ppv详情页面
 */
class MatchesPpnAndPpvDetailsViewModel : ViewModel() {

    // 真正的数据源
    private val repository: MatchesPPVDetailsRepository = MatchesPPVDetailsRepository(MyRetrofit.client.create(MatchesService::class.java))

    // 展示的ppn、ppv列表数据，已选中的ppv在前，未选中的ppv在虚线之后
    internal val resultUIData = MutableLiveData<Result<List<PropertiesDetailsInfoItem>>>()

    // 产品名称
    internal val productNameLiveData = MutableLiveData<String>()

    // 删除的属性内容
    internal val deletedPropertiesLiveData = MutableLiveData<String>()

    // 删除的具体的ppn id
    private var deletedPPNIds: List<Int> = emptyList()

    // 当前的productId
    private var productId = 0

    /**
     * 将接口获取到的数据转换成需要展示在UI的数据
     */
    private fun apiDataToUiData(success: Result.Success<NMatchesPurchaseRegularDetailsResp>): List<PropertiesDetailsInfoItem> {

        // Rows go in a fixed group order: sku, then quality, then function. A group gets a
        // classification header row only when its model list is non-empty. The check is on the
        // group list itself, so the header is still added when every ppn in that group has no ppv
        // and produces no child rows. Header and divider rows all carry id 1, so itemType, not id,
        // tells rows apart.
        val listData = ArrayList<PropertiesDetailsInfoItem>()

        if (success.data.skuPpnModels.isNotEmpty()) {
            listData.add(
                PropertiesDetailsInfoItem(
                    itemType = PropertiesDetailsItemEnum.ClASSIFICATION,
                    id = 1,
                    name = "物品信息",
                    classification = "物品信息",
                    ppvUpdateFlag = 0,
                    ppvSelectedFlag = 0
                )
            )
            // 物品信息
            listData.addAll(apiPPNDataToUiPPNData(success.data.skuPpnModels, "物品信息"))
        }

        if (success.data.qualityPpnModels.isNotEmpty()) {
            listData.add(
                PropertiesDetailsInfoItem(
                    itemType = PropertiesDetailsItemEnum.ClASSIFICATION,
                    id = 1,
                    name = "成色情况",
                    classification = "成色情况",
                    ppvUpdateFlag = 0,
                    ppvSelectedFlag = 0
                )
            )
            // 成色情况
            listData.addAll(apiPPNDataToUiPPNData(success.data.qualityPpnModels, "成色情况"))
        }

        if (success.data.functionPpnModels.isNotEmpty()) {
            // 功能情况
            listData.add(
                PropertiesDetailsInfoItem(
                    itemType = PropertiesDetailsItemEnum.ClASSIFICATION,
                    id = 1,
                    name = "功能情况",
                    classification = "功能情况",
                    ppvUpdateFlag = 0,
                    ppvSelectedFlag = 0
                )
            )
            listData.addAll(apiPPNDataToUiPPNData(success.data.functionPpnModels, "功能情况"))
        }
        return listData
    }


    /**
     * Turns one group's ppn models into a block of rows per ppn: a PPN row, the selected PPV rows,
     * an optional dash divider followed by the unselected PPV rows, then a gray divider. For
     * example, a ppn whose ppvs have selectedFlag 1, 0, 0 yields PPN, PPV, DASH, PPV, PPV, GRAY,
     * which is six rows. A ppv whose selectedFlag is neither 1 nor 0 matches neither filter and
     * gets no row.
     */
    private fun apiPPNDataToUiPPNData(
        apiData: List<NMatchesPurchaseRegularDetailsResp.PPNModel>,
        categoryName: String
    ): List<PropertiesDetailsInfoItem> {

        val childrenListData = mutableListOf<PropertiesDetailsInfoItem>()

        apiData.forEach {
            // A ppn with an empty ppv list is skipped entirely, with no PPN row and no dividers.
            if (it.ppvModels.isNotEmpty()) {

                // 添加ppn标签到数组
                childrenListData.add(
                    PropertiesDetailsInfoItem(
                        itemType = PropertiesDetailsItemEnum.PPN,
                        id = it.ppnId,
                        name = it.ppnName,
                        classification = categoryName,
                        ppvUpdateFlag = 0,
                        ppvSelectedFlag = 0
                    )
                )

                // The filter keeps the API order within the selected ppvs, and the same holds for
                // the unselected filter below.
                val hasSelectedPPV = it.ppvModels.filter { ppv->
                    ppv.selectedFlag == 1 // 已选中的ppv，直接展示出来
                }

                hasSelectedPPV.forEach { ppv ->
                    childrenListData.add(
                        PropertiesDetailsInfoItem(
                            itemType = PropertiesDetailsItemEnum.PPV,
                            id = ppv.ppvId,
                            name = ppv.ppvName,
                            classification = categoryName,
                            ppvSelectedFlag = ppv.selectedFlag,
                            ppvUpdateFlag = ppv.updatedFlag
                        )
                    )
                }

                val notSelectedPPV = it.ppvModels.filter { ppv->
                    ppv.selectedFlag == 0 // 未选中的ppv数据
                }
                // The dash line appears only when at least one unselected ppv exists, so a ppn
                // whose ppvs are all selected has no dash line.
                if (notSelectedPPV.isNotEmpty()) {
                    // 添加未选中的ppv前添加虚线
                    childrenListData.add(
                        PropertiesDetailsInfoItem(
                            itemType = PropertiesDetailsItemEnum.DIVIDER_DASH_LINE,
                            id = 1,
                            name = "",
                            classification = categoryName,
                            ppvUpdateFlag = 0,
                            ppvSelectedFlag = 0
                        )
                    )
                    notSelectedPPV.forEach { ppv->
                        childrenListData.add(
                            PropertiesDetailsInfoItem(
                                itemType = PropertiesDetailsItemEnum.PPV,
                                id = ppv.ppvId,
                                name = ppv.ppvName,
                                classification = categoryName,
                                ppvSelectedFlag = ppv.selectedFlag,
                                ppvUpdateFlag = ppv.updatedFlag
                            )
                        )
                    }

                }

                // The gray line closes every emitted ppn block, including the last block of a
                // group.
                childrenListData.add(
                    PropertiesDetailsInfoItem(
                        itemType = PropertiesDetailsItemEnum.DIVIDER_GRAY_LINE,
                        id = 1,
                        name = "",
                        classification = categoryName,
                        ppvUpdateFlag = 0,
                        ppvSelectedFlag = 0
                    )
                )
            }
        }
        return childrenListData
    }

    /**
     * The product id is stored before the coroutine starts, so deletedPPNid uses it even if this
     * request fails. Loading is posted first, then either Success or Error replaces it. Any other
     * result posts nothing, so observers keep seeing Loading.
     */
    fun fetchPPNAndPPVByProductId(productId: Int) {
        this.productId = productId
        viewModelScope.launch {
            resultUIData.postValue(Result.Loading)
            when (val result = repository.getPpnAndPpvByProductId(productId)) {
                is Result.Success -> {
                    val obtainInfoFromApi = apiDataToUiData(result)
                    resultUIData.postValue(Result.Success(obtainInfoFromApi))
                    productNameLiveData.postValue(result.data.productName)

                    // 待删除的id
                    deletedPPNIds = result.data.deletePpnIds
                    // 待删除的属性字符串
                    deletedPropertiesLiveData.postValue(result.data.deletePpnDescription)
                }

                is Result.Error -> {
                    resultUIData.postValue(Result.Error(result.code, result.msg))
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Sends the ids and product id kept by the last fetch. Before any successful fetch the id list
     * is empty and productId is 0 or the last requested id. The method suspends, so the caller
     * provides the coroutine.
     */
    suspend fun deletedPPNid(): Result<String> {
        return repository.deletedPPNIds(
            DeletePPNIdReq(
                deletedPPNIds,
                productId
            )
        )
    }

    /**
     * 获取具体的ppn、ppv信息
     */
    fun getResultUIData(): MutableLiveData<Result<List<PropertiesDetailsInfoItem>>> {
        // The getters return the same mutable instances as the internal fields, so callers can
        // also post to them.
        return resultUIData
    }

    /**
     * 获取产品名称
     */
    fun getProductNameLiveData(): MutableLiveData<String> {
        return productNameLiveData
    }

    /**
     * 获取待删除的属性描述
     */
    fun getDeletedPropertiesLiveData(): MutableLiveData<String> {
        return deletedPropertiesLiveData
    }
}
