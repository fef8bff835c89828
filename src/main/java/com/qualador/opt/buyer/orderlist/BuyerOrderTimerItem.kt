/*
 * Order list item that also carries a nullable closing countdown timer.
 */
package com.qualador.opt.buyer.orderlist

import com.qualador.opt.optpublic.home.buyerhome.ClosingTimer

interface BuyerOrderTimerItem : BuyerOrderListItem {

    var timer: ClosingTimer?

}
