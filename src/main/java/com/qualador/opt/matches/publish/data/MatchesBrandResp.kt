/*
 * Brand entry returned by getBrandList for one category id; numeric fields default to -1, flags to
 * false and text to empty strings.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesBrandResp(
    val active: Boolean = false,
    val alias: String? = "",
    val category: Int = -1,
    val icon: String? = "",
    val iconUrl: String? = "",
    val id: Int = -1,
    val isHot: Boolean = false,
    val name: String? = "",
    val operatorId: Int = -1,
    val order: Int = -1
)
