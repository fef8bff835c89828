package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

/**
 * 查询定格数据（通用）-Resp-products
 *
 * monitorDataUniqueKey 定格数据唯一编码
 * productNo 商品条码
 */
@Keep
data class BindProductResp(val monitorDataUniqueKey: String, val productNo: String)
