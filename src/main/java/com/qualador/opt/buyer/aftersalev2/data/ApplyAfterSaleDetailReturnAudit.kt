/*
 * Pairs two optional audit models of one type for an after-sale detail, and the fixed type marks
 * it as the return-audit entry.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ApplyAfterSaleDetailReturnAudit(
    val quotationReturnAuditModel: QuotationReturnAuditModel? = null,
    val onlineAuditModel: QuotationReturnAuditModel? = null
) : ApplyAfterSaleDetail {
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_RETURN_AUDIT.type
}
