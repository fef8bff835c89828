/*
 * Shows return reasons as single-choice rows, with the row at selectPosition in a red shape and
 * orange text and every other row in gray. Tapping a row stores its position and rebinds every
 * row, which moves the highlight, and callers read selectPosition to get the choice.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.R

class ReturnReasonListAdapter(private val data: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is chosen, so no row matches and all rows render gray.
     */
    var selectPosition = -1

    inner class ProductItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_return_reason, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = data[position]
        bindItemHolder(data, holder.itemView, position)
    }

    private fun bindItemHolder(data: String, containerView: View, position: Int) {
        containerView.findViewById<TextView>(R.id.reason_tv).text = data

        // Both branches set the background and the color, since a recycled view can still carry
        // the other state.
        if (selectPosition == position) {
            containerView.findViewById<LinearLayout>(R.id.container_ll).setBackgroundResource(R.drawable.shape_rounded_edges_red_4)
            containerView.findViewById<TextView>(R.id.reason_tv).setTextColor(Color.parseColor("#FF542A"))
        } else {
            containerView.findViewById<LinearLayout>(R.id.container_ll).setBackgroundResource(R.drawable.shape_rounded_gray_4)
            containerView.findViewById<TextView>(R.id.reason_tv).setTextColor(Color.parseColor("#333333"))
        }

        containerView.setOnClickListener {
            // The position is captured at bind time, and the full rebind clears the old highlight.
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
