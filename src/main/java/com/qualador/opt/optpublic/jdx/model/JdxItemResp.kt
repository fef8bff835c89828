package com.qualador.opt.optpublic.jdx.model

import androidx.annotation.Keep

/**
 * 京件商品信息
 */
@Keep
data class JdxItemResp(
    // 	京件商品标识
    val itemNo: String? = null,
    // 京件商品标识类型
    val itemNoType: Int = 1
)
