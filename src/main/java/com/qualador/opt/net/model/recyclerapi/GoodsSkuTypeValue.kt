package com.qualador.opt.net.model.recyclerapi

import androidx.annotation.Keep

/**
 * 所选的sku类型值
 */
@Keep
data class GoodsSkuTypeValue(
        val filterType: Int? = null,
        val ppvId: Int? = null
)
