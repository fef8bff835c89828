/*
 * Shows the options of one inquiry group as tappable chips with single selection. Tapping an
 * enabled, unselected option clears every other option and selects it. Tapping a selected one
 * clears it, and disabled options ignore taps. Selection is stored in the isSelect flags of
 * item.itemList itself, so any holder of that model sees the changes. After each change the
 * listener gets the new state, and then the whole list is redrawn.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView


import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel
import com.qualador.opt.seller.quickinquiry.model.InquirySelectModel
import com.google.android.material.textview.MaterialTextView

class InquiryQuickItemAdapter(
    val item: InquiryQuickModel.InquiryModel,
    private val onItemSelectChangeListener: OnItemSelectChangeLisenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemSelectChangeLisenter {
        fun onSelectChange(select: Boolean, position: Int, model: InquirySelectModel,name: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InquiryQuickItemViewHolder) {
            // The first chip gets 12dp of left padding and the rest get 8dp; the other three
            // paddings are kept as they are.
            holder.itemView.findViewById<FrameLayout>(R.id.fl_content).setPadding(
                (if(position == 0) 12.0.dp2px(holder.itemView.context) else 8.0.dp2px(holder.itemView.context)).toInt(),
                holder.itemView.findViewById<FrameLayout>(R.id.fl_content).paddingTop,
                holder.itemView.findViewById<FrameLayout>(R.id.fl_content).paddingRight,
                holder.itemView.findViewById<FrameLayout>(R.id.fl_content).paddingBottom
            )
            // The model is looked up by adapterPosition, while the listener later receives the
            // bind-time position argument.
            val model = item.itemList[holder.adapterPosition]

            holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).text = model.inquiryName

            // The background follows only isSelect, so a disabled option that is still flagged
            // selected keeps the selected background.
            val drawable = if (model.isSelect) {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.inquiry_quick_item_select
                )
            } else {
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.inquiry_quick_item_normal
                )
            }

            holder.itemView.findViewById<FrameLayout>(R.id.item_frame).background = drawable
            // There are three text styles: enabled and selected is bold with one colour, enabled
            // and unselected is normal with another, and disabled is always normal grey whatever
            // its selection.
            if (model.isEnable) {
                if (model.isSelect) {
                    holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTypeface(Typeface.DEFAULT, Typeface.BOLD)

                    holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTextColor(Color.parseColor("#FF542A"))
                } else {
                    holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

                    holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTextColor(Color.parseColor("#333333"))
                }
            } else {
                holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

                holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).setTextColor(Color.parseColor("#C8C8C8"))
            }
            // The badge is hidden on every bind. The !! throws if the inflated layout lacks this
            // view.
            holder.itemView.findViewById<ImageView>(R.id.ag_new_logo)!!.apply {
                visibility = View.GONE
            }

            // The listener is replaced on each bind and captures this bind's model, so a tap
            // always acts on the option last bound here.
            holder.itemView.findViewById<FrameLayout>(R.id.item_frame).setOnClickListener {
                if (!model.isEnable) {

                } else {

                    if (!model.isSelect) {
                        // Every other option is cleared by comparing indexes with adapterPosition
                        // at tap time, which keeps at most one option selected.
                        item.itemList.forEachIndexed { index, _ ->
                            if (index != holder.adapterPosition) {
                                item.itemList[index].isSelect = false
                            }
                        }
                        model.isSelect = true
                    } else {
                        model.isSelect = false
                    }
                    // The reported name is read back from the text view, which holds
                    // model.inquiryName as set on bind.
                    onItemSelectChangeListener.onSelectChange(model.isSelect, position,
                        InquirySelectModel(item.id, item.name,model),holder.itemView.findViewById<MaterialTextView>(R.id.tv_item).text.toString())
                    // A full redraw is needed because a selection can change the backgrounds and
                    // styles of other chips, not only this one.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the layout_* attributes of the item root, so the
        // RecyclerView's layout manager supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inquiry_quick_item_sub, null, false)
        return InquiryQuickItemViewHolder(view)
    }

    /**
     * Restores each option's selection to its isDefaultValue flag, which can select several
     * options or none, and does not call the listener.
     */
    fun selectDefault(){
        item.itemList.forEach {
            it.isSelect = it.isDefaultValue
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return item.itemList.size
    }

    inner class InquiryQuickItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
