package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep
import kotlin.collections.emptyList

/**
 * Every field is nullable and optional, as noted below; lists default to empty, pageIndex to 0,
 * pageSize to 20.
 */
@Keep
data class AbiRecommendListDataReq(
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var levelNames: List<String>? = emptyList(),
    var pageIndex: Int? = 0,
    var pageSize: Int? = 20,
    var productIds: List<Int>? = emptyList()
)

//    brandId	品牌ID	int	非必填
//    categoryId	品类ID	int	非必填
//    levelNames	等级名称	 array[string]	非必填
//    pageIndex	当前页	 int	非必填
//    pageSize	分页数	 int	非必填
//    productIds	型号ID	 array[int]	非必填
