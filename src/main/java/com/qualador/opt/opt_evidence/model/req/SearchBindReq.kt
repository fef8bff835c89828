/*
 * Body for getUploadedList and searchBoundList: identity and paging fields are required, while
 * filters and sorting are optional.
 */
package com.qualador.opt.opt_evidence.model.req

import androidx.annotation.Keep

@Keep
data class SearchBindReq(
    val appId: String,
    val operatorNo: String,
    val pageIndex: Int,
    val pageSize: Int,
    /**
     * 是否是分页查询
     */
    val paging: Boolean,

    /**
     * 业务单号/商品单号
     */
    val productNo: String? = null,

    val businessNo: String? = null,

    val link: String? = null,

    /**
     * 排序字段
     */
    val orderBy: String? = null,

    /**
     * 排序规则
     */
    val sortBy: Int? = null,

    val source: Int? = null,

    val subLink: String? = null,

    /**
     * 总条数
     */
    val totalCount: Int? = null,

    /**
     * 此标识表示是否只查询看有效数据
     */
    val onlyQueryEffectiveData: Boolean = false
)
