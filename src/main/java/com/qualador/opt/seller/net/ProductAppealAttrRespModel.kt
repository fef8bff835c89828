/*
 * Response body holding a product's id, name and appeal items, and every field has a default
 * value.
 */
package com.qualador.opt.seller.net

import androidx.annotation.Keep

@Keep
data class ProductAppealAttrRespModel(
    val appealItemModels: List<AppealItemModel> = emptyList(),
    val productId: Int = 0,
    val productName: String = ""
) {
    @Keep
    data class AppealItemModel(
        val images: List<String> = emptyList(),
        val propertyName: String = "",
        val propertyNameId: Int = 0,
        val propertyValue: String = "",
        val propertyValueId: Int = 0,
        val type: Int = 0
    ) {
        /**
         * Items are equal when propertyNameId and propertyValueId both match, so items differing
         * only in images, names or type count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AppealItemModel

            if (propertyNameId != other.propertyNameId) return false
            if (propertyValueId != other.propertyValueId) return false

            return true
        }

        /**
         * Hashes only the two ids that equals compares, e.g. ids 2 and 5 give 31*2+5 = 67.
         */
        override fun hashCode(): Int {
            var result = propertyNameId
            result = 31 * result + propertyValueId
            return result
        }
    }

}
