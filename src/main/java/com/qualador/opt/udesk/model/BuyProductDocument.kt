/*
 * Holds one bought product's order, package, return and amount data, and presents it to
 * order-selection code through IOrderSelectDocument by mapping its product number and server
 * status code onto the interface's properties.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keep stops shrinking tools from removing or renaming this class and its members.
 */
@Keep
data class BuyProductDocument(
    val isHasReturn: Boolean = false,
    val levelId: Int = 0,
    val orderId: Int = 0,
    val levelName: String = "",
    val orderNo: String = "",
    val packageNo: String = "",
    val productId: Int = 0,
    val productName: String = "", // 产品名称
    val productNo: String = "",  // 产品单号
    val productStatus: Int = 0,
    val productStatusName: String = "",
    val productTip: String = "",
    val recyclerOrderNo: String = "",
    val returnDocumentNo: String = "",
    val returnStatus: Int = 0,
    val returnStatusName: String = "",
    val saleAmount: BigDecimal = BigDecimal(0),
    val skuName: String = "",
    val serviceFee: BigDecimal = BigDecimal(0),
    val returnDocumentId: Int = 0,
    val totalAmount: BigDecimal = BigDecimal(0),
    val returnOrderNo: String = "",
    val isRemindDeliver: Boolean = false,
    val isCanbeCompensation: Boolean = false,
    val packageAbnormal: Boolean = false,
    val packageAbnormalDesc: String? = "",
    val mainTitle: String? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val showQualityName: Boolean = false,
    val saleStandard: Int = 0,
) : IOrderSelectDocument<BuyProductStatus> {
    /**
     * The product number, not orderNo or packageNo, serves as the document number.
     */
    override val documentNo: String
        get() = productNo
    override val statusEnum: BuyProductStatus
        get() {
            // Scans the enum constants each time; an unknown code, such as a productStatus that no
            // constant carries, falls back to ALL instead of failing.
            return BuyProductStatus.values().firstOrNull { it.statusCode == productStatus } ?: BuyProductStatus.ALL
        }
    override val serverStatusCode: Int
        get() = productStatus
    override val serverStatusName: String
        get() = productStatusName
}
