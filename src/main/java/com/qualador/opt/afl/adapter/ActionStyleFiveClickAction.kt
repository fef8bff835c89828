/*
 * Forwards a tap on an action-style zone item to the adapter's homeActionClick, passing the
 * holder's itemView and the item captured at construction.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem

internal class ActionStyleFiveClickAction(
    private val adapter: AFLHomeFloatHeadAdapter,
    private val holder: AFLHomeFloatHeadAdapter.ActionStyleZoneHolder,

    private val item: ActionStyleItem
) : () -> Unit {
    override fun invoke() {
        adapter.homeActionClick(
            holder.itemView, item
        )
    }
}
