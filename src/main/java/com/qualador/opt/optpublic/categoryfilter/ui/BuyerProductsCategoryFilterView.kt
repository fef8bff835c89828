package com.qualador.opt.optpublic.categoryfilter.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.categoryfilter.CategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BuyerProductsFilterViewModel

class BuyerProductsCategoryFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCategoryFilterView<BuyerProductsFilterViewModel>(context, attrs, defStyleAttr) {

    private var onCategorySelected: ((FilterCategoryTab) -> Unit)? = null
    private var onBrandSelected: ((FilterBrandsItem) -> Unit)? = null
    private var lastCategoryData: FilterCategoryTab? = null
    private var categoryCallback: CategoryFilterView.OnItemDataCallBack? = null
    private var lastBrandsData: FilterBrandsItem? = null
    private var brandCallback: CategoryFilterView.OnItemDataCallBack? = null

    override fun setCategoryTabs() {
    }

    /**
     * Stores the tab and its callback before notifying, then loads the tab's brands through the
     * view model, which answers the callback.
     */
    override fun setBrandsItems(lastData: FilterCategoryTab, callback: CategoryFilterView.OnItemDataCallBack) {
        lastCategoryData = lastData
        categoryCallback = callback
        onCategorySelected?.invoke(lastData)
        super.setBrandsItems(lastData, callback)
    }

    /**
     * Same as setBrandsItems, but for the brand level: the last brand and its callback are kept
     * before the hook fires, then the brand's products are loaded through the view model.
     */
    override fun setProductsItems(lastData: FilterBrandsItem, callback: CategoryFilterView.OnItemDataCallBack) {
        lastBrandsData = lastData
        brandCallback = callback
        onBrandSelected?.invoke(lastData)
        super.setProductsItems(lastData, callback)
    }

    /**
     * Scoped to the activity, so every filter view in that activity asking for this class gets the
     * same instance.
     */
    override fun createViewModel(): BuyerProductsFilterViewModel {
        return ViewModelProvider(activity).get(BuyerProductsFilterViewModel::class.java)
    }

    /**
     * Same setup as CommonCategoryFilterView, plus setPickerRefresh(false).
     */
    override fun settingFilterView(filterView: CategoryFilterView) {
        filterView.setGroupButtonVisible(false)
        filterView.setMultiSelect(1, true)
        filterView.setKeepPickCount(true)
        filterView.setPickerRefresh(false)
    }
}
