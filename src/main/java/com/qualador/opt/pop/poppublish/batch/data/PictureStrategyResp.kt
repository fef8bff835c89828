/*
 * Models one item batch's publishing settings: prices, sale and batch counts, and a list of
 * picture requirements, each holding named placeholders with their sample pictures. Every property
 * has a default, so a constructor call can omit any of them; maxBatchCount falls back to 500, and
 * the nullable prices stay null when absent. fixedPrice is the only var, so it can change after
 * creation.
 */
package com.qualador.opt.pop.poppublish.batch.data

import androidx.annotation.Keep

@Keep
data class PictureStrategyResp(
    val batchCount: Int = 0,
    val categoryId: Int? = null,
    val id: Int? = null,
    val inspectionRemark: String = "",
    val isOpenPrice: Boolean = false,
    val isPhone: Boolean = false,

    val itemCode: String = "",
    val itemPicture: String = "",
    val levelId: Int = 0,
    val levelName: String = "",
    val onSaleCount: Int? = null,
    val maxBatchCount: Int = 500,

    val p2Price: Int = 0,
    val pictureRequirements: List<PictureRequirement> = emptyList(),
    val platformReferencePrice: Number = 0,

    val priceSourceType: Int = 0,

    val productId: Int = 0,
    val productName: String = "",
    val referencePrice: Number? = null,
    val skuId: Int = 0,
    val skuName: String = "",
    val startPrice: Number? = null,
    val isChangeable: Boolean = false,
    var fixedPrice: Int? = null,
    val maxCouponAmount: Int = 0,
) {
    /**
     * One required picture kind; its placeholders default to an empty list.
     */
    @Keep
    data class PictureRequirement(
        val name: String = "",
        val placeholders: List<Placeholder> = emptyList(),
        val ppvId: Int = 0,
        val type: Int = 0
    ) {
        @Keep
        data class Placeholder(
            val desc: String = "",
            val name: String = "",
            val picture: String = "",
            val samplePicture: String = ""
        )
    }
}
