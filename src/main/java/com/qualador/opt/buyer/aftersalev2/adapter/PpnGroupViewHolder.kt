/*
 * Shows one return-reason group: a title plus a nested list of its entries. Each updateCell call
 * builds a fresh SalesReturnReasonAdapter from the constructor's shared settings and the group's
 * data. It exposes that adapter through the adapter field so the group adapter can track it.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.ui.PpnPpvDescShowHelper
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.PropertiesModel
import kotlinx.android.synthetic.main.item_sales_return_reason_group_title.view.*

class PpnGroupViewHolder(context: Context,
                         val scrollview: IAfterSaleView?,
                         val lastProperties: List<PropertiesModel>?,
                         val hasDelivery: Boolean,
                         val ppnPpvHelper: PpnPpvDescShowHelper,
                         val showFirstTipListener: IShowFirstTipListener
) : ViewHolderBase(context, R.layout.item_sales_return_reason_group_title) {

    val context: Context

    // Set only in updateCell; reading it before the first bind throws.
    lateinit var adapter : SalesReturnReasonAdapter
    init {
        this.context = context
    }

    fun updateCell(data: AfterSalePpnGroupResp.QuotationReturnReasonPpvGroupResponseModel) {

        itemView.aftersale_group_title.text = data.pricePropertyGroupName
        itemView.aftersale_ppn_rcv.layoutManager = LinearLayoutManager(itemView.context)
        // toMutableList copies ppns, so any change the child adapter makes to its list leaves the
        // group model as it was.
        adapter = SalesReturnReasonAdapter(scrollview, data.ppns.toMutableList(), lastProperties, hasDelivery, ppnPpvHelper, showFirstTipListener)
        itemView.aftersale_ppn_rcv.adapter = adapter

    }
}
