/*
 * Models a response made of item identifier lists, a list of detailed item records, a prompt text
 * and a batch-confirm flag, with no behavior beyond what Kotlin data classes generate. The outer
 * class only groups these fields. Each nested Item is a flat record in which prices, fees and
 * amounts mix Double, Int and BigDecimal, and status, sale, return, settlement and guaranteed-sale
 * details sit side by side in one object.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import com.qualador.opt.net.model.RiskControlResult
import java.math.BigDecimal

@Keep
data class PopWaitConfirmResp(
    val itemNos: List<String> = emptyList(),
    val items: List<Item> = emptyList(),
    var prompt: String? = "",
    val isBindingBatchConfirm : Boolean=false,
    val bsItemNos : List<String> = emptyList()
) {
    /**
     * Unlike the outer class, Item gives p2Price and upAuctionPrice no defaults, so it gets no
     * no-argument constructor and Kotlin callers must pass both. Its var properties take part in
     * the generated equals and hashCode, so changing one after an Item is stored in a hash-based
     * set or map changes its hash.
     */
    @Keep
    data class Item(
        var itemNo: String? = "",
        var skuId: Int = 0,
        var skuName: String? = "",
        var levelId: Int = 0,
        var levelName: String? = "",
        var productId: Int = 0,
        var productName: String? = "",
        var imei: String? = "",
        var statusName: String? = "",
        var status: Int = 0,
        var picture: String? = "",
        var fixedPrice: Double? = null,
        var startPrice: Double? = null,
        var referencePrice: Int = 0,
        var prompt: String? = "",
        val isUnSaleThree: Boolean = false,
        val riskControlResults: List<RiskControlResult>? = null,
        val afterSaleId: String? = "",
        val afterSaleStatus: Int? = 0,
        val canCarnivalSell: Boolean = false,
        val categoryId: Int = 0,
        val confirmDesc: String? = "",
        val costPrice: Int = 0,
        val createDt: String? = "",
        val createTimestamp: Long = 0,
        val creditFee: BigDecimal? = BigDecimal(0),
        val delaySettleReason: String? = "",
        val firstConfirmDt: String? = "",
        val firstStartPrice: Int = 0,
        val isBatch: Boolean = false,
        val isBidding: Boolean = false,
        val isConfirming: Boolean = false,
        val isFixedSale: Boolean = false,
        val isLastHighPricing: Boolean = false,
        val isPriceRise: Boolean = false,
        val itemBatchId: Int? = 0,
        val itemCode: String? = "",
        val lastTradeOrderNo: String? = null,
        val matchInfo: MatchUnconfirmedResp? = null,
        val merchantId: Int? = 0,
        val pageView: Int? = 0,
        val paidDt: String? = "",
        val paidTimestamp: Int? = 0,
        val returnDeductAmount: BigDecimal? = BigDecimal(0),
        val returnNoteId: Int? = 0,
        val returnPenalty: BigDecimal? = BigDecimal(0),
        val returnStatus: Int? = 0,
        val returnStatusName: String? = "",
        val serviceFee: BigDecimal? = BigDecimal(0),
        val settledAmount: BigDecimal? = BigDecimal(0),
        val settledDt: String? = "",
        val settledTimestamp: Int? = 0,
        val settlementNode: Int? = 0,
        val soldAmount: BigDecimal? = BigDecimal(0),
        val soldDt: String? = "",
        val soldMethod: Int? = 0,
        val soldTimestamp: Int? = 0,
        val startPriceRange: Int? = 0,
        val type: Int? = 0,
        val unsaledCount: Int? = 0,
        val p2Price: Int,
        val sellStatusDesc: List<String> = emptyList(),
        var lastStartPriceBidWay: Int = 0,
        var upAuctionPrice: Double,
        val auctionWay: Int = 0,
        val auctionWayCode: Int = 0,
        val inspectionType: Int = 0,
        val guaranteedSaleResult: Int? = null,
        val guaranteedSalePrice: Double? = null,
        val guaranteedSale: Boolean = false,
        val canGuaranteedSaleDtLeft: Long = 0L,
        val canGuaranteedSaleDt: String? = ""
    )
}
