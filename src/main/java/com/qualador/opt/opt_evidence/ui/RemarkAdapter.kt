/*
 * Shows a mutable list of remark records in a RecyclerView, one inflated row per record, filling
 * in the row number, remark text and stamp at bind time.
 */
package com.qualador.opt.opt_evidence.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.opt_evidence.R

import kotlinx.android.synthetic.main.item_remark_info.view.*

class RemarkAdapter(var data: MutableList<RemarkInfo>) : RecyclerView.Adapter<RemarkAdapter.ViewHolder>() {

    // Holds no fields; row views are found through the synthetic extensions on itemView in
    // onBindViewHolder.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_remark_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tv_product_number.text = data[position].remark
        holder.itemView.tv_remark_stamp.text = data[position].stamp.toString()
        // The shown index is one-based, so position 0 displays "1".
        holder.itemView.tv_index.text = (position + 1).toString()
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
