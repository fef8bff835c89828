/*
 * A deferred click handler for one item. When invoked, it reports the holder's item view and the
 * captured item to the adapter's homeActionClick.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem

internal class BindActionStyleEightItemClickAction(
    private val homeAdapter: HomeFloatHeadAdapter,
    private val holder: HomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val item: ActionStyleItem
) : () -> Unit {
    override fun invoke() {
        homeAdapter.homeActionClick(holder.itemView, item)
    }
}
