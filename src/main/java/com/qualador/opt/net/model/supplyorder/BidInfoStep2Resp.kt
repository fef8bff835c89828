/*
 * Second-step bid response that carries per-product prices and risk results and turns them into a
 * batch bid request. transformToConfirmReq maps each price entry to one upload entry, using either
 * auction or reference pricing.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import com.qualador.opt.net.model.RiskControlResult
import com.qualador.opt.net.model.confirmsale.OriginalAuctionWays
import java.math.BigDecimal

@Keep
data class BidInfoStep2Resp(
    val confirmSmuggledGoods: Int = 0,
    val platformRecommendPriceInfo: PlatformRecommendPriceInfo = PlatformRecommendPriceInfo(),
    val platformRecommendTotalPrice: Number = BigDecimal(0),
    val productPriceInfos: List<ProductPriceInfo> = emptyList(),
    val referenceTotalPrice: Number = BigDecimal(0),
    val totalCount: Int = 0,
    val riskControlResults: List<RiskControlResult>? = null
) {
    /**
     * When useAuctionWay is false, each item gets referencePrice and way code 1100. In both cases
     * the auction price and code are kept as the single OriginalAuctionWays entry.
     */
    fun transformToConfirmReq(useAuctionWay: Boolean, productType: Int?): BatchBidReq {
        // The mutable result keeps the order of productPriceInfos, and empty input gives an empty
        // list.
        return BatchBidReq(productType, productPriceInfos.map { priceInfo ->
            ProductUpAuctionInfo(
                priceInfo.productNo,
                if (useAuctionWay) priceInfo.auctionPrice else priceInfo.referencePrice,
                priceInfo.referencePrice,
                if (useAuctionWay) priceInfo.auctionWayCode else 1100,
                listOf(
                    OriginalAuctionWays(
                        priceInfo.auctionPrice,
                        priceInfo.auctionWayCode
                    )
                )
            )
        }.toMutableList())
    }
}
