/*
 * Models one page of inquiry list search results plus totalCount; every field has a default, so an
 * instance built without arguments is an empty page.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryListSearchRespData(
    val result: List<Result> = emptyList(),
    val totalCount: Int = 0,
) {
    /**
     * One SKU row; its text fields are nullable but default to empty strings, while guidePrice
     * defaults to null.
     */
    @Keep
    data class Result(
        val frequentlyId: String? = "",
        val guidePrice: Int? = null,
        val itemCode: String? = "",
        val levelId: Int = 0,
        val levelName: String? = "",
        val merchantId: Int = 0,
        val ppv: List<Int> = emptyList(),
        val productId: Int = 0,
        val productName: String? = "",
        val qualities: List<Quality> = emptyList(),
        val skuId: Int = 0,
        val skuName: String? = "",
        val status: Int = 0,
    ) {
        /**
         * A property name and value pair of a row, each with its id.
         */
        @Keep
        data class Quality(
            val propertyName: String? = "",
            val propertyNameId: Int = 0,
            val propertyValue: String? = "",
            val propertyValueId: Int = 0,
            val type: Int = 0,
        )
    }
}
