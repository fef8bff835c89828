/*
 * A RecyclerView adapter that lists operational-centre receive addresses with single selection.
 * Each row shows its checked state, address, contact name and phone, a copy action, and extra tags
 * and tips drawn by ShowLogisticsExtraInfo. Tapping a row makes it the checked item, calls the
 * registered callback and redraws all rows. The selection lives in the items' own checked flags,
 * which getSelectItem reads back.
 */
package com.qualador.opt.seller.order.orderdelivery.vm.logistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.widget.FoldTextView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.model.DeliverOperationalCentre
import com.freddy.silhouette.widget.layout.SleLinearLayout
import com.zhy.view.flowlayout.FlowLayout

class PlatformAddressAdapter(val datas: List<DeliverOperationalCentre>) : RecyclerView.Adapter<PlatformAddressAdapter.PlatformAddressViewHolder>(), IPlatformAddressAdapter {

    /**
     * Set through setAddressSelectCallback. When it is null, a tap only changes the selection.
     */
    private var callback: ((DeliverOperationalCentre) -> Unit)? = null

    /**
     * Returns the first checked item, or null if none is checked. If the data arrives with several
     * items checked, the first one wins.
     */
    override fun getSelectItem(): DeliverOperationalCentre? {
        return datas.firstOrNull {
            it.checked
        }
    }

    override fun onBindViewHolder(holder: PlatformAddressViewHolder, position: Int) {
        val item = datas[position]
        holder.itemView.findViewById<CheckBox>(R.id.iv_checked).isChecked = item.checked
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_address_detail).text = item.operationalCentreAddress
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_person_info).text =
            "${item.operationalCentreContactName.orEmpty()}  ${item.operationalCentreContactPhone.orEmpty()}"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_copy_info).setOnClickListener {
            item.copy2clipboard(holder.itemView.context)
        }
        // tag
        holder.itemView.findViewById<FlowLayout>(R.id.tag_layout).removeAllViews()

        // The tag layout is emptied just above, so a recycled row drops tags from an earlier item
        // before this call adds the current ones.
        ShowLogisticsExtraInfo().show(
            holder.itemView.context, item, true,
            holder.itemView.findViewById<FlowLayout>(R.id.tag_layout),
            holder.itemView.findViewById<SleLinearLayout>(R.id.tv_tips_layout),
            holder.itemView.findViewById<AppCompatTextView>(R.id.America_covid_19_influence_tip_tv),
            holder.itemView.findViewById<FoldTextView>(R.id.tv_tips)
        )

        holder.itemView.setOnClickListener {
            // Rewrites every item's flag, comparing with ==, so the tapped item becomes checked
            // and all unequal items become unchecked.
            datas.forEach {
                it.checked = it == item
            }
            callback?.invoke(item)
            // A full refresh is needed because the previously checked row must also redraw its
            // checkbox.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformAddressViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_platform_receive_address, parent, false)
        return PlatformAddressViewHolder(itemView)
    }

    inner class PlatformAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun setAddressSelectCallback(callback: ((item: DeliverOperationalCentre) -> Unit)?) {
        this.callback = callback
    }

}
