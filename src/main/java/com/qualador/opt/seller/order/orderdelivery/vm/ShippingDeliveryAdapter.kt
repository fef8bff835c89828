/*
 * Shows pickup stations as a single-choice list whose selection lives in each item's mutable
 * isChecked flag inside the caller's list; a row tap updates those flags, redraws every row and
 * reports the tapped item to the listener.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.seller.R

class ShippingDeliveryAdapter(private val data: MutableList<ShippingDeliveryInfo>, private val lisenter: OnItemChooseListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemChooseListener {
        fun onItemSelect(city: ShippingDeliveryInfo)
    }

    /**
     * 改变一个选中状态
     */
    private fun changeDataStatus(isChecked: Boolean,preSiteId:Int) {
        // Items are matched by preSiteId, not position, so with ids 3 and 5 and 5 tapped while
        // unchecked, 5 becomes checked and 3 is cleared; tapping 5 again leaves nothing checked.
        for (tShippingDeliveryInfo in data) {
            if(tShippingDeliveryInfo.preSiteId == preSiteId){
                tShippingDeliveryInfo.isChecked = isChecked
            } else{
                tShippingDeliveryInfo.isChecked = false
            }
        }
        // Refreshes the whole list so each row's checkbox is rebound from the updated flags.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tData = data[holder.adapterPosition]
        if (holder is ShippingMethodViewHolder) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item).setOnClickListener {
                if (tData.isChecked) {
                    changeDataStatus(false,tData.preSiteId)
                } else {
                    changeDataStatus(true,tData.preSiteId)
                }
                // Called on both select and deselect, so the listener must read tData.isChecked to
                // tell which happened.
                lisenter.onItemSelect(tData)
            }
            holder.itemView.findViewById<CheckBox>(R.id.tv_checked).isChecked = tData.isChecked
            holder.itemView.findViewById<TextView>(R.id.tv_description).text = tData.address + "\n" + tData.name + " " + tData.telePhone +
                    " / " + tData.name2 + " " + tData.telePhone2
            holder.itemView.findViewById<TextView>(R.id.tv_copy_info).setOnClickListener {
                // Copies the combined text shown in the description: the address line, then both
                // contacts with their phones.
                holder.itemView.findViewById<TextView>(R.id.tv_description).text.toString().clipboard(holder.itemView.context)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShippingMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_station_item_layout, null, false))
    }


    inner class ShippingMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
