/*
 * Order-select adapter for HelpSellProductDocument items that only creates
 * HelpSellProductViewHolder rows from the help-sell product layout, ignoring viewType.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.ViewGroup
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.HelpSellProductDocument

class HelpSellProductAdapter :
    BaseOrderSelectAdapter<HelpSellProductDocument, HelpSellProductViewHolder>() {

    override fun onCreateOrderSelectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HelpSellProductViewHolder = HelpSellProductViewHolder(
        parent,
        R.layout.item_udesk_document_help_sell_product
    )

}
