/*
 * When invoked as a zero-argument function, opens the re-apply after-sale screen for one list row,
 * using the holder's context and the row's data for the intent extras.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.enu.ReturnItemFailStatus
import com.qualador.opt.buyer.aftersalev2.ReApplyAfterSaleActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// 重新申请售后
internal class ReApplyAfterSaleAction(
    private val holder: RecyclerView.ViewHolder,
    private val data: AfterSaleListResp
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A missing return model turns the serial and order numbers into empty strings and makes
        // isModelMismatch false. hasDelivery holds only when failReason equals the
        // product-return-fail type.
        holder.itemView.context.startActivity(
            ReApplyAfterSaleActivity.getIntent(
                holder.itemView.context,
                data.baseQuotationReturnModel?.returnSerialNo ?: "",
                data.baseQuotationReturnModel?.orderNo ?: "",
                hasDelivery = data.failReason == ReturnItemFailStatus.PRODUCT_RETURN_FAIL.type,
                noWorryReturn = data.baseQuotationReturnModel?.isNoWorryReturn,
                isModelMismatch = data.baseQuotationReturnModel?.returnDocumentType == 10
            )
        )
    }
}
