/*
 * Orders ppv groups by ascending pricePropertyGroupId for display by returning the difference of
 * the two ids. For example, ids 3 and 5 give -2, so 3 comes first.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp

/**
 * 基于 pricePropertyGroupId 的排序回调 , 用于 show 界面展示顺序
 */
internal object ShowReasonsComparator :
    (AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel, AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel) -> Int {
    override fun invoke(
        old: AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel,
        new: AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel
    ): Int {
        return old.pricePropertyGroupId - new.pricePropertyGroupId
    }
}
