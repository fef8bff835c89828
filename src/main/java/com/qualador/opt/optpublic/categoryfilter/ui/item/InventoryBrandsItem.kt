/*
 * Draws brand rows for the picker from view_picker_item_inventory, each with a name, a selection
 * count and an inventory total. It implements IPickerItem directly instead of extending
 * DefaultPickerItem, so onBind sets the bold state itself. getCheckedTextView and getCountTextView
 * hand the picker the name and count views.
 */
package com.qualador.opt.optpublic.categoryfilter.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.luban.linkageview.picker.PickerView
import com.qualador.luban.linkageview.picker.item.IPickerItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem

/**
 * 品牌选择器条目
 *
 */
class InventoryBrandsItem() : IPickerItem {

    override fun getItemView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_picker_item_inventory, viewGroup, false)
    }

    override fun onBind(
        itemView: View,
        bean: IPickerData,
        index: Int,
        select: Int,
        pickerView: PickerView
    ) {
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val tvCount = itemView.findViewById<TextView>(R.id.tvCount)
        val paint = tvName.paint
        // Bold follows selection on every bind, so a reused row loses it when its new bean is
        // unselected.
        paint.isFakeBoldText = bean.isSelected
        // 数量紧跟在名称文字之后显示
        if (tvCount.visibility == View.VISIBLE) {
            // The measured width covers only the text, so the left padding is added: 80px of text
            // plus 16px of padding puts the count 96px from the left. The cast requires the count
            // view's parent to be a FrameLayout.
            val measureWidth = tvName.paint.measureText(bean.name.toString()) + tvName.paddingLeft
            val layoutParams = tvCount.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = measureWidth.toInt()
        }
        val tvInventory = itemView.findViewById<TextView>(R.id.tvInventory)
        if (bean is FilterBrandsItem) {
            // Only FilterBrandsItem beans carry brandCount; for any other bean the text stays as
            // it was.
            tvInventory.text = "共${bean.brandCount}件"
        }
    }

    override fun getCheckedTextView(itemView: View): CheckedTextView {
        return itemView.findViewById(R.id.tvName)
    }

    override fun getCountTextView(itemView: View): TextView {
        return itemView.findViewById(R.id.tvCount)
    }

}
