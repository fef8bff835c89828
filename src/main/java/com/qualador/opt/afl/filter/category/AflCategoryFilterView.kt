/*
 * Configures the shared category filter view with the same settings as the supply filter. These
 * hide the single tab and group button, allow multi-select at index 1 with two-line picker items,
 * and show the series filter. createViewModel returns an AflCategoryFilterViewModel scoped to the
 * given fragment.
 */
package com.qualador.opt.afl.filter.category

import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.ui.BaseCategoryFilterView

class AflCategoryFilterView(private val fragment: BaseFragment) :
    BaseCategoryFilterView<AflCategoryFilterViewModel>(fragment.requireContext(), null, 0) {
    private var mainCategory: FilterCategoryTab? = null
    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setSingleTabVisible(false)
        filterView.setGroupButtonVisible(false)
        // Enables multiple picks at index 1.
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true, -1)
        filterView.setPickerItem(1, DefaultPickerItem().setMaxLines(2))
        filterView.setSeriesFilterVisible(true)
    }

    override fun createViewModel(): AflCategoryFilterViewModel {
        // The fragment-scoped provider reuses an existing instance if one is already held.
        return ViewModelProvider(fragment).get(AflCategoryFilterViewModel::class.java)
    }
}
