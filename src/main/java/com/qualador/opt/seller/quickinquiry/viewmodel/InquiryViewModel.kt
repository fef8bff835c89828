/*
 * Serves the quick inquiry screens by turning repository calls into LiveData or single suspend
 * results, with one repository built over a Retrofit service at construction. Most methods wrap a
 * repository flow with asLiveData, so each call makes a fresh LiveData that runs its flow only
 * while observed. updateData and updateLevelData instead launch coroutines in viewModelScope and
 * push results into the long-lived inquiryListData and levelData fields. updateInquiryQuickData
 * merges two flows into section models and, as a side effect, caches enable paths that
 * skuEnablePaths later returns.
 */
package com.qualador.opt.seller.quickinquiry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.p.accurategrading.draft.NCreateDraftReq
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.seller.quickinquiry.data.DeleteFavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.EnablePath
import com.qualador.opt.seller.quickinquiry.data.FavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.FavoriteRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryApiService
import com.qualador.opt.seller.quickinquiry.data.InquiryCreateByPpvRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryInstantlyPrice
import com.qualador.opt.seller.quickinquiry.data.InquiryListSearchReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickModelRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickTemplateReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickTemplateRespData
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigurSet
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitConfigureItem
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitModel
import com.qualador.opt.seller.quickinquiry.model.InquiryListModel
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel
import com.qualador.opt.seller.quickinquiry.repository.InquiryRepository
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InquiryViewModel : ViewModel() {

    /**
     * Stays null until the path flow in updateInquiryQuickData yields a Success. It is replaced by
     * each later Success and kept unchanged when that flow reports anything else.
     */
    private var enablePaths: List<EnablePath>? = null

    /**
     * Read-only view of the cached paths, so only updateInquiryQuickData can change them.
     */
    val skuEnablePaths: List<EnablePath>? get() = enablePaths

    val inquiryQuickQueryRespData = MutableLiveData<Result<InquiryQuickQueryRespData>>()
    /**
     * Filled only by updateData, which sets either a Success or an Error and never Loading.
     */
    val inquiryListData = MutableLiveData<Result<InquiryListModel>>()
    /**
     * Filled only by updateLevelData, which sets Loading before its request starts.
     */
    val levelData = MutableLiveData<Result<List<SortMenuModel>>>()

    private val inquiryRepository: InquiryRepository

    init {
        // The service comes from the shared client, and the repository is created once per
        // ViewModel instance.
        val inquiryApiService = MyRetrofit.client.create(InquiryApiService::class.java)
        inquiryRepository = InquiryRepository(inquiryApiService)
    }

    fun getInquiryData(): LiveData<Result<InquiryListModel>> {
        return inquiryListData
    }

    /**
     * Returns the field typed as MutableLiveData, so callers can also write into it.
     */
    fun getInquiryQuickQueryData(): MutableLiveData<Result<InquiryQuickQueryRespData>> {
        return inquiryQuickQueryRespData
    }

    fun getLevelLiveData(): LiveData<Result<List<SortMenuModel>>> {
        return levelData
    }

    /**
     * Each call returns a new LiveData. Observers that want a single request should keep the
     * returned object instead of calling this again.
     */
    fun getPopularPPVTemplate(inquiryQuickTemplateReqData: InquiryQuickTemplateReqData): LiveData<Result<BaseResponse<InquiryQuickTemplateRespData>>> {
        return inquiryRepository.getPopularPPVTemplate(inquiryQuickTemplateReqData).asLiveData()
    }

    fun updateInquiryQuickData(levelId: Long?, modelId: Int?): LiveData<Result<ArrayList<InquiryQuickModel>>> {
        // combine waits until both flows have emitted once, then emits again whenever either one
        // emits, pairing the latest value of each. For example, quick data Success followed by a
        // later path update maps the same quick data a second time.
        return inquiryRepository.getQuickInquiry(levelId, modelId)
            .combine(inquiryRepository.getQuickInquiryPath(modelId)) { myQuickInquiry, enablePath ->
                if (enablePath is Result.Success) {
                    // The path result only refreshes the cache; it never affects what this
                    // LiveData emits.
                    enablePaths = enablePath.data.data
                }
                // A Success is converted into the four section models. An Error is passed through
                // as is, and any other state becomes Error(-1, "").
                if (myQuickInquiry is Result.Success) {
                    val result = createDataList(myQuickInquiry.data.data!!)
                    Result.success(result)
                } else if (myQuickInquiry is Result.Error) {
                    myQuickInquiry
                } else Result.Error(-1, "")
            }.asLiveData()
    }

    fun updateInquiryQuickQueryData2(inquiryQuickQueryReqData: InquiryQuickQueryReqData):
            LiveData<Result<BaseResponse<InquiryQuickQueryRespData>>> {
        // With a Long.MAX_VALUE timeout, the collecting block is not cancelled for lack of
        // observers. A request in progress therefore survives a configuration change or a paused
        // screen.
        return inquiryRepository.getProductInfoByPPV2(inquiryQuickQueryReqData).asLiveData(
            timeoutInMs = Long.MAX_VALUE
        )
    }

    fun updateLevelData() {
        // Loading is set synchronously before the launch, so observers see it before any result.
        levelData.value = Result.Loading
        // The coroutine runs on Main because the results are assigned with value, which must be
        // set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val result = inquiryRepository.getLevel()
            if (result is Result.Success) {
                // Each element of the response becomes a SortMenuModel carrying it as its name.
                val levesList = result.data!!.map {
                    SortMenuModel(name = it)
                }
                levelData.value = Result.Success(levesList)
            } else if (result is Result.Error) {
                // An Error is forwarded unchanged. Any other result leaves levelData at Loading.
                levelData.value = result
            }
        }
    }

    // 添加常用ppv
    suspend fun addInquiryQuick(data: FavoriteReqData): Result<FavoriteRespData?> {
        // Thin pass-through; the caller chooses the coroutine scope in which the request runs.
        return inquiryRepository.addInquiryQuick(data)
    }

    // 删除常用ppv
    suspend fun deleteInquiryQuick(data: DeleteFavoriteReqData): Result<Boolean?> {
        return inquiryRepository.deleteInquiryQuick(data)
    }

    /**
     * 保存Ppv信息，同步
     */
    suspend fun saveSkuPropertySync(
        skuKey: String,
        nSaveSkuPropertyReq: NSaveSkuPropertyReq
    ): Result<BaseResponse<Boolean>> {
        // first() suspends until the flow emits once, returns that value and cancels the flow.
        // Whatever the repository emits first is therefore the result.
        return inquiryRepository.saveSkuProperty(skuKey, nSaveSkuPropertyReq).first()
    }

    /**
     * 创建草稿
     */
    suspend fun createDraftsSync(req: NCreateDraftReq): Result<BaseResponse<String>> {
        // Same single-emission pattern as saveSkuPropertySync.
        return inquiryRepository.createDrafts(req).first()
    }

    //根据ppv创建检测
    fun flowCreateInspectionByPpv(inquiryQuickQueryReqData: InquiryQuickQueryReqData): LiveData<Result<BaseResponse<InquiryCreateByPpvRespData>>> {
        return inquiryRepository.flowCreateInspectionByPpv(inquiryQuickQueryReqData).asLiveData()
    }

    /**
     * 获取报价设置
     */
    fun getQuoteProfitConfigure(industryId: Int): LiveData<Result<BaseResponse<List<QuoteProfitConfigureItem>>>> {
        return inquiryRepository.getQuoteProfitConfigure(industryId).asLiveData()
    }

    /**
     * 更新报价设置
     */
    fun updateQuoteProfitConfigure(quoteProfits: QuoteProfitConfigurSet): LiveData<Result<BaseResponse<Boolean>>> {
        return inquiryRepository.updateQuoteProfitConfigure(quoteProfits).asLiveData()
    }

    /**
     * 直接提交报价
     */
    fun getInstantlyPrice(
        inquiryKey: String,
        itemCode: String
    ): LiveData<Result<BaseResponse<InquiryInstantlyPrice>>> {
        return inquiryRepository.getInstantlyPrice(inquiryKey, itemCode).asLiveData()
    }


    /**
     * 计算快捷报价利润
     */
    fun calculateQuoteProfit(draftId: Int): LiveData<Result<BaseResponse<QuoteProfitModel>>> {
        return inquiryRepository.calculateQuoteProfit(draftId).asLiveData()
    }

    /**
     * The map is forwarded untouched; its keys and values are not checked here.
     */
    fun switchProfitConfigure(type: Map<String, Any>): LiveData<Result<BaseResponse<Boolean>>> {
        return inquiryRepository.switchProfitConfigure(type).asLiveData()
    }

    fun updateData(inquiryListSearchReqData: InquiryListSearchReqData) {
        // Runs on Main because inquiryListData is written with value.
        viewModelScope.launch(Dispatchers.Main) {
            val result = inquiryRepository.getInquiryList(inquiryListSearchReqData)
            if (result is Result.Success) {
                // Each server item is mapped in order into a list item, keeping productId,
                // frequentlyId, names and guidePrice as received.
                val models = result.data!!.result.map {
                    InquiryListModel.InquiryListModelItem(
                        it.productId,
                        it.frequentlyId,
                        it.levelName,
                        it.productName,
                        it.skuName,
                        it.guidePrice,
                        (it.qualities?.map { item ->
                            InquiryListModel.InquiryListModelItem.PpvModel(
                                item.type,
                                item.propertyValue
                            )
                        } ?: emptyList())
                            .let { list ->
                                if (list.size > 4) {
                                    // Only the first four quality tags are kept. Six qualities
                                    // become items 0 to 3, three stay as they are, and null
                                    // qualities give an empty list.
                                    list.subList(0, 4)
                                } else list
                            }
                    )
                }
                // totalCount comes from the response, not from models.size, so it can differ from
                // the number of items in this list.
                val listModel = InquiryListModel(result.data!!.totalCount, models.toMutableList())
                inquiryListData.value = Result.Success(listModel)
            } else if (result is Result.Error) {
                // The Error is rebuilt with the same code and msg, because the value type differs
                // from the repository's.
                inquiryListData.value = Result.Error(result.code, result.msg)
            }
        }
    }

    /**
     * Builds four sections in a fixed order: item info, currently selected level, condition and
     * function. Screens that index into the result depend on this order.
     */
    private fun createDataList(data: InquiryQuickModelRespData): ArrayList<InquiryQuickModel> {
        return arrayListOf(
            InquiryQuickModel(
                "物品信息",
                data.productInfos.map {
                    // Product entries map isChoose to isSelect, isPreferred to isDefaultValue, and
                    // the newCreated and updated flags at both the property and value level.
                    InquiryQuickModel.InquiryModel(
                        it.id,
                        it.name,
                        it.pricePropertyValueVos.map { itItem ->
                            InquiryQuickModel.InquiryModelItem(
                                itItem.id,
                                itItem.value,
                                isSelect = itItem.isChoose,
                                isDefaultValue = itItem.isPreferred,
                                isNewCreate = itItem.newCreated,
                                isUpdated = itItem.updated
                            )
                        },
                        isNewCreate = it.newCreated,
                        isUpdated = it.updated
                    )
                }
            ),
            InquiryQuickModel(
                "当前已选等级",
                arrayListOf(
                    InquiryQuickModel.InquiryModel(0, "等级",
                        data.productLevelVos.map { itItem ->
                            InquiryQuickModel.InquiryModelItem(
                                itItem.levelId,
                                itItem.levelName
                            )
                        }
                    )
                )
            ),
            InquiryQuickModel(
                "成色情况",
                data.qualityInfos.map {
                    // Condition values are the only ones that also pass propertyRemark. Remark,
                    // isChoose and isPreferred are given by position, so changing the
                    // InquiryModelItem parameter order would silently swap them.
                    InquiryQuickModel.InquiryModel(
                        it.id,
                        it.name,
                        it.pricePropertyValueVos.map { itItem ->
                            InquiryQuickModel.InquiryModelItem(
                                itItem.id,
                                itItem.value,
                                itItem.propertyRemark,
                                itItem.isChoose,
                                itItem.isPreferred,
                                isNewCreate = itItem.newCreated,
                                isUpdated = itItem.updated
                            )
                        },
                        isNewCreate = it.newCreated,
                        isUpdated = it.updated
                    )
                }
            ),
            InquiryQuickModel(
                "功能情况",
                data.functionInfos.map {
                    // Function entries use the same named-argument mapping as product entries and
                    // carry no remark.
                    InquiryQuickModel.InquiryModel(
                        it.id,
                        it.name,
                        it.pricePropertyValueVos.map { itItem ->
                            InquiryQuickModel.InquiryModelItem(
                                itItem.id,
                                itItem.value,
                                isSelect = itItem.isChoose,
                                isDefaultValue = itItem.isPreferred,
                                isNewCreate = itItem.newCreated,
                                isUpdated = itItem.updated
                            )
                        },
                        isNewCreate = it.newCreated,
                        isUpdated = it.updated
                    )
                }
            )
        )
    }
}
