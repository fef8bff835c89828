/*
 * Creates the row holder for POP product documents in the order-selection list. Every row uses
 * item_udesk_document_pop_product regardless of viewType.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup

import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PopProductDocument

class PopProductAdapter :
    BaseOrderSelectAdapter<PopProductDocument, PopProductViewHolder>() {

    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopProductViewHolder {
        return PopProductViewHolder(parent, R.layout.item_udesk_document_pop_product)
    }
}
