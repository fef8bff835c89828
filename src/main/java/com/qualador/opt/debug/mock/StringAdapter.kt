/*
 * Shows strings in a RecyclerView using the platform single-line text row, and hands a row's
 * string to onClick on a long press, not on a tap.
 */
package com.qualador.opt.debug.mock

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StringAdapter(var item:List<String>, val onClick:(String)->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = item.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text=item[i]
        // The listener is set again on each bind, so a recycled row reports the string at the
        // position it was last bound to.
        holder.itemView.setOnLongClickListener {
            onClick(item[i])
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            )
        ) {}
    }
}
