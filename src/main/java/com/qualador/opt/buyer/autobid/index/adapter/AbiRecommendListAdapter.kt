/*
 * Reuses the batch-bid manage list to show recommended products. Each content row's first action
 * button becomes an add button, and tapping the row opens the auto-bid report detail screen.
 */
package com.qualador.opt.buyer.autobid.index.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.BatchBidManageListAdapter
import com.qualador.opt.buyer.autobid.batchbid.model.BidKey
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.reportdetail.ui.AutoBidReportDetailActivity
import com.rensalia.button.widget.OptSmallButton

@Keep
data class AbiRecommendListAdapter(
    val dataInfo: LinkedHashMap<BidKey, MutableList<BidListItem>>
) : BatchBidManageListAdapter(dataInfo) {

    /**
     * Receives the goodsCode of the row whose add button was tapped. When it is null, taps do
     * nothing.
     */
    var addItemHandler: ((goodsCode: String) -> Unit)? = null

    override fun bindBidContentHolder(itemView: View, contentItem: BidListContentItem, groupPosition: Int) {
        // The base binding runs first, so the osb_operate1 style, text, visibility and click set
        // below replace what it applied.
        super.bindBidContentHolder(itemView, contentItem, groupPosition)
        itemView.findViewById<OptSmallButton>(R.id.osb_operate1).setOptSmallStyle(OptSmallButton.Style.NORMAL)
        itemView.findViewById<OptSmallButton>(R.id.osb_operate1).text = itemView.context.getString(R.string.abi_index_select_add)
        itemView.findViewById<OptSmallButton>(R.id.osb_operate1).visible()
        itemView.findViewById<OptSmallButton>(R.id.osb_operate1).setOptSmallClick {
            addItemHandler?.invoke(contentItem.goodsCode)
        }
        // A tap on the content area opens the report detail for this row's goodsCode and
        // goodsName.
        itemView.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
            AutoBidReportDetailActivity.start(it.context, contentItem.goodsCode, contentItem.goodsName, 0)
        }
    }
}
