package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @description: 等待确认请求参数
 */
@Keep
data class WaitConfirmProductReq(
    var pageIndex: Int = 0,
    var pageSize: Int = 20,
    var keyword: String? = null,
    var categoryId: Int? = null,
    var brandId: Int? = null,
    var brandIdList: List<Int>? = null,
    var productId: Int? = null,
    var productIdList: List<Int>? = null,
    var levelName: String? = null,
    var levelNameList: List<String>? = null,
    var considerInstantly: Boolean = false,
    var confirmSellDaysEnd: Int? = null, // 查询限制，确认售出天数结束
    var confirmSellDaysStart: Int? = null, // 查询限制，确认售出天数开始
    var createEndTime: String? = null,
    var createStartTime: String? = null,
    var flag: Boolean = false,
    var isInstantlyProduct: Boolean = false,
    var lastStartPriceBidWay: Int? = null,
    var productNos: List<String>? = null,// 查询限制，商品号列表
    var returnType: Int? = null,
    var sourceSystemCode: Int? = null,
    var status: Int? = null,
    var statusList: List<Int>? = null,
    var specialCondition: HashMap<String, Any>? = null
) : Serializable
