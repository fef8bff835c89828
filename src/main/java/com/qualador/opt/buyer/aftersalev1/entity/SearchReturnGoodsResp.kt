/*
 * Holds the after-sale search response as four optional lists and merges them into one list for
 * display. The first list has a different element type, so its entries are converted to
 * AfterSaleListResp through map2commonResp before they are added.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class SearchReturnGoodsResp(
    val allowReturnModel: List<CanRequireAfterSaleResp>? = null,//可申请上门回收
    val quotationReturnShowAuditingResponseModels: List<AfterSaleListResp>? = null,//审核中
    val quotationReturnShowOverResponseModels: List<AfterSaleListResp>? = null,//已完成
    val quotationReturnShowWaitHandleResponseModels: List<AfterSaleListResp>? = null //处理中
) {
    /**
     * 将全部列表数据放在一起展示， 顺序为：可申请上门回收， 审核中， 处理中， 已完成
     */
    fun mapAll2list(): List<AfterSaleListResp> {
        val list = ArrayList<AfterSaleListResp>()
        allowReturnModel?.apply {
            // Entries are converted one at a time, which keeps their original order at the head of
            // the merged list.
            forEach { list.add(it.map2commonResp()) }
        }
        quotationReturnShowAuditingResponseModels?.let { list.addAll(it) }
        // Pending entries are added before completed ones, although completed is declared earlier.
        // Null lists are skipped, so an all-null response yields an empty list.
        quotationReturnShowWaitHandleResponseModels?.let { list.addAll(it) }
        quotationReturnShowOverResponseModels?.let { list.addAll(it) }
        return list
    }
}
