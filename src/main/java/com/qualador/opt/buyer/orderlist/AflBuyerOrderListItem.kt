/*
 * Contract for order list items: a view type and a flag marking the last item.
 */
package com.qualador.opt.buyer.orderlist

interface AflBuyerOrderListItem {

    val typeView: Int

    var isLastOne: Boolean
}
