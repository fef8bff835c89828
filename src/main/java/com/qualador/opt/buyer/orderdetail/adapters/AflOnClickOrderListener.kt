/*
 * Callbacks that order views invoke on user actions. Implementers receive the clicked View, an
 * order item, or plain strings.
 */
package com.qualador.opt.buyer.orderdetail.adapters

import android.view.View
import com.qualador.opt.buyer.orderlist.AflOrderRespItemCenter
import com.qualador.opt.buyer.orderlist.AflOrderRespItemTop

/**
 * 点击事件监听
 */
interface AflOnClickOrderListener {
    fun ruleClick(view: View)
    fun showCancelOrder(item: AflOrderRespItemTop, isCancelOrder: Boolean)
    fun moreClick(view: View)
    fun editTrackProperties(view: View)
    /**
     * The logistics fields arrive as separate strings, including the position, so the implementer
     * must parse or match them itself.
     */
    fun editLogisticsUpload(orderId: String, companyCode: String, trackingNo: String, trackingPhone: String, position: String)
    fun onDetailClick(item: AflOrderRespItemCenter)
}
