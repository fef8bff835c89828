/*
 * Shows a list of price items whose row layout depends only on the list size. getItemViewType
 * returns 1 when the list holds exactly one item, and 0 otherwise. onCreateViewHolder maps type 1
 * to the _vr layout in a PriceItemViewHolderVr and type 0 to the _hl layout in a
 * PriceItemViewHolderHl. onBindViewHolder picks the matching view IDs from the holder's class.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.vm.PriceItem

/**
 * Rows are read from datas at bind time, so reassigning it only affects rows the RecyclerView
 * binds afterwards.
 */
class PriceItemAdapter(var datas: List<PriceItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * itemCountTextColor is used as a color resource ID. It is resolved through the view's
     * resources before being applied to the count text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        if (holder is PriceItemViewHolderVr) {
            holder.itemView.findViewById<TextView>(R.id.tv_price_vr_name).text = data.itemName
            holder.itemView.findViewById<TextView>(R.id.tv_price_vr_count).text = data.itemCount
            holder.itemView.findViewById<TextView>(R.id.tv_price_vr_count).setTextColor(holder.itemView.resources.getColor(data.itemCountTextColor))
        } else if (holder is PriceItemViewHolderHl) {
            holder.itemView.findViewById<TextView>(R.id.tv_price_hl_name).text = data.itemName
            holder.itemView.findViewById<TextView>(R.id.tv_price_hl_count).text = data.itemCount
            holder.itemView.findViewById<TextView>(R.id.tv_price_hl_count).setTextColor(holder.itemView.resources.getColor(data.itemCountTextColor))
        }
    }

    override fun getItemCount(): Int = datas.size

    /**
     * The type ignores position. For example, a one-item list gives that row type 1, while a
     * three-item list gives type 0 to every row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datas.size == 1) {
            1
        } else {
            0
        }
    }

    /**
     * Binding relies on this pairing: each holder class is only ever bound with the view IDs of
     * the layout it was created with here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.common_fixed_price_item_hl, null, false)
                PriceItemViewHolderHl(layout)
            }
            1 -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.common_fixed_price_item_vr, null, false)
                PriceItemViewHolderVr(layout)
            }
            else -> {
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.common_fixed_price_item_hl, null, false)
                PriceItemViewHolderVr(layout)
            }
        }
    }

    /**
     * Neither holder keeps references to its views; it only marks which layout the row was
     * inflated from.
     */
    inner class PriceItemViewHolderHl(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class PriceItemViewHolderVr(itemView: View) : RecyclerView.ViewHolder(itemView)
}
