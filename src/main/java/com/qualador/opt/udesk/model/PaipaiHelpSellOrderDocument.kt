/*
 * Adapts one help-sell order record to IOrderSelectDocument. The enum status is matched against
 * briefInfo.status, but the server code and name come from briefInfo's sub-status fields. ALL is
 * the fallback for missing data.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class PaipaiHelpSellOrderDocument(

    val amountStatistics: OrderDetailProductAmountStatistics? = null,
    val briefInfo: OrderBrief? = null,
    val countStatistics: OrderDetailProductCountStatistics? = null,
    val logisticsInfo: OrderLogisticsInfo? = null,
    val timeNode: OrderTimeNode? = null,
    val orderNo: String? = null
) : IOrderSelectDocument<PpHelpSellOrderStatus> {

    override val statusEnum: PpHelpSellOrderStatus get() {
        // Takes the first enum entry whose statusCode equals briefInfo.status. A null briefInfo,
        // or a code that no entry has, yields ALL.
        return PpHelpSellOrderStatus.values()
            .firstOrNull { status -> briefInfo?.let { status.statusCode == it.status } ?: false }
            ?: PpHelpSellOrderStatus.ALL
    }

    override val documentNo: String get() {
        // A missing orderNo becomes an empty string, never null.
        return orderNo ?: ""
    }

    override val serverStatusCode: Int get() {
        return briefInfo?.subStatus ?: PpHelpSellOrderStatus.ALL.statusCode
    }

    override val serverStatusName: String get() {
        return briefInfo?.subStatusDesc ?: PpHelpSellOrderStatus.ALL.statusName
    }
}
