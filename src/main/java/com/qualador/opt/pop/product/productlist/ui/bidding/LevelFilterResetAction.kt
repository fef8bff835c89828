/*
 * Builds the level filter's reset callback, which only clears the state bar's slot at index and
 * leaves the request and list unchanged.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.pop.R

internal fun PopBiddingFragment.onLevelFilterResetListener(index: Int): () -> Unit = {
    requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).apply {
        setState(index, false)
    }
}
