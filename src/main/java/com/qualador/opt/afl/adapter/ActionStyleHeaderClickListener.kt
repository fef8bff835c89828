/*
 * Receives the tapped header model and wraps an ActionStyleHeaderLinkAction for it in
 * preventDoubleClick on the header holder's itemView, so link opening runs through that helper.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.utils.preventDoubleClick

internal class ActionStyleHeaderClickListener(
    private val holder: AFLHomeFloatHeadAdapter.ActionStyleHeaderHoler
) : (ActionHeaderModel) -> Unit {
    override fun invoke(it: ActionHeaderModel) {
        holder.itemView.preventDoubleClick(ActionStyleHeaderLinkAction(it))
    }

}
