/*
 * Holds one returned help-sell product record and adapts it to both the order-selection contract
 * and the product-list UI item. Every constructor parameter has a default, so a record built
 * without arguments gets -1, empty strings, zero fees, true or null. Every status member derives
 * from returnStatus and returnStatusName; status and statusName are never read here. uiData
 * repackages the same fields for display.
 */
package com.qualador.opt.udesk.model

import android.graphics.Color
import androidx.annotation.Keep
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem
import com.qualador.opt.udesk.model.delegate.ProductUIData
import java.math.BigDecimal

@Keep
data class HelpSellReturnProdDocument(
        val createDt: String = "",
        val desc: String = "",
        val flag: Int = -1,
        val imei: String = "",
        val levelId: Int = -1,
        val levelName: String = "",
        val ppvIds: List<Int> = listOf<Int>(),
        val productId: Int = -1,
        val productName: String = "",
        val productSerialNo: String = "",
        val referencePrice: Int = -1,
        val skuId: Int = -1,
        val skuName: String = "",
        val startPrice: Int = -1,
        val status: Int = -1,
        val statusName: String = "",
        val supplyOrderNo: String = "",
        val unsaledCount: Int = -1,
        val confirmReason: String = "",
        val returnStatus: Int = 0,
        val returnStatusName: String = "",
        val returnReason: String = "",
        val canCancelReturn: Boolean = true,
        val needRefundAmout: Number? = null,
        val returnCheckFee: Double = 0.0,
        val settleCheckFee: Double = 0.0,
        val settlementAmount: Double = 0.0,
        val refundServiceFee: Double = 0.0,
        val aftersaleFee: BigDecimal? = null
):IOrderSelectDocument<HelpSellReturnProdStatus>,IProductDocumentUIItem {


    /**
     * Looks up the return-status enum by code; an unmatched code, including the default 0, falls
     * back to ALL.
     */
    override val statusEnum: HelpSellReturnProdStatus get() {
        return HelpSellReturnProdStatus.values().find {
            it.statusCode == returnStatus
        } ?: HelpSellReturnProdStatus.ALL
    }

    override val uiData: ProductUIData get() {

        // Price display is off, and sumPrice carries aftersaleFee, which may be null. Status text
        // is grey only when returnStatus equals 1 shl 4 (16, the ALREADY_CANCEL code); any other
        // value, including 0, gives orange.
        return ProductUIData(
                productNo = productSerialNo,
                statusName = returnStatusName,
                levelName = levelName,
                productName = productName,
                skuName = skuName,
                showPrice = false,
                sumPrice = aftersaleFee,
                statusColor = Color.parseColor(if(returnStatus == 1 shl 4 ) "#9E9E9E" else "#FF9634")
        )
    }

    override val documentNo get()= productSerialNo

    override val serverStatusCode: Int get() = returnStatus

    override val serverStatusName: String get() =returnStatusName

}
