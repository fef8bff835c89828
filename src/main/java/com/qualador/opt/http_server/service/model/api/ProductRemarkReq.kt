/*
 * Product remark request whose six fields are all nullable and default to null, so a caller may
 * leave any of them out.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class ProductRemarkReq(
    val videoId: String? = null,
    val productNo: String? = null,
    val productName: String? = null,
    val levelName: String? = null,
    val skuName: String? = null,
    val qualityName: String? = null
)
