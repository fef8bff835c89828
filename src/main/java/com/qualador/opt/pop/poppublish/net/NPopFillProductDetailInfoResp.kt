/*
 * Models a product detail record as nested data classes: the outer class holds product, price and
 * SKU fields, plus a list of picture requirements that each hold placeholders, and an optional
 * guaranteed-sale result. Every outer field has a default, so an instance can be built with no
 * arguments; p2Price is the only field that can be reassigned.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class NPopFillProductDetailInfoResp(

    val imei : String = "",
    val categoryId: Int = 0,
    val productId: Int = 0,
    // 商品主图
    val itemPicture: String = "",
    val id: Int = 0,
    val levelId: Int = 0,
    val levelName: String = "",
    // 是否手机类商品
    val isPhone: Boolean = false,
    val productName: String = "",
    // 巡检备注
    val inspectionRemark: String = "",
    // 拍照要求
    val pictureRequirements: List<PictureRequirement> = emptyList(),
    // 参考价格
    val referencePrice: Number? = null,
    var p2Price: Double = 0.0,
    val skuId: Int = 0,
    val skuName: String = "",
    // 是否能去sku设置页
    val skuPage: Boolean = false,
    val itemCode: String = "",
    val itemNo: String? = null,
    // 是否明池商品
    val isOpenPrice: Boolean = false,
    val platformReferencePrice: Int = 0,
    val priceSourceType: Int = 0,
    val maxCouponAmount: Int = 0,
    val inquiryKey: String? = null,
    val canHighPriceSale: Boolean = false,
    val guaranteedSaleResult: GuaranteedSaleResult? = null
) {

    @Keep
    data class PictureRequirement(
        val contentSort: Int = 0,
        val name: String = "",
        val pictureStrategyType: PictureStrategyType? = null,
        val placeholders: List<Placeholder> = emptyList(),
        val ppvId: Int = 0,
        val ruleId: String? = null,
        val type: Int = 0
    ) {
        /**
         * locationKey is the only nullable field here; the rest default to empty strings or an
         * empty tag list.
         */
        @Keep
        data class Placeholder(
            val desc: String = "",
            val name: String = "",
            val picture: String = "",
            val samplePicture: String = "",
            val locationKey: String? = null,
            val photoBusinessTags: List<Int> = emptyList()
        )
    }

    /**
     * Unlike the other classes, these fields have no defaults, so each must be supplied on
     * construction; guaranteedSaleAmount is a Number and needs converting before arithmetic.
     */
    @Keep
    data class GuaranteedSaleResult(
        val canGuaranteedSaleDt: String?,
        val guaranteedSaleAmount: Number,
        val guaranteedSaleJudgeResult: Int,
        val notAvailableReason: String?
    )
}
