/*
 * Pricing parameters request carrying draft and item numbers; pricingScene defaults to 10.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
data class PricingParamsReq(
    var itemDraftsNo: String? = null,//草稿编号
    var itemNo: String? = null,//商品编号
    var pricingScene: Int = 10  //价格方案
)
