/*
 * Carries a product's inspection details (IMEI, report number, inspection method, remark, pictures
 * and merchant codes) as one request object, with each inspection picture group nesting its own
 * described pictures.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.MagicCubePicture

/**
 * Keep stops code shrinking from stripping or renaming these fields; unless overridden, submit
 * starts true and magicCubePictures starts as an empty list rather than null.
 */
@Keep
data class NPopFillProductInfoReq(
        var id: String? = null,
        var submit: Boolean = true,
        val imei: String? = null,
        val inspectionPictures: MutableList<InspectionPicture?>? = null,// 检测图片
        val inspectionRemark: String? = null, // 检测备注
        var reportBusinessType: Int? = null,
        val reportNo: String? = null, // 报告编号
        val inspectionType: Int = 0, // 检测方式
        val jdxCode: String? = null,// 商家信息：商家编码
        val jdxMerchantId: String? = null, // 商家信息：商家ID
        var magicCubePictures: MutableList<MagicCubePicture>? = mutableListOf()
) {

    /**
     * One group of picture addresses tagged with ppvId and type.
     */
    @Keep
    data class InspectionPicture(
            var pictures: MutableList<String>? = null,// 图片地址
            var ppvId: Int? = null,
            var type: Int? = null,
            /**
             * 带有参数描述的图片数组
             */
            var strategyDescPics:MutableList<StrategyDescPics>?=null
    ) {

        /**
         * Pairs one picture address with its strategy description text.
         */
        @Keep
        data class StrategyDescPics(
                var picture: String? = null,
                var strategyDes: String? = null
        )

    }
}
