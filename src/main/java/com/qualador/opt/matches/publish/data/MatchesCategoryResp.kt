/*
 * Category entry from getCategoryList, carrying its parent id and a leaf flag alongside display,
 * ordering and operator fields.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class MatchesCategoryResp(
    val active: Boolean = false,
    val evaluateConfigFile: String = "",
    val filterPoint: Int = -1,
    val id: Int = -1,
    val isLeaf: Boolean = false,
    val name: String? = "",
    val operatorId: Int = -1,
    val order: Int = -1,
    val parent: Int = -1
)
