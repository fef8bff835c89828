package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

/**
 * 查询定格数据（通用）-Resp
 * @param businessNo （出库）PJT回传的回收业务单号
 * @param products  商品
 * @param effective 证据是否可用（一般是商品影像查询才会有），不设置默认可用
 */
@Keep
data class BindFileResp(
    val appId: String,
    val businessNo: String,
    val businessRegionId: Int,
    val businessRegionName: String,
    val createDt: Long,
    val createdBy: Long,
    val link: String,
    val operateBeginDt: Long,
    val operateEndDt: Long,
    val operatorName: String,
    val operatorNo: String,
    val products: List<BindProductResp>,
    val resources: List<BindResourceResp>,
    val source: Int,
    val subLink: String,
    val uniqueKey: String,
    val updateDt: Long,
    val updatedBy: Int,
    val effective: Boolean?
)
