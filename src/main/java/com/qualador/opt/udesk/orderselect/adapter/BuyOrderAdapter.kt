/*
 * Adapter for purchase-order documents that creates a BuyOrderViewHolder with the buy-order item
 * layout for each item row.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyOrderDocument

class BuyOrderAdapter : BaseOrderSelectAdapter<BuyOrderDocument, BuyOrderViewHolder>() {
    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyOrderViewHolder {
        return BuyOrderViewHolder(parent, R.layout.item_udesk_document_buy_order)
    }
}
