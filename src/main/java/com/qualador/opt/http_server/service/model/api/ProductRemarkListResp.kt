/*
 * Response body that holds a list of product remark records under remarks.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep
import com.qualador.opt.http_server.db.model.ProductRemarkInfo

@Keep
data class ProductRemarkListResp(val remarks: List<ProductRemarkInfo>)
