/*
 * Category filter view whose PriceMatchCategoryFilterViewModel comes from the activity's
 * ViewModelProvider and receives this view's type string, default "0". The picker hides the group
 * button, enables multi-select at index 1, keeps pick counts and turns picker refresh off.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.viewmodel.PriceMatchCategoryFilterViewModel

class PriceMatchCategoryFilterView @JvmOverloads constructor(
        val type: String = "0",
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseCategoryFilterView<PriceMatchCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    override fun createViewModel(): PriceMatchCategoryFilterViewModel {
        return ViewModelProvider(activity).get(PriceMatchCategoryFilterViewModel::class.java).apply {
            // The this@ qualifier picks the view's type, not a type member of the view model that
            // apply would otherwise reach.
            setType(this@PriceMatchCategoryFilterView.type)
        }
    }

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(false)
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true)
        filterView.setPickerRefresh(false)
    }
}
