/*
 * Takes the tapped ActionStyleItem and builds an ActionStyleOneClickAction for it.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.utils.preventDoubleClick

internal class ActionStyleOneItemClickListener(
    private val holder: AFLHomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val adapter: AFLHomeFloatHeadAdapter
) : (ActionStyleItem) -> Unit {
    override fun invoke(it: ActionStyleItem) {
        // The action goes through preventDoubleClick on the holder's itemView rather than being
        // invoked directly, so that helper decides when homeActionClick runs.
        holder.itemView.preventDoubleClick(ActionStyleOneClickAction(adapter, holder, it))
    }
}
