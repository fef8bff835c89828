/*
 * Receives the OperateItem behind a delayed-pay click.
 */
package com.qualador.opt.buyer.orderlist

interface OnClickOperateListener {
    fun onClickDelayPay(operateItem: OperateItem)
}
