/*
 * Shows a fixed list of selectable IMEI entries in a RecyclerView and reports taps to a listener.
 * Each row's look comes from the entry's isSelected flag at bind time, and the adapter never
 * changes that flag itself, so the listener must update the data and request a rebind to make a
 * new selection visible.
 */
package com.qualador.opt.optpublic.web.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.model.supplyorder.ImeiSelect
import com.qualador.opt.optpublic.R

class ImeiListAdapter constructor(
    private val data: List<ImeiSelect>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ProductItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun bindItemHolder(imeiSelect: ImeiSelect, view: View, position: Int) {
        //名称
        view.findViewById<TextView>(R.id.reason_tv).text = imeiSelect.imei
        /**
         * Both branches set the background and the text colour, because recycled rows keep
         * whatever the previous binding set.
         */
        if (imeiSelect.isSelected) {
            view.findViewById<LinearLayout>(R.id.container_ll)
                .setBackgroundResource(R.drawable.shape_rounded_edges_16)
            view.findViewById<TextView>(R.id.reason_tv)
                .setTextColor(Color.parseColor("#FA482D"))
        } else {
            view.findViewById<LinearLayout>(R.id.container_ll)
                .setBackgroundResource(R.drawable.shape_rounded_edges_15)
            view.findViewById<TextView>(R.id.reason_tv)
                .setTextColor(Color.parseColor("#333333"))
        }

        /**
         * The entry is captured at bind time, and a null listener makes taps do nothing.
         */
        view.setOnClickListener {
            //点选状态
            imeiListAdapterListener?.selectIMEI(imeiSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_imei, parent, false)
        return ProductItemHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imeiSelect = data[position]
        val itemView = holder.itemView
        bindItemHolder(imeiSelect, itemView, position)
    }


    //选择
    interface ImeiListAdapterListener {
        fun selectIMEI(imeiSelect: ImeiSelect)

    }

    /**
     * Read on every click, so it may be set after rows are bound.
     */
    var imeiListAdapterListener: ImeiListAdapterListener? = null

}
