/*
 * Holds a titled list of inquiry properties, each with its own selectable items, shaped to fit
 * SkuTool's property and value interfaces. InquiryModel acts as a SkuTool.Property, exposing its
 * id and item list. Each InquiryModelItem acts as a SkuTool.Value, reporting its id and selection
 * and taking enable flags through setCheckEnable.
 */
package com.qualador.opt.seller.quickinquiry.model

import androidx.annotation.Keep
import com.qualador.opt.optpublic.tools.sku.SkuTool
import kotlin.collections.emptyList

@Keep
data class InquiryQuickModel(
    var title: String? = "",
    var inquiryModelList: List<InquiryModel> = ArrayList()
) {
    @Keep
    data class InquiryModel(
        var id: Int = 0,
        var name: String? = "",
        var itemList: List<InquiryModelItem> = emptyList(),
        val isNewCreate: Boolean = false,
        val isUpdated: Boolean = false
    ) : SkuTool.Property {
        override fun getPropertyId(): Int = id
        /**
         * The item list is returned as-is, since InquiryModelItem already implements
         * SkuTool.Value.
         */
        override fun getValues(): List<SkuTool.Value> = itemList
    }


    @Keep
    data class InquiryModelItem(
        var id: Int = 0,
        var inquiryName: String? = "",
        var propertyRemark: String? = "",
        var isSelect: Boolean = false,
        var isDefaultValue: Boolean = false,
        val isNewCreate: Boolean = false,
        val isUpdated: Boolean = false,
        var isEnable: Boolean = true
    ) : SkuTool.Value {
        override fun getValueId(): Int = id

        /**
         * Disabling an item also clears its selection, so a disabled item never reports itself
         * selected. Enabling leaves isSelect unchanged.
         */
        override fun setCheckEnable(isEnable: Boolean) {
            this.isEnable = isEnable
            if (!this.isEnable && this.isSelect) {
                this.isSelect = false
            }
        }

        override fun isSelected(): Boolean = isSelect
    }

}
