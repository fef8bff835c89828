/*
 * Renders a grid of property-value cards whose selected flag flips on tap and sets each card's
 * background, name colour and check icon. Each change goes to the OnItemSelectListener before
 * notifyDataSetChanged redraws every card. selectAll and unSelectAll set the flag on the whole
 * list and make a single callback.
 */
package com.qualador.opt.matches.publish.adapter

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.opt.matches.publish.model.MatchesPropertyListItem
import com.qualador.opt.optpublic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.collections.mutableListOf

class MatchesPublishCardItemAdapter(layoutResId: Int,
                                    val onItemSelectListener: OnItemSelectListener)
    : BaseQuickAdapter<MatchesPropertyListItem.PpvModel, BaseViewHolder>(layoutResId) {

    /**
     * Callbacks receive a ppnId and the affected items: one item from a tap, or the whole data
     * list from selectAll or unSelectAll.
     */
    interface OnItemSelectListener {
        fun onItemSelect(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>)
        fun onItemRemove(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>)
    }

    override fun convert(helper: BaseViewHolder, itemData: MatchesPropertyListItem.PpvModel?) {
        itemData ?: return
        // The click lambda captures this itemData, so a tap flips the model object itself; the
        // redraw then reads isSelected back from it.
        helper.getView<FrameLayout>(R.id.fl_item).setOnClickListener {
            if (itemData.isSelected) {
                itemData.isSelected = false
                onItemSelectListener.onItemRemove(itemData.ppnId, mutableListOf(itemData))
            } else {
                itemData.isSelected = true
                onItemSelectListener.onItemSelect(itemData.ppnId, mutableListOf(itemData))
            }
            notifyDataSetChanged()
        }

        helper.getView<FrameLayout>(R.id.fl_item).background = ContextCompat.getDrawable(mContext,
                if (itemData.isSelected) R.drawable.matches_item_shape_select else R.drawable.matches_item_shape_normal)

        val itemNameTxt = helper.getView<TextView>(R.id.tv_ppv_name)
        itemNameTxt.setTextColor(
                if (itemData.isSelected) Color.parseColor("#FF542A")
                else Color.parseColor("#333333"))
        itemNameTxt.text = itemData.ppvName

        // setGone shows the check icon only while the item is selected.
        helper.setGone(R.id.iv_select, itemData.isSelected)
    }

    fun selectAll() {
        data.forEach {
            it.isSelected = true
        }
        // The listener receives the adapter's data list itself. With no items the id passed is -1,
        // which is not a real ppnId.
        onItemSelectListener.onItemSelect(if (data.isEmpty()) -1 else data[0].ppnId, data)
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        data.forEach {
            it.isSelected = false
        }
        onItemSelectListener.onItemRemove(if (data.isEmpty()) -1 else data[0].ppnId, data)
        notifyDataSetChanged()
    }
}
