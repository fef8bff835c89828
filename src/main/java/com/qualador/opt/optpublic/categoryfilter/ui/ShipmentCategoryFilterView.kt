/*
 * Configures the on-sale inventory filter. Pick counts are kept and multi-select is on for picker
 * index 1. Brand rows at index 0 and product rows at index 1 both show an inventory total, and
 * picker refresh and the group button are turned off.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.ui.item.InventoryBrandsItem
import com.qualador.opt.optpublic.categoryfilter.ui.item.InventoryProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.ShipmentCategoryFilterViewModel

/**
 * 在售
 *
 */
class ShipmentCategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCategoryFilterView<ShipmentCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setKeepPickCount(true)
        filterView.setMultiSelect(1, true)
        filterView.setPickerItem(0, InventoryBrandsItem())
        // Product rows bold their name when checked, while InventoryBrandsItem sets its own bold
        // from isSelected in onBind.
        filterView.setPickerItem(1, InventoryProductsItem().setCheckedBoldText(true))
        filterView.setPickerRefresh(false)
        filterView.setGroupButtonVisible(false)
    }

    override fun createViewModel(): ShipmentCategoryFilterViewModel {
        return ViewModelProvider(activity).get(ShipmentCategoryFilterViewModel::class.java)
    }

}
