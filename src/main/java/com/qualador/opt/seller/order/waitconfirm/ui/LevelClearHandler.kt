package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.seller.R

/**
 * 将等级筛选在 FilterGroupStateBar 中的状态置为 false
 */
internal class LevelClearHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // requireView throws if the fragment's view is not created yet.
        val filterStateBar =
            fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar)
        // Only the selected state is reset here. The count shown on the bar is not changed.
        filterStateBar.setState(index, false)
    }
}
