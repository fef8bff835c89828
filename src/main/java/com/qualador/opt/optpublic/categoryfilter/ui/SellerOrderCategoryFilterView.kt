/*
 * Builds a category filter that leaves the filter view at its default settings and seeds its
 * activity-scoped view model with the ProductBrandReq passed to the constructor.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.net.model.supplyorder.ProductBrandReq
import com.qualador.opt.optpublic.categoryfilter.viewmodel.SellerOrderCategoryFilterViewModel

/**
 * 代发订单
 *
 */
class SellerOrderCategoryFilterView @JvmOverloads constructor(
    val state: ProductBrandReq,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCategoryFilterView<SellerOrderCategoryFilterViewModel>(context, attrs, defStyleAttr) {

    /**
     * Empty on purpose here: no visibility, multi-select or picker item overrides are applied.
     */
    override fun settingFilterView(filterView: CategoryFilterView) {

    }

    override fun createViewModel(): SellerOrderCategoryFilterViewModel {
        return ViewModelProvider(activity).get(SellerOrderCategoryFilterViewModel::class.java).apply {
            // The view model is shared per activity, so each call replaces any state set by an
            // earlier call in the same activity.
            setFilterState(state)
        }
    }

}
