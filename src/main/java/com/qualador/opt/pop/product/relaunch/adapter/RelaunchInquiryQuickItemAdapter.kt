/*
 * Shows one inquiry group's options as tappable chips, styling each from its isSelect and isEnable
 * flags. A tap on an enabled chip selects it and clears the others in the group, changing those
 * flags in place on the shared model. It then reports the choice through
 * OnItemSelectChangeLisenter and redraws every chip with notifyDataSetChanged. The companion flag
 * isSelectDefault is shared by all adapter instances.
 */
package com.qualador.opt.pop.product.relaunch.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquiryQuickModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquirySelectModel

import kotlinx.android.synthetic.main.relaunch_inquiry_quick_item_sub.view.tv_item

class RelaunchInquiryQuickItemAdapter(val item: InquiryQuickModel.InquiryModel, private val onItemSelectChangeListener: OnItemSelectChangeLisenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Set true by selectDefault or by a tap on a default-valued item, and false by a tap on
         * any other item.
         */
        var isSelectDefault: Boolean = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InquiryQuickItemViewHolder) {
            // The local item shadows the constructor property, so the group itself is reached
            // through the qualified this.
            val item = item.itemList[holder.adapterPosition]
            val view = holder.itemView

            view.tv_item.text = item.inquiryName
            view.tv_item.background = if (item.isSelect) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.relaunch_inquiry_quick_item_select)
            } else {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.relaunch_inquiry_quick_item_normal)
            }

            // Disabled chips always get the disabled color whatever their isSelect state, while
            // enabled ones use the highlight color only when selected.
            if (item.isEnable) {
                if (item.isSelect) {
                    view.tv_item.setTextColor(Color.parseColor("#FF542A"))
                } else {
                    view.tv_item.setTextColor(Color.parseColor("#333333"))
                }
            } else {
                view.tv_item.setTextColor(Color.parseColor("#C8C8C8"))
            }

            view.tv_item.setOnClickListener {
                if(!item.isEnable) return@setOnClickListener

                // Re-tapping an already selected chip fires no callback. Example: with item 0
                // selected, tapping item 2 clears item 0, sets item 2 and reports position 2.
                if (!item.isSelect) {
                    this@RelaunchInquiryQuickItemAdapter.item.itemList.forEachIndexed { index: Int, it: InquiryQuickModel.InquiryModelItem ->
                        run {
                            if (index != holder.adapterPosition) {
                                it.isSelect = false
                            }
                        }
                    }

                    // Both branches select the item and differ only in the isDefault value stored
                    // and passed to the listener.
                    if (item.isDefaultValue) {
                        item.isSelect = true
                        isSelectDefault = true
                        onItemSelectChangeListener.onItemSelect(position, true, InquirySelectModel(this@RelaunchInquiryQuickItemAdapter.item.id, this@RelaunchInquiryQuickItemAdapter.item.name, item), view.tv_item.text.toString())
                    } else {
                        item.isSelect = true
                        isSelectDefault = false
                        onItemSelectChangeListener.onItemSelect(position, false, InquirySelectModel(this@RelaunchInquiryQuickItemAdapter.item.id, this@RelaunchInquiryQuickItemAdapter.item.name, item), view.tv_item.text.toString())
                    }
                }

                // Runs for every tap on an enabled chip, so all chips pick up their new
                // backgrounds and colors.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.relaunch_inquiry_quick_item_sub, null, false)
        return InquiryQuickItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return item.itemList.size
    }

    /**
     * Sets each item's isSelect to its isDefaultValue, ignoring isEnable, without calling the
     * listener.
     */
    fun selectDefault() {
        isSelectDefault = true
        item.itemList.forEachIndexed { _: Int, it: InquiryQuickModel.InquiryModelItem ->
            run {
                it.isSelect = it.isDefaultValue

                if (it.isDefaultValue) {

                }
            }
        }

        notifyDataSetChanged()
    }

    inner class InquiryQuickItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemSelectChangeLisenter {
        fun onItemSelect(position: Int, isDefault: Boolean, inquirySelectModel: InquirySelectModel, content: String)
    }
}
