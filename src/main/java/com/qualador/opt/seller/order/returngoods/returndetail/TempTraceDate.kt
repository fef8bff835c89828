/*
 * Groups trace list items under one operate date.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import androidx.annotation.Keep

import com.qualador.opt.net.model.ReturnDetailListItemModel

/** 商品流转临时用的bean */
@Keep
data class TempTraceDate(
    val operateDateTime: Long, //日期
    val times: List<ReturnDetailListItemModel>, //商品流转日期列表
) : Comparable<TempTraceDate> {
    /**
     * Compares only operateDateTime, so sorting puts the earliest date first and equal timestamps
     * tie.
     */
    override fun compareTo(other: TempTraceDate): Int {
        return this.operateDateTime.compareTo(other.operateDateTime)
    }
}
