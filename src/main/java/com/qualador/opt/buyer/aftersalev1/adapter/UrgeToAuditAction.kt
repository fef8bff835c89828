/*
 * Sends an urge-to-audit request for one row's return serial number, or an empty string, to the
 * adapter's button listener, and does nothing when no listener is set.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// 催审核
internal class UrgeToAuditAction(
    private val adapter: ReturnGoodsListAdapterV2,
    private val data: AfterSaleListResp
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        adapter.operateButtonClickListener?.urgeToAudit(data.baseQuotationReturnModel?.returnSerialNo ?: "")
    }

}
