/*
 * Shows a product's return records in a RecyclerView, one row per record, each inflated from
 * pop_product_return_item. onCreateViewHolder inflates the row, and onBindViewHolder takes the
 * record at that position and passes it with the row view to bindItemHolder, which fills in the
 * title, date, status, reason and logistics views. Views are looked up by id on every bind instead
 * of being cached in the holder, and the list is used as given, so its size and order decide the
 * rows.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.pop.PopProductReturnDetailResp
import com.qualador.opt.pop.R

/**
 * 描述:产品退货明细列表
 *
 */
class ProductReturnDetailAdapter(private val data: List<PopProductReturnDetailResp>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned from the parent on every onCreateViewHolder call.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pop_product_return_item, parent, false)
        return ProductItemModelHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resp = data[position]

        bindItemHolder(resp, holder.itemView, position)
    }

    /**
     * Both branches of each check write to the view, so a recycled row never keeps text from the
     * record it showed before; blank strings clear the text.
     */
    private fun bindItemHolder(resp: PopProductReturnDetailResp, view: View, position: Int) {

        if (resp.title.isNotBlank()) {
            view.findViewById<TextView>(R.id.tv_title).text = resp.title
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = ""
        }

        // Timestamps of zero or less clear the date view; others show as month/day and
        // 24-hour time.
        if (resp.createTimestamp > 0) {
            view.findViewById<TextView>(R.id.tv_date).text =
                resp.createTimestamp.formatToDate("MM/dd HH:mm:ss")
        } else {
            view.findViewById<TextView>(R.id.tv_date).text = ""
        }

        if (resp.statusName.isNotBlank()) {
            // The string resource serves as the format pattern, and the status name fills its
            // placeholder; the reason and logistics lines are built the same way.
            view.findViewById<TextView>(R.id.tv_status).text = String.format(view.resources.getString(R.string.product_return_detail_status), resp.statusName)
        } else {
            view.findViewById<TextView>(R.id.tv_status).text = ""
        }

        if (resp.reasonDesc.isNotBlank()) {
            view.findViewById<TextView>(R.id.tv_reason).text = String.format(view.resources.getString(R.string.product_return_detail_reason), resp.reasonDesc)
        } else {
            view.findViewById<TextView>(R.id.tv_reason).text = ""
        }

        // The logistics value is the number and the name joined by one space, and visible() is
        // needed because a recycled row may have been hidden by the gone branch.
        if (resp.logisticsNo.isNotBlank()) {
            view.findViewById<TextView>(R.id.tv_logisticsno).apply {
                text = String.format(view.resources.getString(R.string.product_return_detail_logisticsno), resp.logisticsNo + " " + resp.logisticsName)
                visible()
            }
        } else {
            view.findViewById<TextView>(R.id.tv_logisticsno).gone()

        }
    }

    inner class ProductItemModelHolder(view: View) : RecyclerView.ViewHolder(view)


}
