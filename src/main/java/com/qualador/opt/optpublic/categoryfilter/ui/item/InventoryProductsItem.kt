/*
 * Draws product rows from view_picker_item_inventory_product. DefaultPickerItem's binding runs
 * first, and then the row's tvInventory view gets the product's inventory total.
 */
package com.qualador.opt.optpublic.categoryfilter.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.luban.linkageview.picker.PickerView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem

/**
 * 型号选择器样式
 *
 */
class InventoryProductsItem() : DefaultPickerItem() {

    override fun getItemView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_picker_item_inventory_product, viewGroup, false)
    }

    override fun onBind(
        itemView: View,
        bean: IPickerData,
        index: Int,
        select: Int,
        pickerView: PickerView
    ) {
        super.onBind(itemView, bean, index, select, pickerView)
        // Despite its name, tvCount here is the tvInventory view, not the count view returned by
        // getCountTextView.
        val tvCount = itemView.findViewById<TextView>(R.id.tvInventory)
        if (bean is FilterProductsItem) {
            // The text reads 共N件 with N taken from productCount, so 12 gives 共12件; for other bean
            // types the text stays unchanged.
            tvCount.text = "共${bean.productCount}件"
        }
    }

    override fun getCheckedTextView(itemView: View): CheckedTextView {
        return itemView.findViewById(R.id.tvName)
    }

    override fun getCountTextView(itemView: View): TextView {
        return itemView.findViewById(R.id.tvCount)
    }

}
