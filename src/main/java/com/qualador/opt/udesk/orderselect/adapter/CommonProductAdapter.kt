/*
 * Generic adapter for any IProductDocumentUIItem type that builds each item row's
 * CommonProductViewHolder from the parent alone, with no layout id passed here.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem

class CommonProductAdapter<T : IProductDocumentUIItem> : BaseOrderSelectAdapter<T, CommonProductViewHolder<T>>() {
    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonProductViewHolder<T> {
        return CommonProductViewHolder(
            parent
        )
    }
}
