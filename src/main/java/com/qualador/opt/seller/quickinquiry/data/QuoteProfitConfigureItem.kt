package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

/**
 * type 1 means profit points and type 2 means profit rate; rate defaults to 0.
 */
@Keep
data class QuoteProfitConfigureItem(
    var id: Int = 0,
    var merchantId: Int,//商家ID
    var active: Boolean,//是否激活
    val pointHigh: Int,//收益点上限
    var pointLow: Int,//收益点下限
    var profitHigh: Int,//收益金额上限
    var profitLow: Int,//收益金额下限
    var rate: Float = 0f,//利润率
    var type: Int,//分类：1利润点；2.利润率
)
