/*
 * Lists pickup codes, one row per string, each with a label and the code text. As in the other
 * trace adapters, updateData swaps the list contents, and only updateCount sets how many rows are
 * reported.
 */
package com.qualador.traces.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.traces.databinding.LayoutTraceTitleItemTakeDeliveryCodeBinding

@SuppressLint("NotifyDataSetChanged")
class TraceDeliveryCodeAdapter(
    private val data: MutableList<String>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemCount: Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val binding = holder.binding
            val item = data[position]
            // The number is added only when the list holds more than one code, and it is 1-based,
            // so with three codes the row at position 1 is labelled 2. The check uses data.size,
            // not itemCount.
            binding.takeDeliveryCodeDesc.text =
                if (data.size > 1) "提货码${position + 1} " else "提货码 "
            binding.takeDeliveryCodeTv.text = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutTraceTitleItemTakeDeliveryCodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }


    fun updateCount(itemCount: Int) {
        this.itemCount = itemCount
        notifyDataSetChanged()
    }

    fun updateData(dataList: List<String>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    inner class ItemViewHolder(val binding: LayoutTraceTitleItemTakeDeliveryCodeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
