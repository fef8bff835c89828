/*
 * Product found by keyword search, holding its brand and category ids plus a list of levels, each
 * pairing an id with a name.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesProductResp(
    val id: Int = -1,
    val productLevelApiModelList: List<ProductLevelApiModel> = emptyList(),
    val name: String? = "",
    val brand: Int = -1,
    val categoryId: Int = -1
) {
    @Keep
    data class ProductLevelApiModel(
        val levelId: Int = -1,
        val levelName: String? = ""
    )
}
