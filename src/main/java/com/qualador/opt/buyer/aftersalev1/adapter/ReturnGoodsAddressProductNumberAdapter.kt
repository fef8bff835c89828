/*
 * Shows the product number of each ReturnGood as a formatted string resource, one row per item. A
 * null list gives no rows.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity

/**
 * 国内返货流程-商品编号适配器
 */
class ReturnGoodsAddressProductNumberAdapter(private val data: List<ReturnGoodsListEntity.ReturnGood>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached with null data in
        // normal use.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data == null) return
        // onCreateViewHolder always builds this holder type, so this check passes for every row it
        // creates.
        if (holder is ReturnGoodsAddressViewHolder) {
            val productNum = data[position].productNum
            // A null or blank number clears the text view.
            if (!productNum.isNullOrBlank()) {
                val strG =
                    holder.itemView.context.getString(R.string.product_number, data[position].productNum)
                        .let {
                            // The text is split four characters from its end and joined straight
                            // back, so it is unchanged: for 10 characters, substring(0, 6) +
                            // substring(6) rebuilds all 10.
                            it.substring(0, it.length - 4) + it.substring(it.length - 4)
                        }
                holder.itemView.findViewById<TextView>(R.id.tv_product_number).text = strG
            } else {
                // The text must be cleared here because views are recycled and would otherwise
                // still show an earlier item's number.
                holder.itemView.findViewById<TextView>(R.id.tv_product_number).text = ""
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_return_goods_detail_product_number_item, parent, false)
        return ReturnGoodsAddressViewHolder(view)
    }
    
    inner class ReturnGoodsAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
