/*
 * Wraps one return-reason response as a list item with a view type and a selection flag.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReturnReasonResp
import com.chad.library.adapter.base.entity.MultiItemEntity

data class AfterSaleReason(val resp: ApplyAfterSaleReturnReasonResp,
                           val canNoReasonReturnGoods: Boolean,
                           val left: Int = 0, val total: Int = 0) : MultiItemEntity {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    var isSelected = false

    override fun getItemType(): Int {
        // Reason types 8 and 2 map to view type 2 and every other type to 1, so type 5 gives 1.
        return if (resp.reasonType == 8 || resp.reasonType == 2) 2 else 1
    }
}
