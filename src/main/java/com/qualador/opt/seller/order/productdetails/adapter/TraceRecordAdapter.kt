/*
 * Lists trace records in a RecyclerView, one item_circulation_record row per record in list order,
 * showing status name, operate time and remarks. The connector line under a row is hidden only on
 * the last row, so the timeline stops at the final entry.
 */
package com.qualador.opt.seller.order.productdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.supplyorder.TraceRecord
import com.qualador.opt.seller.R

/**
 *
 * Desc: 流转记录的适配器
 *
 */


class TraceRecordAdapter(private val transactionRecords: List<TraceRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_circulation_record, parent, false)
        return TransactionRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        holder as TransactionRecordViewHolder
        // The holder caches no views, so each TextView is looked up by id on every bind.
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = transactionRecords[position].statusName
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = transactionRecords[position].operateDt
        holder.itemView.findViewById<TextView>(R.id.tv_transaction_content).text = transactionRecords[position].remarks
        // Visibility is set in both branches so a recycled row that was last no longer keeps its
        // line hidden. With a single record, position 0 is the last one and shows no line.
        if (position == transactionRecords.size - 1) { holder.itemView.findViewById<FrameLayout>(R.id.iv_line).gone() }else holder.itemView.findViewById<FrameLayout>(R.id.iv_line).visible()
    }

    override fun getItemCount(): Int {
        return transactionRecords.size
    }

    private class TransactionRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
