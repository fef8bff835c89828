/*
 * Category filter view tied to a fragment: its HomeCategoryFilterViewModel is scoped to that
 * fragment and given the isBeauty flag. A category-change listener records the last chosen
 * category so callers can read it back through getSelectMainCategory.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.linkageview.picker.item.DefaultPickerItem
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.viewmodel.HomeCategoryFilterViewModel

/**
 * @param isBeauty 是否是美妆
 */
class HomeCategoryFilterView(private val isBeauty: Boolean, private val fragment: BaseFragment) : BaseCategoryFilterView<HomeCategoryFilterViewModel>(fragment.requireContext()) {

    override fun createViewModel(): HomeCategoryFilterViewModel {
        // setBeauty runs on each createViewModel call, including when the provider returns an
        // existing instance.
        return ViewModelProvider(fragment).get(HomeCategoryFilterViewModel::class.java).apply {
            setBeauty(isBeauty)
        }
    }

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(false)
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true, -1)
        filterView.setPickerItem(1, DefaultPickerItem().setMaxLines(2))
        filterView.setSeriesFilterVisible(true)
        setOnCategoryChangeListener { _, data, _ ->
            data?.apply {
                mainCategory = data
            }
        }
    }

    private var mainCategory: FilterCategoryTab? = null

    fun getSelectMainCategory(): FilterCategoryTab? {
        return mainCategory
    }
}
