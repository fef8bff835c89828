/*
 * Groups a product's ids and name with its property entries; flag defaults to -1 and the ids to 0.
 */
package com.qualador.opt.matches.publish.model

import androidx.annotation.Keep

@Keep
data class MatchesPropertyListModel(
    val flag: Int? = -1,
    val brandId: Int? = 0,
    val categoryId: Int? = 0,
    val productName: String? = "",
    val productId: Int? = 0,
    val data: List<MatchesPropertyListItem> = arrayListOf(),
)
