/*
 * Holds inquiry groups and their options as mutable models that also implement SkuTool.Property
 * and SkuTool.Value, so the same objects serve both the chip list and SkuTool. Selection and
 * enable flags live on each InquiryModelItem.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import androidx.annotation.Keep

import com.qualador.opt.optpublic.tools.sku.SkuTool

@Keep
data class InquiryQuickModel(var title: String? = "",
                             var inquiryModelList: MutableList<InquiryModel> = ArrayList()) {
    @Keep
    data class InquiryModel(var id: Int = 0,
                            var name: String?="",
                            var itemList: MutableList<InquiryModelItem> = ArrayList()) : SkuTool.Property {
        override fun getPropertyId(): Int {
            return id
        }

        /**
         * Returns the item list field itself, so SkuTool works on the same objects the adapter
         * mutates.
         */
        override fun getValues(): MutableList<out SkuTool.Value> {
            return itemList
        }

    }

    @Keep
    data class InquiryModelItem(var id: Int = 0,
                                var inquiryName: String? = "",
                                var isSelect: Boolean = false,
                                var isSkuProperty: Boolean = false,
                                var isDefaultValue: Boolean = false,
                                var isEnable: Boolean = true) : SkuTool.Value {

        override fun setCheckEnable(isEnable: Boolean) {
            this.isEnable = isEnable
            // Disabling an item also clears its selection, so a selected item that becomes
            // disabled is deselected.
            if (!isEnable && isSelect) {
                isSelect = false
            }
        }

        override fun getValueId(): Int {
            return id
        }

        override fun isSelected(): Boolean {
            return isSelect
        }

    }
}
