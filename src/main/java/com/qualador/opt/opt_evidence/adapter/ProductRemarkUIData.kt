/*
 * Groups remarks under a product number. Equality and hash use productNo alone, so two groups with
 * the same number but different remarks count as equal in lists, sets and maps.
 */
package com.qualador.opt.opt_evidence.adapter

import androidx.annotation.Keep
import com.qualador.opt.http_server.db.model.ProductRemarkInfo

@Keep
data class ProductRemarkUIData(val productNo: String? = null, val remarkInfo: MutableList<ProductRemarkInfo> = mutableListOf()) {

    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }
        if (other?.javaClass != ProductRemarkUIData::class.java){
            return false
        }
        other as ProductRemarkUIData
        if (this.productNo != other.productNo){
            return false
        }
        return true
    }

    override fun hashCode(): Int = productNo.hashCode()
}
