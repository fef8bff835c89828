package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

/**
 * 查询定格数据（通用）
 *
 * @param appId 应用编号（物联网分配）
 * @param operatorNo （操作中心）业务单号（运单号/质检单号等）
 * @param pageIndex 分页页码
 * @param pageSize 分页数量
 * @param paging 是否分页
 * @param productNo 商品条码
 * @param businessNo （出库）PJT回传的回收业务单号
 * @param link 来源环节
 * @param orderBy 排序(createDt、sinceDt)asc / desc
 * @param sortBy  排序字段(1-产生 / 2-上传)
 * @param source  来源系统(1-PJT买家平台 / 2-PJT卖家平台 / 3-操作中心 / 4-操作中心出库)
 * @param subLink 来源子环节
 * @param totalCount 返回条数
 */
@Keep
data class BindFileReq(
    val appId: String,
    val operatorNo: String,
    val pageIndex: Int,
    val pageSize: Int,
    val paging: Boolean,
    val productNo: String? = null,
    val businessNo: String? = null,
    val link: String? = null,
    val orderBy: String? = null,
    val sortBy: Int? = null,
    val source: Int? = null,
    val subLink: String? = null,
    val totalCount: Int? = null
)
