/*
 * Sets up a category filter panel tied to a fragment. The base view is built from the fragment's
 * context. settingFilterView adjusts the shared CategoryFilterView, and createViewModel supplies
 * the view model the base class works with.
 */
package com.qualador.opt.afl.filter.category

import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.BaseCategoryFilterView

/**
 * requireContext throws if the fragment is not attached, so construct this view only after
 * attachment.
 */
class AflOncePriceCategoryFilterView constructor(
    private val fragment: BaseFragment,
) : BaseCategoryFilterView<AflOnceCategoryFilterViewModel>(fragment.requireContext(), null, 0) {

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.apply {
            setSingleTabVisible(false)
            setGroupButtonVisible(false)
            setMultiSelect(1, true)
            setKeepPickCount(true, -1)
            // The item is set on picker index 1, the same index that setMultiSelect enables, and
            // its text wraps to at most two lines.
            val itemDecoration = DefaultPickerItem().setMaxLines(2)
            setPickerItem(1, itemDecoration)
            setSeriesFilterVisible(true)
        }
    }

    /**
     * The provider is scoped to the fragment, so repeated calls return the same instance while the
     * fragment lives.
     */
    override fun createViewModel(): AflOnceCategoryFilterViewModel {
        return ViewModelProvider(fragment)[AflOnceCategoryFilterViewModel::class.java]
    }
}
