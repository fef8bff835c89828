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

    /**
     * Matches on briefInfo.status; a null briefInfo or an unknown code yields ALL.
     */
    override fun getStatusEnum(): PpHelpSellOrderStatus {
        return PpHelpSellOrderStatus.values()
            .firstOrNull { status -> briefInfo?.let { status.statusCode == it.status } ?: false }
            ?: PpHelpSellOrderStatus.ALL
    }

    override fun getDocumentNo(): String {
        return orderNo ?: ""
    }

    /**
     * Reads subStatus, not the status getStatusEnum matches, so this code and the enum can
     * disagree.
     */
    override fun getServerStatusCode(): Int {
        return briefInfo?.subStatus ?: PpHelpSellOrderStatus.ALL.statusCode
    }

    override fun getServerStatusName(): String {
        return briefInfo?.subStatusDesc ?: PpHelpSellOrderStatus.ALL.statusName
    }
}
