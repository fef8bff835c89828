/*
 * Adapter for purchased-product documents that creates a BuyProductViewHolder with the buy-product
 * item layout for each item row, leaving the footer to the base adapter.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyProductDocument

class BuyProductAdapter : BaseOrderSelectAdapter<BuyProductDocument, BuyProductViewHolder>() {
    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyProductViewHolder {
        return BuyProductViewHolder(parent, R.layout.item_udesk_document_buy_product)
    }
}
