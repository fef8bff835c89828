/*
 * Binds a mixed list of product trace rows into a RecyclerView: date header rows, and item rows
 * with a node icon, title, time, optional detail link, connector lines and a tips area.
 * getItemViewType hands each model's type to onCreateViewHolder, which builds a date holder for
 * type 1 and an item holder otherwise. onBindViewHolder then casts the model to match that holder.
 * Taps on an item's detail link go to the constructor's callback with the view, the model and the
 * position.
 */
package com.qualador.opt.optpublic.widget.trace

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.styleapplier.MainButtonStyleApplier
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.vh.CommonViewHolder
import com.qualador.opt.optpublic.databinding.ItemProductTraceDateBinding
import com.qualador.opt.optpublic.databinding.ItemProductTraceItemBinding
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate

/**
 * datas is read by position on every call, so any change to it must be followed by a notify call
 * before the RecyclerView asks for rows again.
 */
class ProductTraceAdapter(
    var datas: MutableList<IProductTraceItem>,
    val onViewDetailClickListener: (View, IProductTraceItem, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = datas[position]
        // The holder class was picked from this same model's type. So a type 1 entry must be a
        // ProductTraceItemDate and any other must be a ProductTraceItemContent, or the cast throws
        // ClassCastException.
        if (holder is DateViewHolder) {
            val dateModel = model as ProductTraceItemDate
            holder.viewBinding.tvDate.text = dateModel.date
            holder.viewBinding.divider.visibility = if (dateModel.showDivider) View.VISIBLE else View.GONE
        } else if (holder is ItemViewHolder) {
            val itemModel = model as ProductTraceItemContent
            holder.viewBinding.tvTitle.text = itemModel.title
            // Both branches set the icon, typeface, size and color, because holders are recycled
            // and a row left unstyled would keep the previous item's look. Highlighted rows get
            // the red node and a bold 14sp title; normal rows get 13sp at regular weight.
            if (itemModel.highLight) {
                //highlight
                holder.viewBinding.ivNode.setImageResource(R.drawable.ic_trace_node_red)
                holder.viewBinding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                holder.viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                holder.viewBinding.tvTitle.setTextColor(Color.parseColor("#333333"))
            } else {
                holder.viewBinding.ivNode.setImageResource(R.drawable.ic_trace_node_normal)
                holder.viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                holder.viewBinding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                holder.viewBinding.tvTitle.setTextColor(Color.parseColor("#666666"))
            }
            holder.viewBinding.tvTime.text = itemModel.time
            holder.viewBinding.tvViewDetail.visibility = if (itemModel.showViewDetail) View.VISIBLE else View.GONE
            // The connector lines above and below the node are shown independently, each from its
            // own flag on the item.
            holder.viewBinding.dividerTop.visibility = if (itemModel.showTopHistoryLink) View.VISIBLE else View.GONE
            holder.viewBinding.dividerBottom.visibility = if (itemModel.showBottomHistoryLink) View.VISIBLE else View.GONE
            // The listener is replaced on each bind, so the callback gets this row's model and the
            // position it was bound at.
            holder.viewBinding.tvViewDetail.setOnClickListener {
                onViewDetailClickListener(it, model, position)
            }
            // When tips are off, only the container is hidden. The remark, warning and button
            // views inside keep the state from the last bind and are reset the next time a tips
            // row binds.
            if (itemModel.showTips()) {
                holder.viewBinding.llTips.visibility = View.VISIBLE
                if (itemModel.remark.isNullOrEmpty()) {
                    holder.viewBinding.tvRemark.visibility = View.GONE
                } else {
                    holder.viewBinding.tvRemark.visibility = View.VISIBLE
                    holder.viewBinding.tvRemark.text = itemModel.remark
                }
                // With no warning model, both the warning text and the button strip are hidden.
                // Otherwise each is shown only if it has content; for example, a warning with text
                // but an empty button list shows the text and hides the strip.
                if (itemModel.warningModel == null) {
                    holder.viewBinding.llAreaButton.visibility = View.GONE
                    holder.viewBinding.tvWarningText.visibility = View.GONE
                } else {
                    if (itemModel.warningModel!!.warningText.isNullOrEmpty()) {
                        holder.viewBinding.tvWarningText.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvWarningText.visibility = View.VISIBLE
                        holder.viewBinding.tvWarningText.text = itemModel.warningModel!!.warningText
                    }
                    if (itemModel.warningModel!!.buttons.isEmpty()) {
                        holder.viewBinding.llAreaButton.visibility = View.GONE
                        // Clearing here as well drops buttons that a recycled row still holds from
                        // an earlier item.
                        holder.viewBinding.llAreaButton.removeAllViews()
                    } else {
                        holder.viewBinding.llAreaButton.visibility = View.VISIBLE
                        // Buttons are rebuilt from scratch on each bind; without removeAllViews, a
                        // recycled row would append another set every time it is rebound.
                        holder.viewBinding.llAreaButton.removeAllViews()
                        for (buttonModel in itemModel.warningModel!!.buttons) {
                            // Each button wraps its text width, is 28dp tall, sits 8dp after the
                            // previous one and has 10dp of side padding. Each dp2px result is cut
                            // to whole pixels by toInt.
                            val buttonView = LuBanButton(holder.itemView.context)
                            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            val buttonLp = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                dp2px(28.0, holder.itemView.context).toInt()
                            )
                            buttonLp.marginStart = dp2px(8.0, holder.itemView.context).toInt()
                            buttonView.layoutParams = buttonLp
                            buttonView.setPadding(
                                dp2px(10.0, holder.itemView.context).toInt(),
                                0,
                                dp2px(10.0, holder.itemView.context).toInt(),
                                0
                            )
                            buttonView.setStyleApplier(MainButtonStyleApplier())
                            buttonView.text = buttonModel.buttonText
                            holder.viewBinding.llAreaButton.addView(buttonView)
                        }
                    }
                }
            } else {
                holder.viewBinding.llTips.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a date row, every other type is a trace item
        return if (viewType == 1) {
            val binding = ItemProductTraceDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DateViewHolder(binding)
        } else {
            val binding = ItemProductTraceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Any type other than 1, including unexpected values, gets the item layout and so must be a
     * ProductTraceItemContent.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].type
    }

    /**
     * Both holders only wrap their view binding through CommonViewHolder; onBindViewHolder checks
     * their class to choose how to bind.
     */
    inner class DateViewHolder(viewBinding: ItemProductTraceDateBinding) :
        CommonViewHolder<ItemProductTraceDateBinding>(viewBinding)

    inner class ItemViewHolder(viewBinding: ItemProductTraceItemBinding) :
        CommonViewHolder<ItemProductTraceItemBinding>(viewBinding)
}
