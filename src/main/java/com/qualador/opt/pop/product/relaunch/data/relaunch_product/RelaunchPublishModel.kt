/*
 * Bundles what a relaunch publish carries: inspection photos grouped by ppvId and type,
 * picture-library entries, IMEI, remark, chosen level and SKU ids, and product pricing and naming.
 * Every top-level field defaults to null, so the model can be filled step by step.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.MagicCubePicture

@Keep
data class RelaunchPublishModel(
    // 相机拍照影像图
    var inspectionPictureInfo: List<InspectionPictureInfo>? = null,
    // 魔方图库
    var magicCubePictures: List<MagicCubePicture>? = null,
    // IMEI号码
    var imei: String? = null,
    // 检测备注
    var inspectionRemark: String? = null,
    // 机型等级ids
    var levelPpvIds: List<Int>? = null,
    // 机型sku属性ids
    var skuPpvIds: List<Int>? = null,
    // 机型基本信息
    var productInfo: ProductInfo? = null
) {
    /**
     * pictures starts empty but may be set to null, while strategyDescPics is non-null, so defect
     * pictures can always be appended.
     */
    @Keep
    data class InspectionPictureInfo(
        var pictures: MutableList<String>? = mutableListOf(),
        var ppvId: Int? = null,
        var type: Int? = null,
        // 瑕疵描述
        var strategyDescPics: MutableList<StrategyDescPic> = mutableListOf()
    )

    /**
     * Fields are read-only and have no defaults, so each must be passed, even as null.
     */
    @Keep
    data class ProductInfo(
        // 估价
        val referencePrice: Int?,
        // p2价
        val p2Price: Int?,
        // 机型id
        val productId: Int?,
        // 机型名称
        val productName: String?,
        // sku id
        val skuId: Int?,
        // sku名称
        val skuName: String?,
        // 等级id
        val levelId: Int?,
        // 等级名称
        val levelName: String?,
        // item code
        val itemCode: String?
    )

    /**
     * Both values are non-null, so each entry always pairs a picture with its description.
     */
    @Keep
    data class StrategyDescPic(
        // 图片
        val picture: String, val strategyDes: String
    )
}
