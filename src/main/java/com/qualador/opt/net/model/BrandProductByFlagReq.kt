package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * <b>产品列表 标签 请求体</b>
 */
@Keep
data class BrandProductByFlagReq(
    val firstPageFlag: Int,
    var keyword: String? = null
)
