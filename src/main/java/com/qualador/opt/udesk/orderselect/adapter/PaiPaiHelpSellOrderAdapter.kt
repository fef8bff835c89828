/*
 * Order-select adapter for PaipaiHelpSellOrderDocument items whose only job is to build
 * PaiPaiHelpSellOrderViewHolder rows from the pphelpsell order layout for any viewType.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PaipaiHelpSellOrderDocument

class PaiPaiHelpSellOrderAdapter :
    BaseOrderSelectAdapter<PaipaiHelpSellOrderDocument, PaiPaiHelpSellOrderViewHolder>() {
    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaiPaiHelpSellOrderViewHolder {
        return PaiPaiHelpSellOrderViewHolder(parent, R.layout.item_udesk_document_pphelpsell_order)
    }
}
