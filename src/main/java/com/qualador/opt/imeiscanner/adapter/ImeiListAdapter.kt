/*
 * Shows each ImeiSelect as a row with its IMEI text, styled by its isSelected flag, and reports
 * row taps through imeiListAdapterListener. Rows are inflated from one layout into a plain holder,
 * and binding looks the views up again on every call. The adapter reads isSelected but never
 * changes it, so a caller that toggles it must notify the adapter before rows are restyled.
 */
package com.qualador.opt.imeiscanner.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.qualador.opt.imeiscanner.R
import com.qualador.opt.net.model.supplyorder.ImeiSelect

/**
 * IMEI列表Adapter
 */
class ImeiListAdapter(private val data: List<ImeiSelect>) : RecyclerView.Adapter <RecyclerView.ViewHolder> (){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_imei1, parent, false)
        return ProductItemHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = data[position]
        bindItemHolder(data, holder.itemView, position)
    }

    private fun bindItemHolder(data: ImeiSelect, itemview: View, position: Int) {

        itemview.findViewById<TextView>(R.id.reason_tv).text = data.imei

        // Both branches set the background and the text color, because a recycled row would
        // otherwise keep the previous item's style.
        if (data.isSelected){
            itemview.findViewById<LinearLayout>(R.id.container_ll).setBackgroundResource(R.drawable.shape_rounded_edges_imei)
            itemview.findViewById<TextView>(R.id.reason_tv).setTextColor(Color.parseColor("#FA482D"))
        }else{
            itemview.findViewById<LinearLayout>(R.id.container_ll).setBackgroundResource(R.drawable.shape_rounded_edges_imei_normal)
            itemview.findViewById<TextView>(R.id.reason_tv).setTextColor(Color.parseColor("#333333"))
        }

        // The listener is replaced on each bind so a recycled row reports its current item, and
        // imeiListAdapterListener is read at tap time, so taps are ignored while it is null.
        itemview.setOnClickListener {
            imeiListAdapterListener?.selectIMEI(data)
        }
    }

    var imeiListAdapterListener:ImeiListAdapterListener? = null

    inner class ProductItemHolder(view: View) : RecyclerView.ViewHolder(view)
    //---------------------------------回调------------------------------------------

    interface ImeiListAdapterListener{

        /**
         * 点击选择IMEI
         */
        fun selectIMEI(data: ImeiSelect)
    }

}
