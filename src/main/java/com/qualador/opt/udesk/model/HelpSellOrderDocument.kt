/*
 * Holds one order record as the server returns it, with every field defaulted so that a partial
 * payload still builds. It exposes the record through IOrderSelectDocument by mapping
 * supplyOrderNo, status and statusName onto the interface properties. It also turns the status
 * code into a HelpSellOrderStatus.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class HelpSellOrderDocument(
    val auctionQuantity: Int = 0,
    val batchReceiveQuantity: Int = 0,
    val confirmReason: String = "",
    val soldQuantity: Int = 0,
    val id: Int = 0,
    val inspectedCount: Int = 0,
    val realQuantity: Int = 0,
    val returnCount: Int = 0,
    val status: Int = 0,
    val statusName: String = "",
    val totalQcReferencePrice: Int = 0,
    val totalReferencePrice: Int = -1,
    val createDt: String = "",
    val firstCreatedDate: String = "",
    val supplyOrderNo: String = "",
    val totalPrice: Int = -1,
    val totalQuantity: Int = 0,
    val totalSoldPrice: Int = -1,
    val type: Int = 0,
    val needConfirm: Boolean = false,
    val waitConfirmCount: String = "",
    val hasAppointmentExpress: Boolean? = null,
    val appointmentDt: String = "",
    val cancelDt: String = "",
    val appointmentDtDesc: String = ""
): IOrderSelectDocument<HelpSellOrderStatus> {
    override val documentNo: String
        get() = supplyOrderNo

    override val serverStatusCode: Int
        get() = status

    override val serverStatusName: String
        get() = statusName

    // Falls back to ALL when no status matches the server code
    override val statusEnum: HelpSellOrderStatus
        get() {
            // Scans HelpSellOrderStatus in declaration order. Status 8 returns IN_CHECK, while the
            // default status 0 matches no entry and reaches the fallback.
            HelpSellOrderStatus.values().forEach {
                if (it.statusCode == status) {
                    return it
                }
            }
            return HelpSellOrderStatus.ALL
        }
}
