/*
 * Shows an express trace as a vertical list of rows, one per ExpressTrace, each with date, time,
 * description, a status icon and a connector line. The caller passes in a mutable list that the
 * adapter then clears and refills in updateData. The row count is a separate field that only
 * updateCount changes, so callers set the list and then the count. Each of the two calls redraws
 * every row.
 */
package com.qualador.traces.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.traces.R
import com.qualador.traces.TraceViewModel
import com.qualador.traces.databinding.LayoutTraceItemBinding

@SuppressLint("NotifyDataSetChanged")
class TraceDealExpressAdapter(private val data: MutableList<TraceViewModel.ExpressTrace>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at the initial list size, and getItemCount returns it unchanged, so the rows shown
     * are the first itemCount entries of data.
     */
    private var itemCount: Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = data[holder.adapterPosition]
            val binding = holder.binding
            binding.tvDate.text = item.date
            binding.tvTime.text = item.time
            binding.tvDesc.text = item.desc

            // The row at adapter position 0 gets the current icon, and every other row gets the
            // older one.
            binding.ivTraceStatus.setImageResource(
                if (holder.adapterPosition == 0) {
                    R.drawable.ic_trace_current
                } else {
                    R.drawable.ic_trace_older
                }
            )
            // Only the last shown row, at itemCount - 1, hides its connector line.
            if (holder.adapterPosition == itemCount - 1) { // 最后一条不显示line
                binding.lineStep.visibility = View.GONE
            } else {
                binding.lineStep.visibility = View.VISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutTraceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    fun updateCount(itemCount: Int) {
        this.itemCount = itemCount
        notifyDataSetChanged()
    }

    fun updateData(dataList: List<TraceViewModel.ExpressTrace>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    inner class ItemViewHolder(val binding: LayoutTraceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
