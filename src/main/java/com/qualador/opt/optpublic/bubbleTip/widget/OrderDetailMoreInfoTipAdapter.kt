/*
 * Shows the order-detail info list inside a bubble tip. onCreate inflates the bubble's layout,
 * puts a two-column grid on its RecyclerView and attaches the multi-type adapter. replaceData
 * later swaps in new rows and redraws.
 */
package com.qualador.opt.optpublic.bubbleTip.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.bubbleTip.model.BaseOrderDetailMoreInfoModel
import com.qualador.pjt.bubbleview.tips.BubbleAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class OrderDetailMoreInfoTipAdapter(private val datas: ArrayList<BaseOrderDetailMoreInfoModel>) :
    BubbleAdapter() {

    /**
     * Built on first use, from either onCreate or replaceData. Each item's spanSize sets its width
     * in the two-column grid. Every shown model passes 2, a full row, while 1 would take half a
     * row.
     */
    private val mAdapter: OrderDetailMoreInfoAdapter by lazy {
        OrderDetailMoreInfoAdapter(datas).apply {
            setEnableLoadMore(false)
            setSpanSizeLookup(BaseQuickAdapter.SpanSizeLookup { _, position ->
                return@SpanSizeLookup data[position].spanSize
            })
        }
    }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        setContentView(R.layout.order_detail_more_info_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.order_detail_more_info_content)

        // If the layout lacks this RecyclerView id, the view is left without an adapter.
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(context, 2)
            it.isNestedScrollingEnabled = false
            it.adapter = mAdapter
        }
    }

    /**
     * Refills, in place, the same list the adapter was constructed with, then redraws all rows.
     */
    fun replaceData(datas: ArrayList<BaseOrderDetailMoreInfoModel>) {
        this.datas.clear()
        this.datas.addAll(datas)
        mAdapter.notifyDataSetChanged()
    }
}
