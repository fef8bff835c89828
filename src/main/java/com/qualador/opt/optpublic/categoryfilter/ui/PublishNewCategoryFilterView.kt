/*
 * Category filter view that reuses the activity-scoped CommonCategoryFilterViewModel with
 * needAddTotal set to false, hides the operator controls and uses RiseProductsItem for picker
 * index 1.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.ui.item.RiseProductsItem
import com.qualador.opt.optpublic.categoryfilter.viewmodel.CommonCategoryFilterViewModel

class PublishNewCategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCategoryFilterView<CommonCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    override fun createViewModel(): CommonCategoryFilterViewModel {
        // The instance is shared per activity, so this false also reaches a
        // CommonCategoryFilterView in the same activity.
        return ViewModelProvider(activity).get(CommonCategoryFilterViewModel::class.java).apply {
            needAddTotal = false
        }
    }

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setOperatorVisible(false)
        filterView.setPickerItem(1, RiseProductsItem())
    }
}
