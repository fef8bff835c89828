/*
 * Configures the category filter for this publishing screen. The operator control is hidden, the
 * series filter is visible, and picker index 1 uses RiseProductsItem rows, whose names can be
 * followed by tag images.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.ui.item.RiseProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.PublishPreciseCategoryFilterViewModel

/**
 * 销售公开设置，销售独供设置
 *
 */
class PublishPreciseCategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCategoryFilterView<PublishPreciseCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setOperatorVisible(false)
        filterView.setSeriesFilterVisible(true)
        // 设置选择器的条目
        filterView.setPickerItem(1, RiseProductsItem())
    }

    override fun createViewModel(): PublishPreciseCategoryFilterViewModel {
        // The view model is scoped to the activity, so any other caller in that activity gets this
        // same PublishPreciseCategoryFilterViewModel for as long as the activity lives.
        return ViewModelProvider(activity).get(PublishPreciseCategoryFilterViewModel::class.java)
    }

}
