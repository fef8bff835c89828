/*
 * Shows a list of regular-purchase items as rows and passes taps on a row, or on its delete icon,
 * to the two callbacks the caller supplies. onCreateViewHolder inflates each row. onBindViewHolder
 * fills in the product and spec text, wires the listeners, and sets which labels are visible from
 * configStatus and flag. getItemCount and onBindViewHolder both read data directly, so its
 * contents must not change without the adapter being told.
 */
package com.qualador.opt.matchesbuy.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListItemResp
import com.qualador.opt.optpublic.R

class MatchesBuyListAdapter(private val data:List<NRegularPurchaseListItemResp>,
                            private val enterItem:(NRegularPurchaseListItemResp)->Unit,
                            private val deleteItem:(NRegularPurchaseListItemResp)->Unit):Adapter<ViewHolder>() {
    inner class MatchesBuyListItemHolder(view:View):ViewHolder(view)


    /**
     * The cast works because onCreateViewHolder only ever creates MatchesBuyListItemHolder.
     * Listeners are set again on every bind, so a recycled row reports the item now at its
     * position, not an old one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        (holder as MatchesBuyListItemHolder).apply {
            val item = data[position]
            itemView.findViewById<TextView>(R.id.tv_product_name).text=item.productName
            itemView.findViewById<TextView>(R.id.tv_sku_name).text=item.ppvNamesStr
            itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener { deleteItem(item) }
            itemView.setOnClickListener { enterItem(item) }

           // When configStatus is 1, tv_valid is hidden and tv_flag shows only if flag is 1. Any
           // other configStatus, such as 0, shows tv_valid and hides tv_flag. Every branch sets
           // both views, because recycled rows keep their previous visibility.
           if(item.configStatus == 1){
               itemView.findViewById<TextView>(R.id.tv_valid).gone()
               if (item.flag==1){
                   itemView.findViewById<TextView>(R.id.tv_flag).visible()
               }else{
                   itemView.findViewById<TextView>(R.id.tv_flag).gone()
               }
           }else{
               itemView.findViewById<TextView>(R.id.tv_valid).visible()
               itemView.findViewById<TextView>(R.id.tv_flag).gone()
           }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the layout params resolve, while
        // RecyclerView attaches the row itself.
        return MatchesBuyListItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_matches_buy_list_item,parent,false))
    }


    override fun getItemCount(): Int {
       return data.size
    }


}
