/*
 * Shows a list of ReportApiModel entries as selectable product cards, each labelled by its
 * position and start price. Selection is kept in each model's selected flag rather than in the
 * adapter. A tap clears every flag except the tapped row's, reports the row to listener, then
 * redraws the whole list. setData swaps in a new list, while productAdd2cart and productNegotiate
 * flag the entry with a matching goodsNo and redraw so its tag icons update.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.opt.net.model.recyclerapi.ReportApiModel
import com.qualador.opt.optpublic.R
import kotlinx.android.synthetic.main.recycler_item_goods_code.view.*

class ProductCodeAdapter(
    var resourceTags: List<ReportApiModel> = mutableListOf(),
    val listener: (ReportApiModel) -> Unit
) : RecyclerView.Adapter<ProductCodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_item_goods_code, parent, false)
        )
    }

    override fun getItemCount(): Int = resourceTags.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val report = resourceTags[position]
        // The label is 1-based: a position of 2 shows 商品3, and a null position shows 商品1.
        holder.itemView.tv_name.text = StringBuilder().append("商品").append((report.position ?: 0) + 1).toString()
        holder.itemView.tv_price.text =
            StringBuilder().append("¥").append(report.startPrice?.toDouble()?.formatIntegerMoney()).toString()
        if (report.selected) {
            holder.itemView.tv_name.setTextColor(Color.parseColor("#FF542A"))
            holder.itemView.tv_price.setTextColor(Color.parseColor("#FF542A"))
            holder.itemView.ll_product_info.setBackgroundResource(R.drawable.goods_code_selected)
        } else {
            holder.itemView.tv_name.setTextColor(Color.parseColor("#333333"))
            holder.itemView.tv_price.setTextColor(Color.parseColor("#333333"))
            holder.itemView.ll_product_info.setBackgroundResource(R.drawable.goods_code_normal)
        }
        holder.itemView.iv_tag_add2cart.visibility = if (report.isAddCart == 1) View.VISIBLE else View.GONE
        holder.itemView.iv_tag_negotiate_price.visibility =
            if (report.isNegotiatePrice == 1) View.VISIBLE else View.GONE
        // When both flags are 1, only the add-to-cart icon stays visible and the negotiate icon is
        // hidden.
        if (report.isAddCart == 1 && report.isNegotiatePrice == 1) {
            holder.itemView.iv_tag_negotiate_price.visibility = View.GONE
        }
        // position is captured at bind time; the full redraw after the click rebinds every row, so
        // the previously selected row loses its highlight colours and background.
        holder.itemView.setOnClickListener {
            resourceTags.forEachIndexed { i, _ ->
                resourceTags[i].selected = i == position
            }
            listener.invoke(report)
            notifyDataSetChanged()
        }
    }

    // The passed list is stored by reference, so the models inside it, including their selected
    // flags, are shared with the caller.
    fun setData(resourceTags: List<ReportApiModel>) {
        this.resourceTags = resourceTags
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Null or empty codes are ignored; only the first entry whose goodsNo matches gets isAddCart
    // set, and the list redraws even when nothing matched.
    fun productAdd2cart(code: String?) {
        if (code.isNullOrEmpty()) return
        resourceTags.find {
            it.goodsNo == code
        }?.apply {
            isAddCart = 1
        }
        notifyDataSetChanged()
    }

    // Same matching as productAdd2cart but sets isNegotiatePrice; currentCode cannot be null, so
    // only the empty case is skipped.
    fun productNegotiate(currentCode: String) {
        if (currentCode.isEmpty()) return
        resourceTags.find {
            it.goodsNo == currentCode
        }?.apply {
            isNegotiatePrice = 1
        }
        notifyDataSetChanged()
    }


}
