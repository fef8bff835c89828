/*
 * Applies a category, brand and product selection from the category popup to the fragment's filter
 * fields and the filter bar. Each call first clears the attribute filter in bar slot 2. If the
 * selected category changed, it also clears the screen filters in slot 3. A null or empty
 * selection clears the brand and product ids, calls onFilterChanged and disables slot 2. Otherwise
 * it stores the brand and product ids and names, tracks the click, calls onFilterChanged and
 * loadCoupons, and builds a SearchHelperGoods snapshot of the selection.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.categoryfilter.model.FilterBrandsItem
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.model.FilterProductsItem
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.deeplink.model.SearchHelperBrand
import com.qualador.opt.optpublic.deeplink.model.SearchHelperGoods
import com.qualador.opt.optpublic.deeplink.model.SearchHelperProduct

class CategoryFilterLambda(
    private val bar: FilterGroupStateBar,
    private val fragment: HomeListFragment,
    private val index: Int
) : (List<IPickerData>?) -> Unit {

    override operator fun invoke(list: List<IPickerData>?) {
        bar.setCount(2, 0)
        fragment.mPPNList = null
        fragment.attributeFilterPopupWindow.clear()

        // With no selected category the call stops here, and only the attribute reset above has
        // taken effect.
        val selectedCategoryData = fragment.categoryPopupWindow.getSelectedCategoryData() ?: return
        if (fragment.mCategoryId != selectedCategoryData.categoryId) {
            fragment.mCategoryId = selectedCategoryData.categoryId
            bar.setCount(3, 0)
            fragment.mSaleTagList = null
            fragment.mQualityNameList = null
            fragment.mLevelNameList = null
            fragment.screenFilterPopupWindow.clear()
        }

        if (list == null || list.isNullOrEmpty()) {
            fragment.mBrandIdList = null
            fragment.mProductIdList = null
            fragment.onFilterChanged()

            // The slot for this picker shows a count of 0 after an empty selection.
            bar.setCount(index, 0)
            bar.enableItem(2, false)
            return
        }

        val allSelectBrandList = fragment.categoryPopupWindow.getAllSelectBrandData() ?: return
        // Picker ids are strings, and any id that doesn't parse as an Int becomes -1; for example
        // "12a" maps to -1.
        fragment.mBrandIdList =
            allSelectBrandList.map { it.id.toIntOrNull() ?: -1 }
        fragment.mBrandNameList =
            allSelectBrandList.map { it.name.toString() }

        // Only leaf products count, because total and group entries are dropped. A group header
        // plus two products gives a count of 2.
        val selectedProductList = list
            .filter { !it.isTotal && !it.isGroup }
        fragment.mProductIdList =
            selectedProductList.map { it.id.toIntOrNull() ?: -1 }

        fragment.trackCategoryConfirmClick(bar, list.map { it.name.toString() })
        fragment.onFilterChanged()
        fragment.loadCoupons()

        bar.setCount(index, selectedProductList.size)
        // The attribute slot is enabled only when exactly one product is selected.
        bar.enableItem(2, selectedProductList.size == 1)

        val levelData = fragment.categoryPopupWindow.getSelectedCategoryData()
        // The sub-category is the first selected tab of the selected category, cast to
        // FilterCategoryTab, and it is null when no tab is selected.
        val tempData = fragment.categoryPopupWindow.getSelectedCategoryData()
            ?.tabs()?.firstOrNull { it.isSelected } as FilterCategoryTab?
        val selectBrandData = fragment.categoryPopupWindow.getAllSelectBrandData() ?: return
        // categoryId falls back to 0 when no category is selected.
        fragment.mSearchHelperGoods = SearchHelperGoods(
            categoryId = levelData?.categoryId ?: 0,
            subCategoryId = tempData?.categoryId,
            categoryName = levelData?.categoryName,
            subCategoryName = tempData?.categoryName,
            modelData = selectBrandData.map {
                // Each brand node is cast to FilterBrandsItem, and its selected leaf product nodes
                // become SearchHelperProduct entries.
                it as FilterBrandsItem
                SearchHelperBrand(
                    brandId = it.id.toIntOrNull() ?: -1,
                    brandName = it.name.toString(),
                    productData = it
                        .nodes().orEmpty()
                        .filter { itemData -> itemData.isSelected && !itemData.isTotal && !itemData.isGroup }
                        .map { itemData ->
                            itemData as FilterProductsItem
                            SearchHelperProduct(
                                id = itemData.id.toIntOrNull() ?: -1,
                                name = itemData.name.toString()
                            )
                        }.toMutableList()
                )
            }.toMutableList()
        )
    }
}
