/*
 * Lists price groups in a RecyclerView, with each row showing a title and a TagFlowLayout of
 * candidate prices. Each row's choice lives in its model's selectPosition, and a negative value
 * means nothing is chosen. Because of this, a rebound row restores its highlight from the model.
 * Tag clicks toggle that field, so the model always holds the current choice.
 */
package com.qualador.opt.seller.order.batchconfirmsale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.batchconfirmsale.model.PriceRangeModel
import com.zhy.view.flowlayout.TagFlowLayout

class FloorPriceOrderDetailAdapter(var context: Context, private var mDateList: MutableList<PriceRangeModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class FloorPriceViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new tag adapter is built from a copy of the row's prices on every bind, and the saved
        // choice is reapplied only when it is non-negative.
        val tagAdapter = FloorPriceTagAdapter(context, mDateList[position].rangePriceList.toMutableList())
        if (mDateList[position].selectPosition >= 0) {
            tagAdapter.setSelectedList(mDateList[position].selectPosition)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_batch_price_title).text = mDateList[position].priceName
        holder.itemView.findViewById<TagFlowLayout>(R.id.flow_layout).adapter = tagAdapter
        // Writes to the row captured at bind time. Example: if selectPosition is 2, tapping tag 2
        // sets it to -1 and tapping tag 0 sets it to 0.
        holder.itemView.findViewById<TagFlowLayout>(R.id.flow_layout).setOnTagClickListener { view, position1, parent ->
            if (mDateList[position].selectPosition == position1) {
                mDateList[position].selectPosition = -1
            } else {
                mDateList[position].selectPosition = position1
            }
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = layoutInflater.inflate(R.layout.item_order_detail_floor_price, parent, false)
        return FloorPriceViewHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return mDateList.size
    }
}
