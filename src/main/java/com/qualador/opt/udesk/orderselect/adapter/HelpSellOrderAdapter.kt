/*
 * Order-select adapter for HelpSellOrderDocument items; it only builds holders, each inflated from
 * one fixed help-sell order layout whatever the viewType.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.HelpSellOrderDocument

class HelpSellOrderAdapter :
    BaseOrderSelectAdapter<HelpSellOrderDocument, HelpSellOrderViewHolder>() {

    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HelpSellOrderViewHolder = HelpSellOrderViewHolder(parent, R.layout.item_udesk_document_help_sell_order)

}
