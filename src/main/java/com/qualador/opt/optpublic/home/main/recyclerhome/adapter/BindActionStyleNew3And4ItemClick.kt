/*
 * Receives an ActionStyleItem and builds a BindActionStyleNew3And4ItemClickAction around it, this
 * holder and the adapter. It then hands the result to preventDoubleClick on the holder's item
 * view.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.opt.optpublic.utils.preventDoubleClick

internal class BindActionStyleNew3And4ItemClick(
    private val holder: HomeFloatHeadAdapter.ActionStyleZoneHolder,
    private val homeAdapter: HomeFloatHeadAdapter
) : (ActionStyleItem) -> Unit {
    override fun invoke(item: ActionStyleItem) {
        holder.itemView.preventDoubleClick(
            BindActionStyleNew3And4ItemClickAction(
                homeAdapter,
                holder,
                item
            )
        )
    }
}
