/*
 * Mutable request model for a paged, sorted query with optional filters, defaulting to page 0, 20
 * items and a "-createdDt" sort.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

/**
 * pageSize and size are separate fields that both default to 20, so setting one leaves the other
 * unchanged.
 */
@Keep
data class MatchUnconfirmedReq(
        var acceptPrice:Int =0,//自定义竞拍价
        var matchId:String? = "",// 竞拍id
        var productNo:String? = "",// 报价单号
        var productType:Int = 0,
        var page:Int = 0,//页码
        var pageSize:Int =20,
        var size:Int =20,
        var sort:String? = "-createdDt",// 创建时间
        var categoryId:Int? = null,//品类
        var brandIdList:List<Int>? = null,//品牌Id
        var levelIdList:List<Int>? = null,//成色Id
        var modelIdList:List<Int>? = null, // 型号id
        var taskStatus:Int? = null,// 待确认类型
        var queryKeywords:String? = null,// 搜索关键字
        var productLevel:Int? = null,
        var categoriesList:List<Int>? = null,
        var levelList:List<Int>? = null,
        var matchLevel:List<Int>? = null
)
