/*
 * Holds the click work for a style-three item; invoking it passes the holder's root view and the
 * captured item to the adapter's homeActionClick.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem

internal class BindActionStyleThreeClickAction(
    private val adapter: HomeFloatHeadAdapter,
    private val holder: HomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val item: ActionStyleItem
) : Function0<Unit> {
    override fun invoke() {
        adapter.homeActionClick(holder.itemView, item)
    }
}
