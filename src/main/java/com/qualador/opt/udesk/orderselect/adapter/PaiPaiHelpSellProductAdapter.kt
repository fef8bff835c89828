/*
 * Feeds help-sell product documents to the order-selection list by creating a
 * PaiPaiHelpSellProductViewHolder for each row.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup

import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument

class PaiPaiHelpSellProductAdapter :
    BaseOrderSelectAdapter<PaipaiHelpSellProductDocument, PaiPaiHelpSellProductViewHolder>() {

    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaiPaiHelpSellProductViewHolder {
        // viewType is ignored, so every row uses the same layout and holder type.
        return PaiPaiHelpSellProductViewHolder(parent, R.layout.item_udesk_document_pphelpsell_product)
    }
}
