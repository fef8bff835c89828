/*
 * Returns a new default ModifyOrderNumAndStartPriceReq on each call, so callers never share an
 * instance.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.net.model.ModifyOrderNumAndStartPriceReq

object ModifyReqFactory : () -> ModifyOrderNumAndStartPriceReq {
    override fun invoke(): ModifyOrderNumAndStartPriceReq = ModifyOrderNumAndStartPriceReq()
}
