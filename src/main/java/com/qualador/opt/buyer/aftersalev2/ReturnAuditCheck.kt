/*
 * Stateless predicate telling whether a detail is the ApplyAfterSaleDetailReturnAudit subtype,
 * usable wherever an (ApplyAfterSaleDetail) -> Boolean function is expected.
 */
package com.qualador.opt.buyer.aftersalev2

import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAudit

object ReturnAuditCheck : (ApplyAfterSaleDetail) -> Boolean {

    override fun invoke(detail: ApplyAfterSaleDetail): Boolean {
        return detail is ApplyAfterSaleDetailReturnAudit
    }

}
