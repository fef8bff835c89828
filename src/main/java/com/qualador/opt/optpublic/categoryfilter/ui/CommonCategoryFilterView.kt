/*
 * Category filter view that takes its CommonCategoryFilterViewModel from the activity's
 * ViewModelProvider and sets the picker up with the group button hidden, multi-select at index 1
 * and kept pick counts.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.viewmodel.CommonCategoryFilterViewModel

class CommonCategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCategoryFilterView<CommonCategoryFilterViewModel>(context, attrs, defStyleAttr) {
    override fun createViewModel(): CommonCategoryFilterViewModel {
        // Activity scope gives one shared instance, so a PublishNewCategoryFilterView in the same
        // activity changes this model too.
        return ViewModelProvider(activity).get(CommonCategoryFilterViewModel::class.java)
    }
    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(false)
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true)
    }
}
