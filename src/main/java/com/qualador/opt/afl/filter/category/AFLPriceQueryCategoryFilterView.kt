/*
 * Configures the shared category filter view for price queries. settingFilterView hides the single
 * tab and the group button, and makes index 1 single-select with a two-line picker item. It also
 * shows the series filter. createViewModel gets the view model from the owning fragment.
 */
package com.qualador.opt.afl.filter.category

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.BaseCategoryFilterView

@SuppressLint("ViewConstructor")
class AFLPriceQueryCategoryFilterView(private val fragment: BaseFragment) :
    BaseCategoryFilterView<AFLPriceQueryCategoryFilterViewModel>(fragment.requireContext(), null, 0) {
    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setSingleTabVisible(false)
        filterView.setGroupButtonVisible(false)
        // Passing false here, unlike the supply filter, limits index 1 to one pick at a time.
        filterView.setMultiSelect(1, false)
        filterView.setKeepPickCount(true, -1)
        filterView.setPickerItem(1, DefaultPickerItem().setMaxLines(2))
        filterView.setSeriesFilterVisible(true)
    }

    override fun createViewModel(): AFLPriceQueryCategoryFilterViewModel {
        // Scoping to the fragment returns the same instance for repeated calls within that
        // fragment.
        return ViewModelProvider(fragment).get(AFLPriceQueryCategoryFilterViewModel::class.java)
    }
}
