/*
 * Category filter view with no view model, fed from outside. resetCategoryTabs supplies the tabs.
 * Opening a category or brand stores that item with the picker's callback and fires the matching
 * listener. The host later answers through resetBrandsItems or resetProductsItems, which hand the
 * list to the stored callback only if the id still matches.
 */
package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.luban.categoryfilter.IItemData
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BaseFilterViewModel

class OrderCategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BaseCategoryFilterView<BaseFilterViewModel>(context, attrs, defStyleAttr) {

    private var onCategorySelected: ((FilterCategoryTab) -> Unit)? = null
    private var onBrandSelected: ((FilterBrandsItem) -> Unit)? = null
    private var lastCategoryData: FilterCategoryTab? = null
    private var categoryCallback: CategoryFilterView.OnItemDataCallBack? = null
    private var lastBrandsData: FilterBrandsItem? = null
    private var brandCallback: CategoryFilterView.OnItemDataCallBack? = null

    fun resetCategoryTabs(data: MutableList<FilterCategoryTab>?) {
        setData(data)
    }

    /**
     * Overridden with nothing, because tabs here arrive only through resetCategoryTabs.
     */
    override fun setCategoryTabs() {
    }

    fun setOnCategorySelectedListener(onCategorySelected: ((FilterCategoryTab) -> Unit)?) {
        this.onCategorySelected = onCategorySelected
    }

    /**
     * There is no super call, so nothing is loaded here; the listener must fetch brands and reply
     * through resetBrandsItems.
     */
    override fun setBrandsItems(lastData: FilterCategoryTab, callback: CategoryFilterView.OnItemDataCallBack) {
        lastCategoryData = lastData
        categoryCallback = callback
        onCategorySelected?.invoke(lastData)
    }

    fun resetBrandsItems(categoryId: Int, data: MutableList<out IItemData>?) {
        // Drops stale replies: after opening category 5 then 7, a late reply for 5 fails the id
        // check and the callback is not called.
        if (lastCategoryData != null && categoryId == lastCategoryData?.categoryId) {
            categoryCallback?.onGetItemData(lastCategoryData, data)
        }
    }

    fun setOnBrandSelectedListener(onBrandSelected: ((FilterBrandsItem) -> Unit)?) {
        this.onBrandSelected = onBrandSelected
    }

    override fun setProductsItems(lastData: FilterBrandsItem, callback: CategoryFilterView.OnItemDataCallBack) {
        lastBrandsData = lastData
        brandCallback = callback
        onBrandSelected?.invoke(lastData)
    }

    fun resetProductsItems(brandId: Int, data: MutableList<out IItemData>?) {
        // Same stale-reply check at brand level, keyed on brandId.
        if (lastBrandsData != null && brandId == lastBrandsData?.brandId) {
            brandCallback?.onGetItemData(lastBrandsData, data)
        }
    }

    override fun createViewModel(): BaseFilterViewModel? {
        return null
    }

    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(true)
        filterView.setKeepPickCount(true)
        filterView.setMultiSelect(1, true)
    }
}
