/*
 * Holds a parsed item detail response: three lists of FunctionInfo entries plus optional item info
 * and an inquiry key. Each entry carries selectable price property values, and both entries and
 * values can carry illustrations with resources. Every field is nullable or has a default, so an
 * instance can be built with any field absent. @Keep stops code shrinking from removing or
 * renaming these classes.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import androidx.annotation.Keep

/**
 * @description 检测结论
 */
@Keep
data class RelaunchItemDetailResp(
    val functionInfos: List<FunctionInfo> = arrayListOf(),
    val itemInfo: ItemInfo? = null,
    val productInfos: List<FunctionInfo> = arrayListOf(),
    val qualityInfos: List<FunctionInfo> = arrayListOf(),
    val inquiryKey: String? = null,
) {

    /**
     * The flags default to false rather than null, so an absent flag reads as false, while
     * guaranteedSaleResult stays null when absent.
     */
    @Keep
    data class ItemInfo(
        val itemNo: String? = null,
        val inspectionRemark: String? = null,
        val rateDesc: String? = null,//报价附加文案
        val validTimeDesc: String? = null,//有效期
        val isPhone: Boolean = false,
        val isOpenPrice: Boolean = false,
        val imei: String? = null,
        val guaranteedSaleResult: Int? = null,
    )

    /**
     * The same shape serves functionInfos, productInfos and qualityInfos alike.
     */
    @Keep
    data class FunctionInfo(
        val alias: String? = null,
        val id: Int? = null,
        val illustration: Illustration? = null,
        val isSkuProperty: Boolean? = null,
        val name: String? = null,
        val order: Int? = null,
        val pricePropertyValueVos: List<PricePropertyValueVo> = arrayListOf(),
        val skipInspectionType: Int? = null,//跳过检测类型编码
        val type: Int? = null,//结果类型
        val typeName: String? = null//结果类型名
    ) {


        /**
         * Here beUseToSku is nullable, so an absent value differs from false, while the other
         * flags fall back to false.
         */
        @Keep
        data class PricePropertyValueVo(
            val beUseToSku: Boolean? = null,
            val id: Int? = null,
            val illustration: Illustration? = null,
            val isPreferred: Boolean = false,
            val isSkuProperty: Boolean = false,
            val order: Int? = null,
            val rankOrder: Int? = null,
            val value: String? = null,
            val isChoose: Boolean = false
        )

        /**
         * Unlike pricePropertyValueVos, illustrationResources has no empty-list default, so
         * callers must handle null.
         */
        @Keep
        data class Illustration(
            val illustrationResources: List<IllustrationResource>? = null,
            val illustrationText: String? = null,
            val illustrationType: Int? = null,
            val updateDt: Int? = null,
        )

        @Keep
        data class IllustrationResource(
            val resourceText: String? = null,
            val resourceType: Int? = null,
            val resourceUrl: String? = null,
        )
    }


}
