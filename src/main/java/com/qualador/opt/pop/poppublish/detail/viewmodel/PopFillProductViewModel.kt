/*
 * Backs a product listing form: it checks an entered IMEI against the server, loads quality
 * reports and product details, and forwards create, re-edit and stable-sale requests. Every
 * network call goes through one lazily built repository, and results come back as a Flow or as
 * LiveData. updateImei pushes values into the flow that getCheckImeiFlow returns. getQualityReport
 * stores the paipai permission flag and the private getProductDetail stores the built
 * FillDetailModel. Until each of those requests succeeds, hasPaipaiPermission() and
 * getProductDetail() return null.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.StableSaleResultModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.poppublish.PopFillProductRepo
import com.qualador.opt.pop.poppublish.category.model.PopPublishProductModel
import com.qualador.opt.pop.poppublish.detail.m.ChildProperty
import com.qualador.opt.pop.poppublish.detail.m.FillDetailImei
import com.qualador.opt.pop.poppublish.detail.m.FillDetailModel
import com.qualador.opt.pop.poppublish.detail.m.ParentProperty
import com.qualador.opt.pop.poppublish.detail.m.PhotoProperty
import com.qualador.opt.pop.poppublish.net.CheckImei
import com.qualador.opt.pop.poppublish.net.CreateProductReq
import com.qualador.opt.pop.poppublish.net.PictureStrategyType
import com.qualador.opt.pop.poppublish.net.PopFillProductApi
import com.qualador.opt.pop.poppublish.net.ReeditProductReq
import com.qualador.opt.pop.poppublish.net.map2qualityReportV3

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PopFillProductViewModel : ViewModel() {
    // 是否有拍拍资质
    private var hasPaipaiPermission: Boolean? = null
    // IMEI
    private val currentImei = MutableLiveData(CheckImei())
    // 商品填写详情页实体
    private var detailModel : FillDetailModel ?= null
    // 仓库
    private val repo by lazy {
        // The repository and its Retrofit API are built on first use, so nothing is created until
        // a request runs.
        PopFillProductRepo(MyRetrofit.client.create(PopFillProductApi::class.java))
    }

    /**
     * The debounce means only a value left unchanged for 400 ms is checked, so typing "12" and
     * then "123" within that time checks just "123". flatMapLatest cancels a check still running
     * when a newer value arrives.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun getCheckImeiFlow():Flow<FillDetailImei> {
        // IMEI有效性校验，防抖
        val checkFlow = currentImei.asFlow().debounce(400)
        return checkFlow.flatMapLatest {
            // A missing IMEI or skuId skips the server call and emits a result that carries only
            // the IMEI.
            val imei = it.imei ?: return@flatMapLatest flowOf(FillDetailImei(it.imei))
            val skuId = it.skuId ?: return@flatMapLatest flowOf(FillDetailImei(it.imei))
            // 单独针对000000000000000增加一个校验
            if (imei == "000000000000000"){
                return@flatMapLatest flowOf(FillDetailImei(it.imei,"该IMEI不可上架拍拍", errorBlock = true))
            }
            // Only the first result of the repository flow is used. A Result that is neither
            // Success nor Error is treated the same as success.
            val code = repo.checkImei(imei,skuId).first()
            when(code){
                is Result.Success -> flowOf(FillDetailImei(it.imei))
                is Result.Error -> flowOf(FillDetailImei(it.imei,code.msg, code.code))
                else -> flowOf(FillDetailImei(it.imei))
            }
        }
    }

    /**
     * 更新IMEI
     */
    fun updateImei(imei: String?, addType: Int?) {
        // Each call replaces the LiveData value, which feeds the debounced check flow. Setting
        // value this way has to happen on the main thread.
        currentImei.value = CheckImei(imei, addType)
    }

    /*
    * 获取商品详情
    * */
    fun getProductDetail(): FillDetailModel? {
        return detailModel
    }

    fun getQualityReport(draftId: String): LiveData<Result<BaseResponse<QualityReportV3>>> {
        // A successful report has its payload converted with map2qualityReportV3, while the
        // response code and message are kept. Errors pass through unchanged, and other Result
        // states emit nothing.
        val flow = flow {
            repo.getQualityReport(draftId)
                .collect{
                when (it) {
                    is Result.Success -> {
                        // 获取拍拍资质的保存情况
                        hasPaipaiPermission = it.data.data.hasConsignedPermission
                        emit(Result.Success(BaseResponse(it.data.code,it.data.data.map2qualityReportV3(),it.data.resultMessage)))
                    }
                    is Result.Error -> {
                        emit(it)
                    }
                    else -> {}
                }
            }
        }
        // asLiveData starts collecting, and therefore the request, only once the LiveData has an
        // active observer.
        return flow.asLiveData()
    }

    // 是否有拍拍资质
    fun hasPaipaiPermission():Boolean?{
       return hasPaipaiPermission
    }

    // 商品详情，草稿或重新上架(itemNo,sku)
    private fun getProductDetail(draft: String?, itemNo: String?, sku: String?, isRelaunch : Boolean = false): LiveData<Result<BaseResponse<FillDetailModel>>> {
        // A relaunch loads by item number (empty if null) and sku; otherwise it loads by draft id
        // (empty if null).
        val liveData = if (isRelaunch) repo.getProductRelaunchDetail(itemNo ?: "", sku) else repo.getProductDetail(draft ?: "")
        val result = flow {
            liveData.collect {
                when (it) {
                    is Result.Success -> {
                        // 成功时包装成详情实体
                        val data = it.data.data
                        // With no base attributes, this success is skipped: nothing is emitted for
                        // it and detailModel keeps its earlier value.
                        val baseModel = data.productBaseAttribute ?: return@collect
                        val inspectionReportInfo = data.inspectionReportInfo
                        val stableInfo = data.guaranteedSaleJudgeInfo
                        val qualityReport = data.qualityReportInfo
                        val inquiryKey = data.inquiryKey
                        // 保存详情
                        detailModel = FillDetailModel(
                            inquiryKey,inspectionReportInfo?.inspectionReportNo ?: "",qualityReport?.qualityReportNo ?: "",
                            PopPublishProductModel(
                                // 商品基础信息
                                productName = baseModel.productName ?: "",productId = baseModel.productId,
                                skuId = baseModel.skuId,skuName = baseModel.skuName ?: "",levelId = baseModel.levelId,
                                levelName = baseModel.levelName ?: "",referencePrice = data.referencePrice?.toInt(),p2Price = 0.0,
                                isPhone = baseModel.isPhone,itemCode = baseModel.itemCode,
                            ),
                            // 检测报告的照片要求
                            inspectionReportInfo?.pictureRequirements?.map { report->
                                val strategyType = report.pictureStrategyType.run {
                                    // Only "magicCube" maps to MAGIC_CUBE; any other value, null
                                    // included, falls back to INSPECTION.
                                    if (this == "inspection"){
                                        PictureStrategyType.INSPECTION
                                    }else if(this == "magicCube") {
                                        PictureStrategyType.MAGIC_CUBE
                                    }else{
                                        PictureStrategyType.INSPECTION
                                    }
                                }
                                PhotoProperty(
                                    parentProperty = ParentProperty(report.name ?: "",
                                        report.ppvId, report.type,strategyType,report.ruleId.toString()),
                                    childProperties = report.placeholders?.mapIndexed {
                                            index, placeholder -> ChildProperty(
                                        pictureStrategyType = strategyType,
                                        parentId = report.ppvId,
                                        position = index,
                                        examplePhotoUrl = placeholder.samplePicture ?: "",
                                        ppDescription = placeholder.desc ?: "",
                                        ppDescriptionTitle = placeholder.name ?: "",
                                        httpUrl = placeholder.picture ?: "",
                                        status = if (placeholder.picture.isNullOrEmpty()) 0 else 1,
                                        needMark = !placeholder.photoBusinessTags.isNullOrEmpty(),
                                        name = placeholder.name
                                    )
                                    }?.toMutableList() ?: arrayListOf(),
                                    needTakePicture = report.needTakePicture
                                )
                            }?.toMutableList(),
                            inspectionReportInfo?.inspectionRemark ?: "",
                            data.isOpenPrice,
                            stableInfo?.guaranteedSaleJudgeResult,
                            FillDetailImei(if (baseModel.isPhone) baseModel.imei else baseModel.sn)
                        )
                        // detailModel was assigned just above in this branch, so it is non-null
                        // here.
                        emit(Result.Success(BaseResponse(it.data.code,detailModel!!,it.data.resultMessage)))
                    }
                    is Result.Error -> {
                        emit(it)
                    }
                    else -> {}
                }
            }
        }
        return result.asLiveData()
    }

    /**
     * 商品上架
     * */
    fun createProduct(req: CreateProductReq): LiveData<Result<BaseResponse<Boolean>>> {
        // The repository flow is handed back as LiveData, so the listing request runs when the
        // result is observed.
        return repo.createProduct(req).asLiveData()
    }

    /**
     * 草稿箱的商品详情
     * */
    fun getProductDetailByDraft(draftId: String): LiveData<Result<BaseResponse<FillDetailModel>>> {
        // The draft path passes isRelaunch as false, so itemNo and sku go unused.
        return getProductDetail(draft = draftId, itemNo = null, sku = null,false)
    }

    /**
     * 重新上架的商品详情
     * */
    fun getProductDetailByItem(itemNo: String, sku: String?): LiveData<Result<BaseResponse<FillDetailModel>>> {
        // The relaunch path ignores the draft id and loads by item number and sku.
        return getProductDetail(draft = null, itemNo = itemNo, sku = sku , isRelaunch = true)
    }

    /**
     * 获取稳定可售
     * */
    fun getStableSaleResult(itemCode: String): LiveData<Result<BaseResponse<StableSaleResultModel>>> {
        // The repository flow is passed straight through as LiveData with no caching.
        return repo.getStableSaleResult(itemCode).asLiveData()
    }

    /**
     * 重新编辑商品
     * */
    fun reeditProduct(req: ReeditProductReq): LiveData<Result<BaseResponse<Boolean>>> {
        // Like createProduct, the re-edit request runs only once the returned LiveData is
        // observed.
        return repo.reeditProduct(req).asLiveData()
    }

}
