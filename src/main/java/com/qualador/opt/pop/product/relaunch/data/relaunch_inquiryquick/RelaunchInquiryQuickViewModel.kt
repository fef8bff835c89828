/*
 * Drives the relaunch quick-inquiry screen. getProductInfo checks the preset SKU model from
 * RelaunchDataManager against enable paths and publishes it in inquiryQuickData, while the other
 * methods turn repo flows into LiveData for the PPV lookup, path fetch and draft republish.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.pop.product.relaunch.RelaunchDataManager
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.InquiryQuickQueryRespData
import com.qualador.opt.seller.quickinquiry.data.EnablePath
import kotlinx.coroutines.flow.map

class RelaunchInquiryQuickViewModel : ViewModel() {

    /**
     * Each view model creates its own repo from the shared Retrofit client.
     */
    private val relaunchInquiryRepo =
        RelaunchInquiryRepo(MyRetrofit.client.create(RelaunchInquiryApi::class.java))

    val inquiryQuickData = MutableLiveData<List<InquiryQuickModel>>()

    /**
     * 重新上架机洗询价时，先把sku列表忽略，然后用询价路径入参去判断sku的可选属性
     */
    fun getProductInfo(list: List<EnablePath>?) {
        //如果路径获取失败，则列表内容不要有变化
        val modelList = RelaunchDataManager.getProductSkuInfoList()
        //sku预设应该只有一个值
        val model = modelList.getOrNull(0)

        // With no preset model or a null path list the check is skipped, but the list is still
        // published below unchanged.
        if (model != null && list != null) {
            val inquiryList = model.inquiryModelList
            SkuTool.checkEnable(inquiryList, list) { isExist ->
                //不存在的话则提示物品sku组合不存在

                if (!isExist) {
                    // When the selected combination does not exist, every option of every
                    // attribute is re-enabled and deselected, so the user starts the selection
                    // over.
                    for (inquiry in model.inquiryModelList) {
                        for (childInquiry in inquiry.itemList) {
                            if (!childInquiry.isEnable) {
                                childInquiry.setCheckEnable(true)
                            }
                            //不存在的情况下要把选择也初始化
                            if (childInquiry.isSelect) {
                                childInquiry.isSelect = false
                            }
                        }
                    }
                    showToast("物品SKU组合不存在，请重新选择")
                }
            }
        }
        inquiryQuickData.value = modelList
    }

    fun getProductInfoByPPV(inquiryQuickQueryReqData: InquiryQuickQueryReqData): LiveData<Result<RelaunchInquiryQuickView>> {
        return relaunchInquiryRepo.getProductInfoByPPV(
            inquiryQuickQueryReqData
        )
            .map {
                // Success unwraps the BaseResponse and passes its data into InquiryQuickItem,
                // Error passes through, and any other Result throws IllegalStateException inside
                // the flow.
                when (it) {
                    is Result.Error -> it
                    is Result.Success -> Result.success(RelaunchInquiryQuickView.InquiryQuickItem(it.data.data))
                    else -> error("不存在的状态")
                }
            }
            .asLiveData(timeoutInMs = Long.MAX_VALUE)
    }

    fun getQuickInquiryPath(integer: Int?): LiveData<Result<BaseResponse<List<EnablePath>>>> {
        // Each call returns a new LiveData that starts its own request once it is first observed.
        return relaunchInquiryRepo.getQuickInquiryPath(integer).asLiveData()
    }

    fun republishDraft(itemNo: String, levelPpvIds: List<Int>, skuPpvIds: List<Int>): LiveData<Result<BaseResponse<String>>> {
        return relaunchInquiryRepo.republishDraft(itemNo, levelPpvIds, skuPpvIds).asLiveData()
    }
}
