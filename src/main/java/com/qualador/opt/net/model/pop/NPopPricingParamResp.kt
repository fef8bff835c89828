/*
 * Carries an item's pricing parameters: open or non-open pricing, price figures, item info, risk
 * control results and the allowed start-price and fixed-price methods. Price fields are nullable
 * Numbers that mostly default to 0, so null and zero can differ.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import com.qualador.opt.net.model.RiskControlResult
import com.qualador.opt.net.model.supplyorder.ProductInfo

/**
 * Keep preserves these field names through code shrinking.
 */
@Keep
data class NPopPricingParamResp(
    val isOpenPrice: Boolean = false,//true 公开价，false 非公开价
    val p2Price: Number? = 0,
    val guidePrice: Number? = null,
    val itemInfo: ProductInfo? = null,
    //参考价
    val referencePrice: Number? = 0,
    //是否需要预约上门
    val needAppointmentOperator: Boolean = false,
    //起拍价方式
    val startPriceMethods: List<StartPriceMethod>? = emptyList(),
    //一口价方式
    val fixedPriceMethods: List<StartPriceMethod>? = emptyList(),
    //确认走私货标记
    val confirmSmuggledGoods: Int = 0,
    //风控结果
    val riskControlResults: List<RiskControlResult>? = null
) {
    /**
     * One shape serves both method lists; limitPriceLow and limitPriceHigh bound the reference
     * price that may be set.
     */
    @Keep
    data class StartPriceMethod(
        //平台服务费率
        val addServiceFeeRate: Double = 0.0,
        //出价方式
        val bidWay: Int = 0,
        //出价次数
        val limitCount: String = "",
        //最大参考价的描述
        val limitPriceDesc: String = "",
        //角标
        val superscript: String = "",
        //最高可设参考价
        val limitPriceHigh: Number? = 0,
        //最低可设参考价
        val limitPriceLow: Number? = 0
    )
}
