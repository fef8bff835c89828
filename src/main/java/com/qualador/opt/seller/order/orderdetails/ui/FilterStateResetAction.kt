/*
 * Clears the state of one slot in the fragment's filter status bar. The bar is looked up in the
 * fragment's current view on every call.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.seller.R

class FilterStateResetAction(
    private val fragment: OrderDetailFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val filterBar =
            fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_status_bar)
        filterBar.setState(index, false)
    }
}
