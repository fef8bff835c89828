/*
 * Keeps relaunch state in one process-wide singleton: the loaded item detail response and the
 * draft publish model being filled in. The detail is turned into the three inquiry quick-select
 * sections. The save methods create the draft on first use and overwrite their own slice of it.
 * The reset methods clear one slice or everything. Because an object keeps its state for the life
 * of the process, both values remain until resetData or a setter replaces them.
 */
package com.qualador.opt.pop.product.relaunch

import com.qualador.opt.net.model.pop.MagicCubePicture
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquiryQuickModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.RelaunchItemDetailResp
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.RelaunchPublishModel

object RelaunchDataManager {

    /**
     * Set only through setOriginalData; while it is null, getProductSkuInfoList returns three
     * sections with empty lists and getOrgProductInfo returns null.
     */
    private var originalData:RelaunchItemDetailResp? = null

    /**
     * Draft being built; it stays null until the first save call, so the partial reset methods do
     * nothing before then. Outside code can read it and change its fields but cannot replace it.
     */
    var fillDraftInfo:RelaunchPublishModel? = null
        private set

    /**
     *  转化询价快选数据
     */
    fun getProductSkuInfoList():List<InquiryQuickModel> {

        // Always three sections in fixed order (item info, quality condition, function condition);
        // each property becomes an InquiryModel and each of its values an item, and a null id on
        // either level becomes -1.
        return listOf(
            InquiryQuickModel(
            title = "物品信息",
            inquiryModelList = (originalData?.productInfos?: emptyList()).map {
                // Value flags are passed positionally as id, value, isChoose, isSkuProperty,
                // isPreferred; the same mapping is repeated for the other two sections.
                InquiryQuickModel.InquiryModel(it.id?: -1,it.name, itemList = it.pricePropertyValueVos.map { vo->InquiryQuickModel.InquiryModelItem(vo.id ?: -1,vo.value,vo.isChoose,vo.isSkuProperty,vo.isPreferred) }.toMutableList())
            }.toMutableList()
        ),
            InquiryQuickModel(
                title = "成色情况",
                inquiryModelList = (originalData?.qualityInfos?: emptyList()).map {
                    InquiryQuickModel.InquiryModel(it.id?: -1,it.name, itemList = it.pricePropertyValueVos.map { vo->InquiryQuickModel.InquiryModelItem(vo.id ?: -1,vo.value,vo.isChoose,vo.isSkuProperty,vo.isPreferred) }.toMutableList())
                }.toMutableList()
            ),
            InquiryQuickModel(
                title = "功能情况",
                inquiryModelList = (originalData?.functionInfos?: emptyList()).map {
                    InquiryQuickModel.InquiryModel(it.id?: -1,it.name, itemList = it.pricePropertyValueVos.map { vo->InquiryQuickModel.InquiryModelItem(vo.id ?: -1,vo.value,vo.isChoose,vo.isSkuProperty,vo.isPreferred) }.toMutableList())
                }.toMutableList()
            )
        )

    }

    fun resetData() {
        // Without this the next caller sees the previous detail and draft, since nothing else
        // clears them.
        originalData = null
        fillDraftInfo = null
    }

    /**
     *  重置询价快选数据
     */
    fun resetInquiryQuickData() {
        // Only the two id lists are cleared; product info and picture fields of the draft are left
        // as they are.
        fillDraftInfo?.skuPpvIds = null
        fillDraftInfo?.levelPpvIds = null
    }

    /**
     *  重置照片策略数据
     */
    fun resetPictureStrategy() {
        fillDraftInfo?.inspectionPictureInfo = null
        fillDraftInfo?.magicCubePictures = null
        fillDraftInfo?.inspectionRemark = null
        fillDraftInfo?.imei = null
    }

    /**
     *  重置物品信息
     */
    fun resetProductInfo() {
        fillDraftInfo?.productInfo = null
    }

    /**
     *  获取原始物品信息
     */
    fun getOrgProductInfo():RelaunchItemDetailResp.ItemInfo? = originalData?.itemInfo

    /**
     *  设置原始数据
     */
    fun setOriginalData(originalData: RelaunchItemDetailResp?) {
        this.originalData = originalData
    }

    /**
     *  保存物品信息
     */
    fun saveProductInfo(productInfo: RelaunchPublishModel.ProductInfo) {
        // Lazily creates the draft; the same check opens every save method, so any save can come
        // first.
        if(null == fillDraftInfo) fillDraftInfo = RelaunchPublishModel()
        fillDraftInfo?.productInfo = productInfo
    }

    /**
     *  保存询价快选
     */
    fun saveInquiryQuickData(skuPpvIds: List<Int>, levelPpvIds: List<Int>) {
        if(null == fillDraftInfo) fillDraftInfo = RelaunchPublishModel()
        fillDraftInfo?.skuPpvIds = skuPpvIds
        fillDraftInfo?.levelPpvIds = levelPpvIds
    }

    /**
     * 保存照片策略
     * @param imei 手机IMEI码
     * @param inspectionRemark 验货备注
     * @param inspectionPictureInfo 特殊照片策略数据
     * @param magicCubePicture 魔方检测报告数据
     */
    fun savePictureStrategy(imei: String?,
                            inspectionRemark: String?,
                            inspectionPictureInfo: List<RelaunchPublishModel.InspectionPictureInfo>?,
                            magicCubePicture: List<MagicCubePicture>?
    ) {
        if(null == fillDraftInfo) fillDraftInfo = RelaunchPublishModel()
        // All four fields are overwritten together, so passing null for one clears any earlier
        // value for it.
        fillDraftInfo?.imei = imei
        fillDraftInfo?.inspectionRemark = inspectionRemark
        fillDraftInfo?.inspectionPictureInfo = inspectionPictureInfo
        fillDraftInfo?.magicCubePictures = magicCubePicture
    }

}
