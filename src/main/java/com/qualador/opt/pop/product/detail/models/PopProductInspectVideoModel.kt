/*
 * Detail row of item type 4 that holds the inspection video strings.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

@Keep
data class PopProductInspectVideoModel(
    val videos: List<String>
) : BasePopProductDetailModel() {
    override fun getItemType(): Int {
        return 4
    }
}
