/*
 * Renders the same toggling card grid as the plain card adapter, but items can also be disabled or
 * marked as updated. A tap on an item whose isEnable is false does nothing. A disabled item draws
 * with the normal background, grey text and no check icon, whatever its isSelected value.
 * selectAll copies each item's isEnable into isSelected, so only enabled items end up selected.
 * Both bulk methods report the full data list through one listener call.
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

class MatchesPublishUpdateCardItemAdapter(layoutResId: Int,
                                          val onItemSelectListener: OnItemSelectListener)
    : BaseQuickAdapter<MatchesPropertyListItem.PpvModel, BaseViewHolder>(layoutResId) {

    interface OnItemSelectListener {
        fun onItemSelect(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>)
        fun onItemRemove(ppnId: Int, list: List<MatchesPropertyListItem.PpvModel>)
    }

    override fun convert(helper: BaseViewHolder, itemData: MatchesPropertyListItem.PpvModel?) {
        itemData ?: return
        helper.getView<FrameLayout>(R.id.fl_item).setOnClickListener {
            // A disabled item ignores taps completely: its flag does not change, and there is no
            // callback and no redraw.
            if (itemData.isEnable) {
                if (itemData.isSelected) {
                    itemData.isSelected = false
                    onItemSelectListener.onItemRemove(itemData.ppnId, mutableListOf(itemData))
                } else {
                    itemData.isSelected = true
                    onItemSelectListener.onItemSelect(itemData.ppnId, mutableListOf(itemData))
                }
                notifyDataSetChanged()
            }
        }

        // Selected styling needs both flags, so a disabled item that is still flagged selected
        // looks unselected.
        helper.getView<FrameLayout>(R.id.fl_item).background = ContextCompat.getDrawable(mContext,
                if (itemData.isEnable && itemData.isSelected) R.drawable.matches_item_shape_select else R.drawable.matches_item_shape_normal)

        // The update tag is visible only when isUpdate is true.
        helper.setGone(R.id.tv_update_tag, itemData.isUpdate)
        val itemNameTxt = helper.getView<TextView>(R.id.tv_ppv_name)
        if (itemData.isEnable) {
            itemNameTxt.setTextColor(
                    if (itemData.isSelected) Color.parseColor("#FF542A")
                    else Color.parseColor("#333333"))
        } else {
            itemNameTxt.setTextColor(Color.parseColor("#D2D2D2"))
        }
        itemNameTxt.text = itemData.ppvName

        helper.setGone(R.id.iv_select, itemData.isEnable && itemData.isSelected)
    }

    fun selectAll() {
        data.forEach {
            // Example: for the items [enabled, disabled] this sets [true, false]. The callback
            // below still receives both items, including the disabled one.
            it.isSelected = it.isEnable
        }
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
