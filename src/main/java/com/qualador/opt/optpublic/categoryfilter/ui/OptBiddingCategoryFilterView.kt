/*
 * Category filter view whose OptBiddingCategoryFilterViewModel comes from the activity's
 * ViewModelProvider, so views of this class in one activity share it. The filter hides the group
 * button, enables multi-select at index 1, keeps pick counts and turns picker refresh off.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.viewmodel.OptBiddingCategoryFilterViewModel

class OptBiddingCategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseCategoryFilterView<OptBiddingCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    override fun createViewModel(): OptBiddingCategoryFilterViewModel {
        return ViewModelProvider(activity).get(OptBiddingCategoryFilterViewModel::class.java)
    }

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(false)
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true)
        filterView.setPickerRefresh(false)
    }

}
