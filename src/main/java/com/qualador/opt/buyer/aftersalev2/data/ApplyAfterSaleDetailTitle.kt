/*
 * Holds the title section of an after-sale detail: status with its remark and alias, refund, sale
 * and pay-discount amounts, return serial number, business type, express shipment fields and
 * reason id. Status defaults to -1, and the amounts are nullable Numbers.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailTitle(
        val status: Int = -1,
        val refundAmount: Number? = null,
        val saleAmount: Number? = null,
        val payDiscountAmount: Number? = null,
        val statusRemark: String = "",
        /**
         * 退货编号
         */
        val returnSerialNo: String = "",
        /**
         * 业务类型
         */
        val returnDocumentType: Int? = null,
        val expressNo: String? = null,
        val expressCompanyName: String? = null,
        val expressAppointTime: String? = null,
        /**
         * 是否处于客服升级中
         */
        val isNewUserTolerant: Boolean = false,
        /**
         * 状态别名
         */
        val statusAlias: String = "",
        /**
         * 退货原因id
         */
        val reasonId: Int? = 0

) : ApplyAfterSaleDetail {
    /**
     * As a body property it is excluded from data-class equality and copy, and it is fixed to the
     * title type.
     */
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_TITLE.type
}
