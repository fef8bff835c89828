/*
 * Tap callback for action zone ten, implemented as a function type so it can be passed wherever an
 * item lambda is expected; it calls adapter.homeActionClick through preventDoubleClick.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.utils.preventDoubleClick

/**
 * @title: ActionStyleTenItemClick
 * @description: 操作区域10 点击回调
 */
class ActionStyleTenItemClick(
    private val holder: AFLHomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val adapter: AFLHomeFloatHeadAdapter
) :  (ActionStyleItem) -> Unit{

    /**
     * The handler body runs inside the preventDoubleClick block on the holder's view, not directly
     * on invoke.
     */
    override fun invoke(item: ActionStyleItem) {
        holder.itemView.preventDoubleClick {
            adapter.homeActionClick(holder.itemView, item)
        }
    }
}
