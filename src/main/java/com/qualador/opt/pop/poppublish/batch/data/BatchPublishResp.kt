/*
 * Models a batch-publish response as immutable data classes: the top-level record holds a list of
 * InspectionPicture entries, and each of those holds a list of StrategyDescPic entries. Every
 * property has a default, so an absent value comes out as 0, false, an empty string or an empty
 * list instead of null.
 */
package com.qualador.opt.pop.poppublish.batch.data

import androidx.annotation.Keep

@Keep
data class BatchPublishResp(
    val batchCount: Int = 0, // 0
    val brandId: Int = 0, // 0
    val categoryId: Int = 0, // 0
    val costPrice: Int = 0, // 0
    val createDt: String = "", // ""
    val deleteDt: String = "", // ""
    val fixedPrice: Int = 0, // 0
    val id: Int = 0, // 0
    val inspectionPictures: List<InspectionPicture> = listOf(), // []
    val inspectionRemark: String = "",
    val inspectionReportKey: String = "",
    val isBidding: Boolean = false, // false
    val isFixedSale: Boolean = false, // false
    val itemCode: String = "", // ""
    val levelId: Int = 0, // 0
    val levelName: String = "", // ""
    val levelPpvIds: List<Int> = listOf(), // []
    val merchantId: Int = 0, // 0
    val productId: Int = 0, // 0
    val productName: String = "", // ""
    val realStartPrice: Int = 0, // 0
    val skuId: Int = 0, // 0
    val skuName: String = "", // ""
    val skuPpvIds: List<Int> = listOf(), // []
    val status: Int = 0, // 0
    val updateDt: String = "", // ""
    val userStartPrice: Int = 0 // 0
) {
    /**
     * Equality, hashing and copy come from the data class and compare all five fields, including
     * both nested lists.
     */
    @Keep
    data class InspectionPicture(
        val pictures: List<String> = listOf(), // []
        val ppnId: Int = 0, // 0
        val ppvId: Int = 0, // 0
        val strategyDescPics: List<StrategyDescPic> = listOf(), // []
        val type: Int = 0 // 0
    ) {
        /**
         * Pairs one picture string with its strategyDes text. Both default to empty.
         */
        @Keep
        data class StrategyDescPic(
            val picture: String = "",
            val strategyDes: String = ""
        )
    }
}
