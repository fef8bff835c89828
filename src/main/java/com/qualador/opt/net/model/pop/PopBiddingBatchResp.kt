/*
 * Batch bidding response with item count, start price ranges, price totals, item numbers and
 * risk-control results. Every field has a default, so any absent value reads as zero, empty or
 * null.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import com.qualador.opt.net.model.RiskControlResult

@Keep
data class PopBiddingBatchResp(
    var itemCount: Int = 0,
    var startPriceRanges: List<StartPriceRange> = emptyList(),
    var totalReferencePrice: Int = 0,
    var totalStartPrice: Int = 0,
    var itemNos: List<String> = emptyList(),
    val confirmSmuggledGoods: Int = 0,
    val riskControlResults: List<RiskControlResult>? = null,
) {
    /**
     * selectPosition defaults to -1, which is not a valid index into rangeList.
     */
    @Keep
    data class StartPriceRange(
        var desc: String = "",
        var id: Int = 0,
        var selectPosition: Int = -1,
        var rangeList: List<Int> = emptyList(),
    )
}
