/*
 * Lists transaction records in a RecyclerView with the item_price_record layout, one row per
 * record in list order, showing name, time and content. A reason tip appears only when
 * operationReason is non-empty. The connector line is hidden on the last row so the list ends
 * without a trailing line.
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
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.model.ProductTransactionRecordModel

/**
 *
 * Desc: 交易记录的适配器
 *
 */


class TransactionRecordAdapter(private val transactionRecords: List<ProductTransactionRecordModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_price_record, parent, false)
        return TransactionRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        holder as TransactionRecordViewHolder
        // Views are found by id on every bind, since the holder keeps no references to them.
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = transactionRecords[position].transactionName
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = transactionRecords[position].transactionTime
        holder.itemView.findViewById<TextView>(R.id.tv_transaction_content).text =
            transactionRecords[position].transactionContent
        // Both branches run on every bind, so a recycled row never keeps the tip of another
        // record. An empty reason hides the tip, while a non-empty one makes it visible and sets
        // its text.
        if (transactionRecords[position].operationReason.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_transaction_tip).visible()
            holder.itemView.findViewById<TextView>(R.id.tv_transaction_tip).text = transactionRecords[position].operationReason
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_transaction_tip).gone()
        }
        // With two records, position 1 hides the line and position 0 shows it.
        if (position == transactionRecords.size - 1) holder.itemView.findViewById<FrameLayout>(R.id.iv_line).gone() else holder.itemView.findViewById<FrameLayout>(R.id.iv_line).visible()
    }

    override fun getItemCount(): Int {
        return transactionRecords.size
    }

    /**
     * Holds only itemView and no child references, which is why onBindViewHolder repeats its
     * findViewById lookups.
     */
    private class TransactionRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
