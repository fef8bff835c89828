/*
 * Configures the shared category filter view for supply. It has the same setup as the price query
 * filter, except that index 1 allows multiple picks. settingFilterView hides the tab and group
 * controls and shows the series filter. createViewModel gets a view model scoped to the fragment.
 */
package com.qualador.opt.afl.filter.category

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.BaseCategoryFilterView

@SuppressLint("ViewConstructor")
class AFLSupplyCategoryFilterView(private val fragment: BaseFragment) :
    BaseCategoryFilterView<AFLSupplyCategoryFilterViewModel>(fragment.requireContext(), null, 0) {
    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setSingleTabVisible(false)
        filterView.setGroupButtonVisible(false)
        // True lets several items at index 1 be picked together.
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true, -1)
        filterView.setPickerItem(1, DefaultPickerItem().setMaxLines(2))
        filterView.setSeriesFilterVisible(true)
    }

    override fun createViewModel(): AFLSupplyCategoryFilterViewModel {
        // ViewModelProvider keyed on the fragment keeps one instance per fragment.
        return ViewModelProvider(fragment).get(AFLSupplyCategoryFilterViewModel::class.java)
    }
}
