/*
 * Reacts to a count by calling refresh on this data handler.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.IDataHandler

internal suspend fun IDataHandler<Int>.refreshOnCount(it: Int) {
    refresh()
}
