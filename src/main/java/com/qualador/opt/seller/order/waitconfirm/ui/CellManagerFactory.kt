/*
 * A function object that builds a new OptWaitBidCellDelegate on each call, with status display
 * turned on and a CheckedParam created from true.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.seller.order.productlist.adapter.CheckedParam

/**
 * 创建[OptWaitBidCellDelegate]
 */
internal object CellManagerFactory : () -> OptWaitBidCellDelegate {
    override fun invoke(): OptWaitBidCellDelegate {
        // 第一个参数使用默认值
        return OptWaitBidCellDelegate(
            showStatus = true,
            checkedParam = CheckedParam(true)
        )
    }
}
