/*
 * Request body for creating a draft; every field defaults to null, so callers set only the ones
 * that apply.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class CreateDraftReq(
    val itemDraftsNo: String? = null,
    val productId: Int? = null,
    val itemNo: String? = null,
    val levelPpvIds: List<Int>? = null,
    val skuPpvIds: List<Int>? = null,
    val type: Int? = null
)
