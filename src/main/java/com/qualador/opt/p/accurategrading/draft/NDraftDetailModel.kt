/*
 * Data holder for a draft item: identifiers, level, SKU and pricing fields, plus nested picture
 * requirements that each hold placeholder slots. Every property has a default, so an instance can
 * be built with no arguments. Only p2Price is a var; every other property is fixed once
 * constructed.
 */
package com.qualador.opt.p.accurategrading.draft

import androidx.annotation.Keep

@Keep
data class NDraftDetailModel(
    val imei: String = "",
    val categoryId: Int = 0,
    val productId: Int = 0,
    val itemPicture: String = "",
    val itemDraftsNo: String? = null,
    val levelId: Int = 0,
    val levelName: String = "",
    val isPhone: Boolean = false,
    val productName: String = "",
    val inspectionRemark: String = "",
    val pictureRequirements: List<PictureRequirement> = emptyList(),
    val referencePrice: Number? = null,
    var p2Price: Double = 0.0,
    val skuId: Int = 0,
    val skuName: String = "",
    val skuPage: Boolean = false,
    val isOpenPrice: Boolean = false,
    val skuPpvIds: String? = null,
    val levelPpvIds: String? = null,
) {

    /**
     * Each requirement groups its Placeholder entries under one name, ppvId and type.
     */
    @Keep
    data class PictureRequirement(
        val name: String = "",
        val placeholders: List<Placeholder> = emptyList(),
        val ppvId: Int = 0,
        val type: Int = 0,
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
