/*
 * Shows receiver entries in a RecyclerView and highlights the entry whose id equals
 * selectReceiverId. Taps on a row or its delete icon go to the two callbacks, along with the item
 * and its position. The selection is stored only as an id, so getSelectReceiver looks it up in
 * data. Callers that change data or selectReceiverId must notify the adapter themselves so rows
 * rebind.
 */
package com.qualador.opt.buyer.selectreceiver.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.selectreceiver.model.ReceiverInfo

class ReceiverInfoAdapter(
        var data: MutableList<ReceiverInfo>,
        var selectReceiverId: Int? = null,
        private val onItemClickCallback: (ReceiverInfo, Int) -> Unit,
        private val onDeleteCallback: (ReceiverInfo, Int) -> Unit
): RecyclerView.Adapter<ReceiverInfoAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.run {
            // Both branches set colour and background because recycled views keep the previous
            // row's styling. When selectReceiverId is null, an item with a null id also counts as
            // a match.
            if (selectReceiverId == item.id){
                this.findViewById<TextView>(R.id.tv_id_card).setTextColor(Color.parseColor("#ff542a"))
                this.findViewById<TextView>(R.id.tv_id_card).setBackgroundResource(R.drawable.bg_rect_item_selected)
            }else{
                this.findViewById<TextView>(R.id.tv_id_card).setTextColor(Color.parseColor("#333333"))
                this.findViewById<TextView>(R.id.tv_id_card).setBackgroundResource(R.drawable.bg_solid_f9_r4)
            }
            // The position is the one captured at bind time and stays current only if the adapter
            // is notified of changes.
            setOnClickListener {
                onItemClickCallback(item, position)
            }
            this.findViewById<TextView>(R.id.tv_id_card).text="身份证 ${item.contactsIdentification}"
            this.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                onDeleteCallback(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_receiver_info, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getSelectReceiver(): ReceiverInfo? {
         /**
          * Returns the first item with a matching id, or null when nothing matches.
          */
         return data.find { it.id == selectReceiverId }
    }

}
