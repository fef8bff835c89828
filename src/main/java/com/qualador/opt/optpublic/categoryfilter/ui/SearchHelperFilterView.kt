/*
 * Configures the category filter for this screen. The operator control is hidden, the series
 * filter is shown, pick counts are kept and multi-select is turned on for picker index 1; the view
 * model is shared at activity scope.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.viewmodel.SearchHelperFilterViewModel

/**
 * 智能选品
 *
 */
class SearchHelperFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCategoryFilterView<SearchHelperFilterViewModel>(context, attrs, defStyleAttr) {

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setOperatorVisible(false)
        filterView.setSeriesFilterVisible(true)
        filterView.setKeepPickCount(true,-1)
        filterView.setMultiSelect(1,true)
    }

    override fun createViewModel(): SearchHelperFilterViewModel {
        // Returns the activity's existing SearchHelperFilterViewModel if one was already made
        // there, and creates it otherwise.
        return ViewModelProvider(activity).get(SearchHelperFilterViewModel::class.java)
    }

}
