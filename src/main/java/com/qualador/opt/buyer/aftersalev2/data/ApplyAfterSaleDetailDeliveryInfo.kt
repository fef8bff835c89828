/*
 * Pending-delivery detail item, also nested in ApplyAfterReturnExpressDetail, with a return
 * document type defaulting to -1.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailDeliveryInfo(
    val returnSerialNo: String = "",
    var productPrice: Number = 0,
    var productNumber: String = "",
    // 0折旧率 3到手价 4-其他 11返转退收机弹 13仅退款出手价 14退货退款出手价
    val returnDocumentType: Int? = -1
) : ApplyAfterSaleDetail {
    /**
     * Always AFTERSALE_DELIVERY_INFO (6), whatever the constructor values.
     */
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_DELIVERY_INFO.type
}
