/*
 * Generic adapter whose rows are PpHelpSellProductViewHolder over any IProductDocumentUIItem type.
 * The holder is built from the parent alone, with no layout id passed.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup

import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem

class PpHelpSellProductAdapter<T : IProductDocumentUIItem> :
    BaseOrderSelectAdapter<T, PpHelpSellProductViewHolder<T>>() {

    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PpHelpSellProductViewHolder<T> {
        return PpHelpSellProductViewHolder(parent)
    }
}
