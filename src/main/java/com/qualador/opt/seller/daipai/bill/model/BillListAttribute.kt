/*
 * Carries list-level metadata that is delivered with the bill rows on success, and every field has
 * a default.
 */
package com.qualador.opt.seller.daipai.bill.model

import androidx.annotation.Keep

@Keep
data class BillListAttribute(
    //是否是按月
    val monthly: Boolean = false,
    //列表总数据条数
    val totalCount: Int = 0,
    //总页数
    val page: Int = 0,
    //月
    val month: String = "",
    //年（月、年维度有用）
    val year: String = ""
)
