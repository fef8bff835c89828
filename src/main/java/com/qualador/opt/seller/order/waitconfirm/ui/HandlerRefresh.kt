/*
 * A top-level helper that asks an IDataHandler<Int> to reload its data, usable as a function
 * reference.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.optpublic.widget.recyclerview.core.receiver.IDataHandler

fun refreshHandler(it: IDataHandler<Int>) {
    it.refresh()
}
